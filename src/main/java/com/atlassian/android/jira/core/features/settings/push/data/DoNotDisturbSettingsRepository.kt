/*
 * Contract for reading and saving do-not-disturb settings and the count of notifications received
 * while snoozing, as Rx1 streams.
 */
package com.atlassian.android.jira.core.features.settings.push.data

import rx.Completable
import rx.Single

interface DoNotDisturbSettingsRepository {

    fun getDoNotDisturbSettings(): Single<DoNotDisturbSettings>

    fun updateDoNotDisturbSettings(doNotDisturbSettings: DoNotDisturbSettings): Completable

    fun getSnoozeNotificationCount(): Single<Long>

    fun incSnoozeNotificationCount(): Completable
}
