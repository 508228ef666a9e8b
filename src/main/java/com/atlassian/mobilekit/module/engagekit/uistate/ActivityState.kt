package com.atlassian.mobilekit.module.engagekit.uistate

/**
 * UITracker sets these when the presenting activity is created, destroyed or resumed.
 */
enum class ActivityState {
    /** the fragment is presented on the activity */
    PRESENTING,

    /** the presenting activity was destroyed; the fragment is dismissed with dismissAllowingStateLoss unless it is resumed */
    PENDING_DISMISS
}
