/*
 * Contract for scheduling or cancelling the delayed snooze summary.
 */
package com.atlassian.android.jira.core.features.settings.push.data

interface DoNotDisturbNotificationScheduler {

    fun schedule(earliestStartSeconds: Long)

    fun cancel()
}
