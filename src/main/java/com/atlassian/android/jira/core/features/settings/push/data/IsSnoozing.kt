/*
 * Reports whether a snooze is active: the snooze end must lie strictly after the provider's
 * current time.
 */
package com.atlassian.android.jira.core.features.settings.push.data

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import javax.inject.Inject

class IsSnoozing @Inject constructor(private val dateTimeProvider: DateTimeProvider) {

    /**
     * As a member extension, this needs an IsSnoozing in scope, for example through
     * with(isSnoozing).
     */
    fun DoNotDisturbSettings.isSnoozing(): Boolean {
        return snoozeEndMillis > dateTimeProvider.currentTimeMillis()
    }
}
