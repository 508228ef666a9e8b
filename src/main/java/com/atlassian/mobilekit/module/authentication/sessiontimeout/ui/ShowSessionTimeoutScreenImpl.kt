/*
 * Opens the session-timeout screen over the activity that the tracker reports as in the foreground
 * after idle. It first registers SessionTimeoutActivity with the tracker. It then builds the
 * intent from the account and interval, and starts it from the main dispatcher.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShowSessionTimeoutScreenImpl(
    @param:Main private val mainDispatcher: CoroutineDispatcher,
    internal val makeSessionTimeoutScreenIntent: MakeSessionTimeoutScreenIntent,
    private val activityTrackerApi: ActivityTrackerApi
) : ShowSessionTimeoutScreen {

    override suspend operator fun invoke(account: AuthAccount, interval: Interval) {
        // With no foreground activity, returns at once: no tracking starts and no screen is shown.
        val foregroundActivity = activityTrackerApi.getForegroundActivityAfterIdle() ?: return
        activityTrackerApi.startTracking(SessionTimeoutActivity::class.java)

        withContext(mainDispatcher) {
            foregroundActivity.startActivity(makeSessionTimeoutScreenIntent(account, interval))
        }
    }
}
