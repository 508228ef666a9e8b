package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi

/**
 * Does nothing while a session timeout screen is already up: that screen moves on to the next
 * account itself once it is dismissed.
 */
class ShowSessionTimeoutScreenFromLifecycleImpl(
    private val activityTrackerApi: ActivityTrackerApi,
    private val showSessionTimeoutScreenForNextAccount: ShowSessionTimeoutScreenForNextAccount,
) : ShowSessionTimeoutScreenFromLifecycle {

    override suspend fun invoke() {
        if (activityTrackerApi.getTrackingActivity(SessionTimeoutActivity::class.java) != null) {
            return
        }
        showSessionTimeoutScreenForNextAccount()
    }
}
