/*
 * Serializable record of one camp day: a title, today's finish rate as a double and two ids, each
 * behind a plain getter and setter.
 */
package com.dangdang.reader.readerplan.domain;

import java.io.Serializable;

/**
 * A day of a training camp, shared by DDShareData.
 */
public class Training implements Serializable {

    private String title;
    /**
     * No range is enforced; whatever scale is set is returned unchanged, and 0 until set.
     */
    private double todayFinishRate;
    /**
     * mtId and processId are plain strings, null until set.
     */
    private String mtId;
    private String processId;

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

    public String getMtId() {
        return mtId;
    }

    public void setMtId(String mtId) {
        this.mtId = mtId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
