/*
 * Serializable record of today's reading in a camp: title, finish rate, last sync time and the
 * training and media ids, each with a plain getter and setter.
 */
package com.dangdang.reader.readerplan.domain;

import java.io.Serializable;

/**
 * Today's reading in a training camp, shared by DDShareData.
 */
public class TrainingReadInfo implements Serializable {

    private String title;
    /**
     * The same double finish rate as in Training, stored without checks.
     */
    private double todayFinishRate;
    /**
     * A long time stamp, 0 until set; this class fixes no unit for it.
     */
    private long lastSynTime;
    /**
     * Training and media ids are null until set.
     */
    private String trainingId;
    private String mediaId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTodayFinishRate() {
        return todayFinishRate;
    }

    public void setTodayFinishRate(double todayFinishRate) {
        this.todayFinishRate = todayFinishRate;
    }

    public long getLastSynTime() {
        return lastSynTime;
    }

    public void setLastSynTime(long lastSynTime) {
        this.lastSynTime = lastSynTime;
    }

    public String getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
