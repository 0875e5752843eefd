/*
 * Serializable plan record of four strings, name, description, plan id and process id, each read
 * and written through accessors with no checks.
 */
package com.dangdang.reader.readerplan.domain;

import java.io.Serializable;

/**
 * 读书计划 (a reading plan), shared by DDShareData.
 */
public class ReaderPlan implements Serializable {

    private String name;
    private String desc;
    /**
     * Both ids are stored side by side; all four fields are null until set.
     */
    private String planId;
    private String processId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
