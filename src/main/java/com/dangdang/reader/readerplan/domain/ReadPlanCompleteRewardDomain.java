/*
 * Serializable reward of three int amounts, each with a getter and setter; PlanCompleteHolder and
 * TrainingCompleteHolder both hold it as their reward.
 */
package com.dangdang.reader.readerplan.domain;

import java.io.Serializable;

/**
 * Reward for finishing a plan or training.
 */
public class ReadPlanCompleteRewardDomain implements Serializable {

    /**
     * Amounts default to 0 when not set.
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
