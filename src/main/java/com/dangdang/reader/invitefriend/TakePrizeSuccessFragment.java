/*
 * Result screen for a successful prize claim. onCreateView greets the current user by name, shows
 * the "prizes_info" intent extra, gives the rule view a rounded background and requests the
 * invitee activity rule for TakePrizeSuccessRuleCallback on the main thread. The book store,
 * invite-again and back buttons each get their own listener class bound to this fragment. The rule
 * subscription is kept in subscriptions and cancelled in onDestroy.
 */
package com.dangdang.reader.invitefriend;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dangdang.login.DangUserInfo;
import com.dangdang.reader.R;
import com.dangdang.reader.checkin.network.DangApiManager;
import com.dangdang.reader.personal.UserManager;
import com.dangdang.reader.utils.ShapeDrawableBuilder;
import com.dangdang.reader.view.TitleBarDialog.TitleBar;
import com.dangdang.reader.view.TitleBarFragment.TitleBarFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import rx.Subscription;

public class TakePrizeSuccessFragment
        extends TitleBarFragment {
    TextView activityRule;
    private TextView congratulation;
    /**
     * Filled in onCreateView and drained in onDestroy.
     */
    Collection<Subscription> subscriptions = new LinkedList<Subscription>();

    private TextView prizeInfo;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_take_prize_success;
    }

    @Override
    protected final void setupTitleBar(TitleBar titleBar) {
        titleBar.setTitle("领取结果");
        ImageButton backButton = TitleBar.createImageButton(titleBar.getContext(), R.drawable.pindao_back);
        backButton.setOnClickListener(new TakePrizeSuccessBackListener(this));
        titleBar.setLeftButton(backButton);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        congratulation = (TextView) view.findViewById(R.id.congragulation);
        prizeInfo = (TextView) view.findViewById(R.id.prize_info);
        activityRule = (TextView) view.findViewById(R.id.activity_rule);
        view.findViewById(R.id.to_book_store).setOnClickListener(new TakePrizeSuccessBookStoreListener(
                this
        ));
        view.findViewById(R.id.invite_too).setOnClickListener(new InviteTooClickListener(this));
        DangUserInfo currentUser = UserManager.getInstance(getActivity()).getCurrentUser();
        // The greeting is the fixed prefix, a space and the user's name, so a user named abc sees
        // the prefix followed by " abc".
        congratulation.setText("恭喜 " + currentUser.name);
        prizeInfo.setText(getActivity().getIntent().getStringExtra("prizes_info"));
        // Same opaque orange background with radius 10 as the failure screen.
        Drawable ruleBackground = new ShapeDrawableBuilder().setColor(0xFFDE8149).setCornerRadius(10.0F).build();
        activityRule.setBackgroundDrawable(ruleBackground);
        // Fetched on every view creation; observeOn moves delivery to the main thread so the
        // callback can update views.
        Subscription subscription = DangApiManager
                .getService()
                .getInviteeActivityRule()
                .flatMap(DangApiManager.resultMapper)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TakePrizeSuccessRuleCallback(this));
        subscriptions.add(subscription);
        return view;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Empty; cleanup lives in onDestroy.
     */
    @Override
    public void onDestroyImpl() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy keeps a pending rule response from reaching the
        // callback once the fragment is destroyed.
        Iterator<Subscription> iterator = subscriptions.iterator();
        while (iterator.hasNext()) {
            Subscription subscription = iterator.next();
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }
}
