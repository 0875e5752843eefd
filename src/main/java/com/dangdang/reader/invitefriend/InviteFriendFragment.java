/*
 * Screen for inviting friends: the layout shows inviter and invitee reward rules taken from an
 * InvitationMessageBlock passed as the activity's "input" extra, plus an invite button wired to
 * InviteFriendClickListener. The static share method is a separate entry point that sends the
 * invitation through ShareHelper with the given pubId in the target link. The title bar carries a
 * back button, and subscriptions held in the shared collection are cancelled when onDestroyImpl
 * runs.
 */
package com.dangdang.reader.invitefriend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dangdang.reader.R;
import com.dangdang.reader.domain.DDShareData;
import com.dangdang.reader.invitefriend.model.bean.InvitationMessageBlock;
import com.dangdang.reader.utils.DangdangConfig;
import com.dangdang.reader.utils.ShareHelper;
import com.dangdang.reader.view.TitleBarDialog.TitleBar;
import com.dangdang.reader.view.TitleBarFragment.TitleBarFragment;
import com.dangdang.zframework.utils.UiUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import rx.Subscription;

public class InviteFriendFragment
        extends TitleBarFragment {
    /**
     * Unsubscribed one by one and emptied in onDestroyImpl.
     */
    Collection<Subscription> subscriptions = new LinkedList<Subscription>();

    /**
     * Does nothing for a null activity. Otherwise it builds share data of the invite share type,
     * uses that same type for the statistics record, and reports the outcome to a ShareCallback
     * bound to the activity.
     */
    public static void share(FragmentActivity fragmentActivity, String pubId) {
        if (fragmentActivity != null) {
            ShareHelper shareHelper = new ShareHelper(fragmentActivity);
            DDShareData shareData = new DDShareData();
            shareData.setTitle("你缺乏的不是读书，而是高效地与智慧接触机会~");
            shareData.setDesc("通过“我的口令”的新用户活动获得大量奖励。钱和权应有尽有，点击查看我的口令。");
            // The pubId is appended as a query value by string concatenation, so "123" gives a
            // link ending in ?pubId=123 and a null pubId gives the text null.
            shareData.setTargetUrl(DangdangConfig.getAppHost() + "/media/h5/fenxiang/lx/index.html?pubId="
                    + pubId);
            shareData.setPicUrl("http://images.example/special/images/download_float_layer.png");
            shareData.setShareType(DDShareData.SHARE_TYPE_LAXIN);
            shareHelper.share(shareData, new DDShareData.DDStatisticsData(DDShareData.SHARE_TYPE_LAXIN),
                    new ShareCallback(fragmentActivity));
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_invite_friend;
    }

    @Override
    protected final void setupTitleBar(TitleBar titleBar) {
        titleBar.setTitle("邀请好友");
        ImageButton backButton = TitleBar.createImageButton(titleBar.getContext(), R.drawable.pindao_back);
        backButton.setOnClickListener(new InviteBackClickListener(this));
        titleBar.setLeftButton(backButton);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle bundle) {
        View contentView = super.onCreateView(inflator, container, bundle);
        // Both avatars are raised above their siblings so they draw on top where the layout
        // overlaps them.
        contentView.findViewById(R.id.invitee_avatar).bringToFront();
        contentView.findViewById(R.id.inviter_avatar).bringToFront();
        Intent intent = getActivity().getIntent();
        InvitationMessageBlock invitationMessageBlock = (InvitationMessageBlock) intent
                .getSerializableExtra("input");
        // Without the extra, the rule views keep whatever text the layout gives them.
        if (invitationMessageBlock != null) {
            TextView inviterRuleTextView = (TextView) contentView
                    .findViewById(R.id.inviter_rule);
            TextView inviteeRuleTextView = (TextView) contentView
                    .findViewById(R.id.invitee_rule);
            TextView descriptionTextView = (TextView) contentView
                    .findViewById(R.id.activity_descripion);
            SpannableString inviterRuleString = new SpannableString("邀请者:\r\n" + invitationMessageBlock
                    .getInviter());
            // Only the label is enlarged: the span runs from 0 to the label's length, 3 characters
            // here and 4 for the invitee label, so the colon, line break and rule text keep the
            // view's own size.
            inviterRuleString.setSpan(new AbsoluteSizeSpan(UiUtil.dip2px(getContext(), 14.0f)),
                    0, "邀请者".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            inviterRuleTextView.setText(inviterRuleString);
            SpannableString inviteeRuleString = new SpannableString("被邀请者:\r\n"
                    + invitationMessageBlock.getInvitee());
            inviteeRuleString.setSpan(new AbsoluteSizeSpan(UiUtil.dip2px(getContext(), 14.0f)),
                    0, "被邀请者".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            inviteeRuleTextView.setText(inviteeRuleString);
            descriptionTextView.setText(invitationMessageBlock.getRuleDescription());
        }
        // The invite button is wired even when no message block arrived.
        contentView.findViewById(R.id.invite_friend).setOnClickListener(new InviteFriendClickListener(this));
        return contentView;
    }

    /**
     * Returns null because the view is built in the onCreateView override above.
     */
    @Override
    public View onCreateViewImpl(LayoutInflater inflator, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    @Override
    public void onDestroyImpl() {
        Iterator<Subscription> iterator = subscriptions.iterator();
        while (iterator.hasNext()) {
            Subscription subscription = iterator.next();
            subscription.unsubscribe();
        }
        // Clearing after unsubscribing means a repeated call finds nothing left to cancel.
        subscriptions.clear();
    }

    @Override
    public void onReady() {
    }

}
