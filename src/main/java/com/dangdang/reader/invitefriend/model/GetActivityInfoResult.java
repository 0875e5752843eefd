/*
 * Holds the activity that getActivityInfo returns; getActivity hands back the public field as it
 * is.
 */
package com.dangdang.reader.invitefriend.model;

import com.dangdang.reader.invitefriend.model.bean.InviteActivity;

/**
 * 邀请活动信息（getActivityInfo 的返回）
 */
public class GetActivityInfoResult {
    public InviteActivity activity;

    public InviteActivity getActivity() {
        return activity;
    }
}
