/*
 * Serializable result of a finished plan built from the readerplan beans: the plan itself, a
 * TrainingNewsDomain as my rank and the shared reward type, each null until set.
 */
package com.dangdang.reader.readerplan.domain;

import java.io.Serializable;

/**
 * A finished plan: the plan, my rank and the reward.
 */
public class PlanCompleteHolder implements Serializable {

    private ReaderPlan readerPlan;
    /**
     * My rank comes as a TrainingNewsDomain, so the position is read with getRankIndex.
     */
    private TrainingNewsDomain myTrainingRank;
    private ReadPlanCompleteRewardDomain reward;

    public ReaderPlan getReaderPlan() {
        return readerPlan;
    }

    public void setReaderPlan(ReaderPlan readerPlan) {
        this.readerPlan = readerPlan;
    }

    public TrainingNewsDomain getMyTrainingRank() {
        return myTrainingRank;
    }

    public void setMyTrainingRank(TrainingNewsDomain myTrainingRank) {
        this.myTrainingRank = myTrainingRank;
    }

    public ReadPlanCompleteRewardDomain getReward() {
        return reward;
    }

    public void setReward(ReadPlanCompleteRewardDomain reward) {
        this.reward = reward;
    }
}
