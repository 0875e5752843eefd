/*
 * Sets up the VIP home screen: onCreateView takes the view built by the base fragment and gives
 * the purchase and book list buttons rounded coloured backgrounds, and setupTitleBar puts a back
 * button on the left and search and share buttons on the right. Every one of these buttons gets a
 * listener constructed with this fragment.
 */
package com.dangdang.reader.MonthlyPay;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.dangdang.reader.R;
import com.dangdang.reader.utils.ShapeDrawableBuilder;
import com.dangdang.reader.view.TitleBarDialog.TitleBar;
import com.dangdang.reader.view.TitleBarFragment.TitleBarFragment;

public class MonthlyPayHomeFragment extends TitleBarFragment {

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_monthly_pay_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both buttons looked up below must exist in this view; findViewById returns null for a
        // missing id, and the casts and setter calls would then throw.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setFitsSystemWindows(true);

        Button purchase = (Button) view.findViewById(R.id.purchase);

        // Fully opaque colour (alpha 0xFF) with corner radius 10.0.
        Drawable shape = new ShapeDrawableBuilder()
                .setColor(0xFFFB4F0C)
                .setCornerRadius(10.0F)
                .build();
        purchase.setBackgroundDrawable(shape);
        purchase.setOnClickListener(new PurchaseClickListener(this));

        Button booklist = (Button) view.findViewById(R.id.book_list);
        // A new builder produces a separate drawable for the book list button instead of sharing
        // the purchase button's.
        shape = new ShapeDrawableBuilder()
                .setColor(0xFFED7F0B)
                .setCornerRadius(10.0F)
                .build();
        booklist.setBackgroundDrawable(shape);
        booklist.setOnClickListener(new BookListClickListener(this));

        return view;
    }
    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null; the view is produced in onCreateView above.
        return null;
    }

    @Override
    protected final void setupTitleBar(TitleBar titleBar) {
        titleBar.setTitle("VIP");

        ImageButton backBtn = TitleBar.createImageButton(titleBar.getContext(), R.drawable.pindao_back);
        backBtn.setOnClickListener(new BackClickListener(this));
        titleBar.setLeftButton(backBtn);

        ImageButton searchBtn = TitleBar.createImageButton(titleBar.getContext(), R.drawable.bookstore_search);
        searchBtn.setOnClickListener(new SearchClickListener(this));
        ImageButton shareBtn = TitleBar.createImageButton(titleBar.getContext(), R.drawable.share);
        shareBtn.setOnClickListener(new ShareClickListener(this));

        // The buttons are passed in this order: search, then share.
        titleBar.setRightButtons(new View[] { searchBtn, shareBtn});
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onDestroyImpl() {
    }

}
