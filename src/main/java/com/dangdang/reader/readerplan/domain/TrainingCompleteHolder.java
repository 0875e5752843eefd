/*
 * Serializable result of a finished training, shaped like PlanCompleteHolder without the plan: a
 * TrainingNewsDomain rank and the shared reward type.
 */
package com.dangdang.reader.readerplan.domain;

import java.io.Serializable;

/**
 * A finished training: my rank and the reward.
 */
public class TrainingCompleteHolder implements Serializable {

    /**
     * Both fields are null until set, so check them before reading the rank or the reward.
     */
    private TrainingNewsDomain myTrainingRank;
    private ReadPlanCompleteRewardDomain reward;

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
