/*
 * Result screen for a failed prize claim. onCreateView picks an illustration from the "fail_type"
 * intent extra, shows the "fail_info" text, gives the rule view a rounded background and requests
 * the invitee activity rule, whose result TakePrizeFailRuleCallback receives on the main thread.
 * The request's subscription is stored in subscriptions and cancelled in onDestroy. Back and book
 * store buttons are handled by their own listener classes, which receive this fragment.
 */
package com.dangdang.reader.invitefriend;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.reader.R;
import com.dangdang.reader.checkin.network.DangApiManager;
import com.dangdang.reader.utils.ShapeDrawableBuilder;
import com.dangdang.reader.view.TitleBarDialog.TitleBar;
import com.dangdang.reader.view.TitleBarFragment.TitleBarFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import rx.Subscription;

public class TakePrizeFailFragment
        extends TitleBarFragment {
    TextView activityRule;
    /**
     * Holds the rule request subscription until onDestroy.
     */
    private Collection<Subscription> subscriptions = new LinkedList<Subscription>();
    private ImageView failImage;
    private TextView failInfo;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_take_prize_fail;
    }

    @Override
    protected final void setupTitleBar(TitleBar titleBar) {
        titleBar.setTitle("领取结果");
        ImageButton backButton = TitleBar.createImageButton(titleBar.getContext(), R.drawable.pindao_back);
        backButton.setOnClickListener(new TakePrizeFailBackListener(this));
        titleBar.setLeftButton(backButton);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        failImage = (ImageView) view.findViewById(R.id.fail_image);
        failInfo = (TextView) view.findViewById(R.id.fail_info);
        activityRule = (TextView) view.findViewById(R.id.activity_rule);
        view.findViewById(R.id.to_book_store).setOnClickListener(new TakePrizeFailBookStoreListener(this));
        // A missing extra yields -1, which falls to the default branch and shows the common
        // failure image.
        int failType = getActivity().getIntent().getIntExtra("fail_type", -1);
        switch (failType) {
            case 100046://error code 100046(device)
                failImage.setImageResource(R.drawable.pic_take_prize_fail_device_taken);
                break;
            case 100034://error code 100034(user)
                failImage.setImageResource(R.drawable.pic_take_prize_fail_user_taken);
                break;
            default:
                failImage.setImageResource(R.drawable.pic_take_prize_fail_common);
                break;
        }
        failInfo.setText(getActivity().getIntent().getStringExtra("fail_info"));
        // Opaque orange fill with corner radius 10, built anew each time the view is created.
        Drawable ruleBackground = new ShapeDrawableBuilder().setColor(0xFFDE8149).setCornerRadius(10.0F).build();
        activityRule.setBackgroundDrawable(ruleBackground);
        // The rule is fetched each time the view is created; observeOn moves delivery to the main
        // thread so the callback can update views.
        Subscription subscription = DangApiManager
                .getService()
                .getInviteeActivityRule()
                .flatMap(DangApiManager.resultMapper)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TakePrizeFailRuleCallback(this));
        subscriptions.add(subscription);
        return view;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Left empty because cleanup is done in onDestroy instead.
     */
    @Override
    public void onDestroyImpl() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late rule response from reaching the
        // callback after the fragment is gone.
        Iterator<Subscription> iterator = subscriptions.iterator();
        while (iterator.hasNext()) {
            Subscription subscription = iterator.next();
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }
}
