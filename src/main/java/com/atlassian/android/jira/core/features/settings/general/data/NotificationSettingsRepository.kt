/*
 * Contract for reading and saving notification settings, using an RxJava Single for reads and a
 * Completable for writes.
 */
package com.atlassian.android.jira.core.features.settings.general.data

import rx.Completable
import rx.Single

interface NotificationSettingsRepository {

    fun updateSettings(settings: NotificationSettings): Completable

    fun getSettings(): Single<NotificationSettings>
}
