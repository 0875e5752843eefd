/*
 * Serializable bean of three private strings, each with its own getter and setter pair and no
 * checks, so any value, null included, is kept as given. Being Serializable, it can be put whole
 * into an Intent extra or Bundle.
 */
package com.dangdang.reader.invitefriend.model.bean;

import java.io.Serializable;

/**
 * The invite screen's rules: what the inviter and the invitee get, and the activity description.
 */
public class InvitationMessageBlock implements Serializable {
    /**
     * Text of the inviter's reward; like the other two fields it stays null until its setter runs.
     */
    private String inviter;
    private String invitee;
    private String ruleDescription;

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getInvitee() {
        return invitee;
    }

    public void setInvitee(String invitee) {
        this.invitee = invitee;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }
}
