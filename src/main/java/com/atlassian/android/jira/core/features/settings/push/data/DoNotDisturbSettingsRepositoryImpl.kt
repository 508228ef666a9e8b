/*
 * Implements the settings repository by passing every call unchanged to the local data source.
 * Settings and the snooze count are therefore stored only there as far as this class goes. Each
 * Single or Completable is returned as the data source built it.
 */
package com.atlassian.android.jira.core.features.settings.push.data

import com.atlassian.android.jira.core.features.settings.push.data.local.DoNotDisturbSettingsLocalDataSource
import javax.inject.Inject
import rx.Completable
import rx.Single

class DoNotDisturbSettingsRepositoryImpl @Inject constructor(
    private val dataSource: DoNotDisturbSettingsLocalDataSource
) : DoNotDisturbSettingsRepository {

    override fun getDoNotDisturbSettings(): Single<DoNotDisturbSettings> {
        return dataSource.getSettings()
    }

    override fun updateDoNotDisturbSettings(doNotDisturbSettings: DoNotDisturbSettings): Completable {
        return dataSource.updateSettings(doNotDisturbSettings)
    }

    override fun getSnoozeNotificationCount(): Single<Long> {
        return dataSource.getSnoozeNotificationCount()
    }

    override fun incSnoozeNotificationCount(): Completable {
        return dataSource.incSnoozeNotificationCount()
    }
}
