package com.dangdang.reader.invitefriend.model.bean;

import java.io.Serializable;

/**
 * 邀请活动：activityStatus 1 = 进行中（可领奖）
 */
public class InviteActivity implements Serializable {
    /**
     * Serializable activity with public id, name and status; only the status has a getter, so id
     * and name are read directly.
     */
    public String activityId;
    public String name;
    /**
     * Defaults to 0 when never set, which is not the 1 that marks a running activity.
     */
    public int activityStatus;

    public int getActivityStatus() {
        return activityStatus;
    }
}
