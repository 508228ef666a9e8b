/*
 * Repository that passes both calls straight to the local data source, with no caching or mapping.
 * Reads return the source's settings Single unchanged, and writes return the Completable from
 * updateSettings unchanged.
 */
package com.atlassian.android.jira.core.features.settings.general.data

import com.atlassian.android.jira.core.features.settings.general.data.local.NotificationSettingsLocalDataSource
import javax.inject.Inject
import rx.Completable
import rx.Single

class NotificationSettingsRepositoryImpl @Inject constructor(
    private val dataSource: NotificationSettingsLocalDataSource
) : NotificationSettingsRepository {
    override fun getSettings(): Single<NotificationSettings> = dataSource.settings

    override fun updateSettings(settings: NotificationSettings): Completable = dataSource.updateSettings(settings)
}
