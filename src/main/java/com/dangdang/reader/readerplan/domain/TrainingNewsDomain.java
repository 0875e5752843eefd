/*
 * Serializable rank record of seven fields: title, rank index, week finish rate, day count and
 * three ids. It serves as myTrainingRank in both PlanCompleteHolder and TrainingCompleteHolder,
 * and its accessors store and return values with no checks.
 */
package com.dangdang.reader.readerplan.domain;

import java.io.Serializable;

/**
 * My rank in a training camp, shared by DDShareData.
 */
public class TrainingNewsDomain implements Serializable {

    private String title;
    /**
     * rankIndex, days and weekFinishRate default to 0, so a zero may also mean never set.
     */
    private int rankIndex;
    /**
     * Returned exactly as set; no scale or range is applied here.
     */
    private double weekFinishRate;
    private int days;
    /**
     * Three ids are kept, training, process and media, all null until set.
     */
    private String trainingId;
    private String processId;
    private String mediaId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public double getWeekFinishRate() {
        return weekFinishRate;
    }

    public void setWeekFinishRate(double weekFinishRate) {
        this.weekFinishRate = weekFinishRate;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
