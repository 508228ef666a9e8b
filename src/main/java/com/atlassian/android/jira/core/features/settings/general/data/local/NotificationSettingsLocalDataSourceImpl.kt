/*
 * Keeps notification settings in authenticated shared preferences, with the vibration flag and the
 * sound under two separate keys. Both operations are wrapped in fromCallable, so storage is only
 * touched when a subscriber subscribes, and each subscription reads or writes again.
 */
package com.atlassian.android.jira.core.features.settings.general.data.local

import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettings

import javax.inject.Inject
import rx.Completable
import rx.Single

class NotificationSettingsLocalDataSourceImpl @Inject constructor(
    private val authenticatedSharedPrefs: AuthenticatedSharedPrefs
) : NotificationSettingsLocalDataSource {

    override val settings: Single<NotificationSettings>
        get() = Single.fromCallable {
            // A missing vibration value reads as false, while a missing sound stays null.
            NotificationSettings(
                isVibrate = authenticatedSharedPrefs.get(AuthenticatedSharedPrefs.notificationVibrationKey) ?: false,
                sound = authenticatedSharedPrefs.get(AuthenticatedSharedPrefs.notificationSoundKey)
            )
        }

    override fun updateSettings(settings: NotificationSettings): Completable {
        return Completable.fromCallable {
            authenticatedSharedPrefs.put(AuthenticatedSharedPrefs.notificationVibrationKey, settings.isVibrate)
            // A null sound is stored as unset, meaning the default sound.
            authenticatedSharedPrefs.put(AuthenticatedSharedPrefs.notificationSoundKey, settings.sound)
        }
    }
}
