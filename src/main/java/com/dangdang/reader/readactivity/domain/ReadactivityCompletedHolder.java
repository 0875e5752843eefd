/*
 * Serializable result of a finished reading activity: two public ids plus three nested beans for
 * rank, reward and activity, each reached through a getter. The activity name sits two levels
 * down, at getActivityInfo().getPlanActivityInfo().getName(). Every getter returns null until its
 * setter runs, so a caller chaining them must check each level. All nested classes are static and
 * Serializable, so the whole tree serializes together.
 */
package com.dangdang.reader.readactivity.domain;

import java.io.Serializable;

/**
 * A finished reading activity: my rank, the reward and the activity, shared by DDShareData.
 */
public class ReadactivityCompletedHolder implements Serializable {

    /**
     * Public ids read and written directly, unlike the bean fields below, which go through
     * accessors.
     */
    public String planId;
    public String activityId;

    /**
     * Beans stay null until set; a holder without a rank, reward or activity is possible.
     */
    private MyTrainingRankBean myTrainingRank;
    private RewardBean reward;
    private ActivityInfoBean activityInfo;

    public MyTrainingRankBean getMyTrainingRank() {
        return myTrainingRank;
    }

    public void setMyTrainingRank(MyTrainingRankBean myTrainingRank) {
        this.myTrainingRank = myTrainingRank;
    }

    public RewardBean getReward() {
        return reward;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    /** My rank in the activity. */
    public static class MyTrainingRankBean implements Serializable {
        /**
         * An int that is 0 until set, so a 0 cannot be told apart from a missing rank.
         */
        private int myRankIndex;

        public int getMyRankIndex() {
            return myRankIndex;
        }

        public void setMyRankIndex(int myRankIndex) {
            this.myRankIndex = myRankIndex;
        }
    }

    /** Reward for the activity. */
    public static class RewardBean implements Serializable {
        /**
         * Three reward amounts, each an int that stays 0 when not set.
         */
        private int silverBell;
        private int score;
        private int experience;

        public int getSilverBell() {
            return silverBell;
        }

        public void setSilverBell(int silverBell) {
            this.silverBell = silverBell;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }
    }

    /** The activity. */
    public static class ActivityInfoBean implements Serializable {
        /**
         * The activity's data is wrapped one level deeper instead of holding the name here.
         */
        private PlanActivityInfoBean planActivityInfo;

        public PlanActivityInfoBean getPlanActivityInfo() {
            return planActivityInfo;
        }

        public void setPlanActivityInfo(PlanActivityInfoBean planActivityInfo) {
            this.planActivityInfo = planActivityInfo;
        }
    }

    /** The plan activity: its name. */
    public static class PlanActivityInfoBean implements Serializable {
        /**
         * Activity name, null until set.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
