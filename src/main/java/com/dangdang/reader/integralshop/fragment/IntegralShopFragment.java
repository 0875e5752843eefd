/*
 * Gives TitleBarFragment a layout id and a title bar with a single right button that opens an
 * ActionDialog. The dialog's right button is wired to a CreditsRuleClickListener, which receives
 * both this fragment and the dialog. The other lifecycle hooks are empty, and onCreateViewImpl
 * returns null.
 */
package com.dangdang.reader.integralshop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dangdang.reader.R;
import com.dangdang.reader.view.ActionDialog;
import com.dangdang.reader.view.TitleBarDialog.TitleBar;
import com.dangdang.reader.view.TitleBarFragment.TitleBarFragment;

/**
 * 积分商城：标题栏右侧的按钮弹出 ActionDialog，提供"积分规则"选项。
 */
public class IntegralShopFragment extends TitleBarFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_shop;
    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        titleBar.setTitle("积分商城");
        ImageButton moreButton = TitleBar.createImageButton(titleBar.getContext(), R.drawable.icon_integral_more);
        moreButton.setId(R.id.integral_shop_more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuleDialog();
            }
        });
        titleBar.setRightButtons(new View[] { moreButton });
    }

    /** 弹出积分规则选项。 */
    void showRuleDialog() {
        // Uses getActivity(), so call it only while the fragment is attached.
        ActionDialog dialog = new ActionDialog(getActivity(), R.style.dialog_commonbg);
        dialog.setTitleInfo("积分商城");
        dialog.setInfo("查看积分的获取和使用规则");
        // With the left button hidden, the right button is the dialog's only button action.
        dialog.hideLeftButton();
        dialog.setRightButtonText("积分规则");
        // The listener receives the dialog as well as the fragment, so it can act on the dialog it
        // belongs to.
        dialog.setOnRightClickListener(new CreditsRuleClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onDestroyImpl() {
    }
}
