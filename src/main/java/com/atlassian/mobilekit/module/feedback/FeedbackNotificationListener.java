package com.atlassian.mobilekit.module.feedback;

/**
 * A listener to get notified when background event related to
 * Feedback happen
 */
public interface FeedbackNotificationListener {
    /**
     * It will be called when the background notification/s for
     * sending feedback started
     */
    void onNotificationStarted();
}
