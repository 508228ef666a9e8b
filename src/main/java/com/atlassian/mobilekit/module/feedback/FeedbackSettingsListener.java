package com.atlassian.mobilekit.module.feedback;

/**
 * A listener to notify that a setting has just been updated
 */
public interface FeedbackSettingsListener {
    /**
     * It will be called when a feedback relevant flag had been updated.
     * @param setting       id of setting
     * @param newValue      value changed
     */
    void onSettingsUpdated(int setting, Object newValue);
}
