/*
 * Loads the notification settings screen state from the push and general settings repositories.
 * The injected SDK level decides whether one or both sources feed the state.
 */
package com.atlassian.android.jira.core.features.settings.push.usecases

import android.os.Build
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettingsRepository
import com.atlassian.android.jira.core.features.settings.push.data.PushSettingsRepository
import com.atlassian.android.jira.core.features.settings.push.di.AndroidSdk
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsState

import javax.inject.Inject
import rx.Observable

class LoadNotificationSettingStateUseCase @Inject constructor(
    private val pushSettingsRepository: PushSettingsRepository,
    private val notificationSettingsRepository: NotificationSettingsRepository,
    @AndroidSdk private val androidSdk: Int
) {

    fun execute(): Observable<NotificationSettingsState> {
        // On SDK O or later, the general settings slot of the state is always null.
        return if (androidSdk >= Build.VERSION_CODES.O) {
            // From Android O on only the push settings are loaded
            pushSettingsRepository.getSettings().map { NotificationSettingsState(null, it) }
        } else {
            // No state is emitted until both sources have emitted once; after that, each new value
            // from either source yields a fresh state.
            Observable.combineLatest(
                    notificationSettingsRepository.getSettings().toObservable(),
                    pushSettingsRepository.getSettings()
            ) { notificationSettings, pushSettings -> NotificationSettingsState(notificationSettings, pushSettings) }
        }
    }
}
