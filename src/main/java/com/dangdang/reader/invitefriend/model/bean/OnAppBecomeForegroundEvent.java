package com.dangdang.reader.invitefriend.model.bean;

/**
 * Sticky EventBus event: the app came back to the foreground (a chance to look for an inviter's pubId).
 */
public class OnAppBecomeForegroundEvent {
}
