/*
 * Local persistence contract for Do Not Disturb settings and a snooze notification counter, with
 * reads as Single and writes as Completable.
 */
package com.atlassian.android.jira.core.features.settings.push.data.local

import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettings

import rx.Completable
import rx.Single

interface DoNotDisturbSettingsLocalDataSource {
    fun getSettings(): Single<DoNotDisturbSettings>

    fun updateSettings(settings: DoNotDisturbSettings): Completable

    fun incSnoozeNotificationCount(): Completable

    fun getSnoozeNotificationCount(): Single<Long>
}
