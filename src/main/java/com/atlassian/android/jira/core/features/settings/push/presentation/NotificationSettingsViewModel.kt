/*
 * Holds the notification settings screen state as an Lce of NotificationSettingsState and applies
 * user edits to it optimistically. The state is loaded through a use case when it gains an active
 * observer and holds no content. Push toggles go through updatePushSetting, and vibration and
 * sound go through updateNotificationSetting. Each writes the new value into local state at once,
 * then saves it remotely on the io scheduler and observes on main; a failed save writes the old
 * value back and emits the error on errors. Pending saves are kept per setting key, and onCleared
 * unsubscribes every stored subscription.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeOnError
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettings
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettingsRepository
import com.atlassian.android.jira.core.features.settings.push.analytics.NotificationSettingsTracker
import com.atlassian.android.jira.core.features.settings.push.data.PushSettings
import com.atlassian.android.jira.core.features.settings.push.data.PushSettingsRepository
import com.atlassian.android.jira.core.features.settings.push.usecases.LoadNotificationSettingStateUseCase
import javax.inject.Inject
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.Subscriptions

class NotificationSettingsViewModel @Inject constructor(
    private val pushSettingsRepository: PushSettingsRepository,
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val loadState: LoadNotificationSettingStateUseCase,
    private val settingsTracker: NotificationSettingsTracker,
    @param:Io private val ioScheduler: Scheduler,
    @param:Main private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Starts as an already unsubscribed Subscription, so it can be unsubscribed before any load
     * has run.
     */
    private var loadSettingsSubscription: Subscription = Subscriptions.unsubscribed()
    private var loadPushSettingsSubscription: Subscription = Subscriptions.unsubscribed()
    /**
     * Keyed by the setting object (for example Reporter), so each push setting keeps at most one
     * pending remote write.
     */
    private val updateSettingSubscriptions: MutableMap<NotificationSetting<*, *>, Subscription> = mutableMapOf()
    /**
     * At most one pending remote write per notification setting, handled the same way.
     */
    private val updateNotificationSettingSubscriptions: MutableMap<Lens<NotificationSettings, *>, Subscription> = mutableMapOf()

    private val _state = object : MutableLiveData<Lce<NotificationSettingsState>>(Lce.Uninitialized) {
        override fun onActive() {
            // Reloads only when no content is held, for example on first observation while still
            // Uninitialized. A screen that is observed again with content keeps its data and does
            // not refetch.
            if (value?.value == null) {
                loadSettings()
            }
        }
    }

    /**
     * Maps tracked push setting names to their checked flags. It is filled on load and then
     * changed one entry at a time, so each tracking call sends every known flag.
     */
    private val pushSettingTrackingMeta = mutableMapOf<String, Boolean>()
    val errors: EventLiveData<Throwable> = createEvent()
    val state: LiveData<Lce<NotificationSettingsState>> = _state

    /**
     * Cancels in-flight loads and writes so their callbacks cannot touch state after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        loadSettingsSubscription.unsubscribe()
        loadPushSettingsSubscription.unsubscribe()
        updateSettingSubscriptions.values.forEach { it.unsubscribe() }
        updateNotificationSettingSubscriptions.values.forEach { it.unsubscribe() }
    }

    fun updateAssignedSubscription(newValue: Boolean) = updatePushSetting(newValue, Assignee)

    fun updateReportedSubscription(newValue: Boolean) = updatePushSetting(newValue, Reporter)

    fun updateWatchingSubscription(newValue: Boolean) = updatePushSetting(newValue, Watcher)

    fun updateAllMentionSubscription(newValue: Boolean) = updatePushSetting(newValue, Mention)

    fun setVibrationEnabled(newValue: Boolean) {
        updateNotificationSetting(newValue, Vibration)
    }

    fun setNotificationSound(newValue: String) {
        updateNotificationSetting(newValue, Sound)
    }

    fun trackScreen() = settingsTracker.trackNotificationSettingsScreen()

    /**
     * Merges one change into the accumulated map before tracking. For example, after a load with
     * four false flags, toggling "Watching" on sends all four entries with only Watching true.
     */
    fun trackPushSettingUpdate(pushSetting: String, isChecked: Boolean) {
        pushSettingTrackingMeta[pushSetting] = isChecked
        settingsTracker.trackPushSettingUpdate(pushSettingTrackingMeta)
    }

    /**
     * Persists push setting in remote repository and updates state with new values
     *
     * @param value new push setting value
     * @param setting specifies which push setting should be updated
     */
    private fun <T> updatePushSetting(
        value: T,
        setting: NotificationSetting<PushSettings, T>
    ) {
        // Cancels the previous write for this setting before anything else. Otherwise an older
        // failing write could roll back a newer value. This runs even when no content is loaded
        // and the method returns early.
        updateSettingSubscriptions[setting]?.unsubscribe()

        val state = _state.value?.value ?: return
        // Returns a copy of pushSettings with only this setting changed. The state captured before
        // the change is kept, so the error path can read the old value from it.
        val settings = setting.invoke(state.pushSettings, value)
        // update settings in local state
        _state.value = Lce.Content(state.copy(pushSettings = settings))

        // update settings in remote repository
        updateSettingSubscriptions[setting] = pushSettingsRepository.updateSettings(settings)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeOnError { error ->
                onPushSettingUpdateError(error, setting(state.pushSettings), setting)
            }
    }

    /**
     * The rollback value is the pre-edit value. For example, if Reporter goes from false to true
     * and the save fails, false is written into the current pushSettings, leaving other settings
     * changed since then untouched.
     */
    private fun <T> onPushSettingUpdateError(error: Throwable, rollbackValue: T, setting: NotificationSetting<PushSettings, T>) {
        val state = _state.value?.value ?: return
        // rollback setting value in local state
        _state.value = Lce.Content(state.copy(pushSettings = setting(state.pushSettings, rollbackValue)))
        errors.dispatch(error)
    }

    /**
     * Persists notification setting in remote repository and updates state with new values
     *
     * @param value new notification setting value
     * @param setting specifies which notification setting should be updated
     */
    private fun <T> updateNotificationSetting(
        value: T,
        setting: Lens<NotificationSettings, T>
    ): Subscription {
        // Same cancel-before-write order as for push settings, applied per lens.
        updateNotificationSettingSubscriptions[setting]?.unsubscribe()
        val state = _state.value?.value ?: return Subscriptions.unsubscribed()
        // Notification settings may be absent from loaded state. Then no edit is applied and an
        // unsubscribed Subscription is returned.
        val settings = state.notificationSettings ?: return Subscriptions.unsubscribed()

        val newValue = setting(settings, value)
        // update settings in local state
        _state.value = Lce.Content(state.copy(notificationSettings = newValue))

        // update settings in remote repository
        return notificationSettingsRepository.updateSettings(newValue)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeOnError { error ->
                onNotificationSettingUpdateError(error, setting(state.notificationSettings), setting)
            }.also { updateNotificationSettingSubscriptions[setting] = it }
    }

    /**
     * Writes the old value back only if notificationSettings is still present in the current
     * state; otherwise it stays null.
     */
    private fun <T> onNotificationSettingUpdateError(error: Throwable, rollbackValue: T, setting: Lens<NotificationSettings, T>) {
        val state = _state.value?.value ?: return
        // rollback setting value in local state
        _state.value = Lce.Content(state.copy(notificationSettings = state.notificationSettings?.let { setting(it, rollbackValue) }))
        errors.dispatch(error)
    }

    private fun loadSettings() {
        // Loading replaces any previous content, which the error branch below then checks.
        _state.value = Lce.Loading
        loadSettingsSubscription.unsubscribe()
        loadSettingsSubscription = loadState.execute()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { state ->
                    _state.value = Lce.Content(state)
                    // Seeds the tracking map with the loaded flags, so later update tracking
                    // includes settings the user never touched.
                    pushSettingTrackingMeta.putAll(listOf(
                            PushSetting.ASSIGNED.trackedName to state.pushSettings.isAssignee,
                            PushSetting.WATCHING.trackedName to state.pushSettings.isWatcher,
                            PushSetting.MENTION.trackedName to state.pushSettings.isMentioned,
                            PushSetting.REPORTED.trackedName to state.pushSettings.isReporter
                    ))
                },
                { e ->
                    // show the error only when there is no loaded content to keep
                    if (_state.value?.value == null) {
                        _state.value = Lce.Error(e)
                    }
                    // The error is always emitted as an event, whether or not the state switched
                    // to Error. The completion callback that follows sends the viewed event with
                    // the seeded map.
                    errors.dispatch(e)
                },
                { settingsTracker.trackPushSettingViewed(pushSettingTrackingMeta) }
            )
    }
}
