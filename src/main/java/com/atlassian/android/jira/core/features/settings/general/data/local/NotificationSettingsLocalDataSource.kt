/*
 * Declares reading notification settings as an Rx Single and writing them as an Rx Completable.
 */
package com.atlassian.android.jira.core.features.settings.general.data.local

import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettings

import rx.Completable
import rx.Single

interface NotificationSettingsLocalDataSource {

    val settings: Single<NotificationSettings>

    fun updateSettings(settings: NotificationSettings): Completable
}
