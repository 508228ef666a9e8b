/*
 * Holds the do-not-disturb settings as `Lce` state, loads them when first observed, and saves each
 * edit with an optimistic update. Each edit changes one field through a `DoNotDisturbSetting` lens
 * and shows the new value at once. It then saves on the IO scheduler and handles the result on the
 * main scheduler. If a save fails, only that field goes back to its earlier value, and the error
 * is sent through `errors`. Each setting has its own subscription, so a new edit cancels the
 * unfinished save for that same setting only.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.features.settings.push.analytics.DonotDisturbTracker
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettings
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository
import com.atlassian.android.jira.core.features.settings.push.usecases.SnoozeDurationMillis
import com.atlassian.android.jira.core.features.settings.push.usecases.SnoozeNotificationsUseCase
import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.get
import javax.inject.Inject
import org.joda.time.LocalTime
import rx.Scheduler
import rx.Single
import rx.Subscription
import rx.subscriptions.Subscriptions
import java.util.concurrent.TimeUnit

const val SUBJECT_ID_SCHEDULE_NOTIFICATION = "scheduleNotification"
const val SUBJECT_ID_SNOOZE_DURATION = "snoozeDuration"

class DoNotDisturbViewModel @Inject constructor(
    private val repository: DoNotDisturbSettingsRepository,
    private val snoozeNotificationsUseCase: SnoozeNotificationsUseCase,
    private val dndTracker: DonotDisturbTracker,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Starts a load whenever an observer becomes active and no settings are held yet, covering
     * both first use and a retry after an error.
     */
    private val _state = object : MutableLiveData<Lce<DoNotDisturbSettings>>(Lce.Uninitialized) {

        override fun onActive() {
            super.onActive()

            if (value?.value == null) {
                value = Lce.Loading
                loadSettings()
            }
        }
    }

    val state: LiveData<Lce<DoNotDisturbSettings>> = _state

    val errors: EventLiveData<Throwable> = createEvent()

    /**
     * At most one save in flight per setting; keyed by the lens object.
     */
    private var updateSubscriptions: MutableMap<DoNotDisturbSetting<*>, Subscription> = mutableMapOf()
    private var updateSnoozeSubscription = Subscriptions.unsubscribed()

    private var loadSettingsSubscriptions = Subscriptions.unsubscribed()

    /**
     * Cancels the load, the snooze and every pending save so no callback updates state after
     * clearing.
     */
    override fun onCleared() {
        super.onCleared()

        loadSettingsSubscriptions.unsubscribe()

        updateSnoozeSubscription.unsubscribe()
        updateSubscriptions.values.forEach {
            it.unsubscribe()
        }
    }

    /**
     * Stored as `dayOfWeek` numbers, and converting to a set removes duplicates.
     */
    fun selectDays(daysSelected: Set<Day>) {
        updateSetting(daysSelected.map { it.dayOfWeek }.toSet(), Days)
    }

    fun setDoNotDisturbEnabled(isEnabled: Boolean) {
        dndTracker.trackNotificationScheduleUpdated(isEnabled)
        updateSetting(isEnabled, IsEnabled)
    }

    /**
     * Builds a time from milliseconds of the day, e.g. 9 and 30 give 32,400,000 + 1,800,000 =
     * 34,200,000 ms, which is 09:30.
     */
    fun saveTime(hourOfDay: Int, minutesOfHour: Int, time: Time) {
        val localTime = LocalTime.fromMillisOfDay(
            TimeUnit.HOURS.toMillis(hourOfDay.toLong()) +
                TimeUnit.MINUTES.toMillis(minutesOfHour.toLong())
        )

        val setting = when (time) {
            Time.START -> Start
            Time.END -> End
        }

        updateSetting(localTime, setting)
    }

    /**
     * A new snooze cancels the previous request, then snoozes and reloads the settings. Only
     * `snoozeEndMillis` is taken from the reloaded settings, so unsaved edits shown on screen are
     * kept.
     */
    fun snooze(@SnoozeDurationMillis snoozeDurationMillis: Long) {
        updateSnoozeSubscription.unsubscribe()

        updateSnoozeSubscription = snoozeNotificationsUseCase.snooze(snoozeDurationMillis)
            .andThen(repository.getDoNotDisturbSettings())
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { settings ->
                    dndTracker.trackSnoozeSuccess()
                    _state.value = _state.value?.value?.let {
                        Lce.Content(it.copy(snoozeEndMillis = settings.snoozeEndMillis))
                    }
                },
                { error ->
                    dndTracker.trackSnoozeFailed(error)
                    dispatch(errors, error)
                }
            )
    }

    fun trackScreen() {
        dndTracker.trackDonotDisturbScreen()
    }

    fun trackSnoozeScreen() {
        dndTracker.trackSnoozeScreen()
    }

    fun trackSnoozeDuration(duration: String) {
        dndTracker.trackSnoozeDuration(duration)
    }

    /**
     * Reads the value to roll back to and writes the new one through the lens, then shows the
     * result before saving. For example, days {1,2} becoming {1,2,3} shows {1,2,3} at once and
     * goes back to {1,2} if the save fails. Without loaded settings the edit is ignored.
     */
    private fun <T> updateSetting(value: T, setting: DoNotDisturbSetting<T>, update: (DoNotDisturbSettings) -> Single<DoNotDisturbSettings> = this::updateSettings) {
        val settings = _state.value?.value ?: return
        val rollbackValue = setting(settings)
        val updatedSettings = setting(settings, value)

        _state.value = Lce.Content(updatedSettings)

        updateSubscriptions[setting]?.unsubscribe()
        updateSubscriptions[setting] = executeUpdate(setting, rollbackValue, update(updatedSettings))
    }

    /**
     * On success only this setting's field is copied from the result into the current state, so
     * edits to other settings made meanwhile are not overwritten.
     */
    private fun <T> executeUpdate(setting: DoNotDisturbSetting<T>, rollbackValue: T, update: Single<DoNotDisturbSettings>): Subscription {
        return update.subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { updatedSettings ->
                    dndTracker.trackScheduleNotificationSuccess()
                    _state.value = _state.value?.value?.let {
                        Lce.Content(setting(it, setting(updatedSettings)))
                    }
                },
                { error ->
                    dndTracker.trackScheduleNotificationFailed(error)
                    // roll back change
                    _state.value = Optional.of(_state.value)
                        .map { lce ->
                            (lce as? Lce.Content)
                                ?.let { Lce.Content(setting(it.value, rollbackValue)) }
                                ?: lce
                        }
                        .get()

                    dispatch(errors, error)
                }
            )
    }

    /**
     * The repository call only completes, so on success the sent settings are passed on as the
     * result.
     */
    private fun updateSettings(settings: DoNotDisturbSettings) =
        repository.updateDoNotDisturbSettings(settings)
            .andThen(Single.just(settings))

    /**
     * Replaces any earlier load still running.
     */
    private fun loadSettings() {
        loadSettingsSubscriptions.unsubscribe()
        loadSettingsSubscriptions = repository.getDoNotDisturbSettings()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { settings ->
                    dndTracker.trackdonotDisturbSettingsFetchSuccess()
                    _state.value = Lce.Content(settings)
                },
                { error ->
                    dndTracker.trackdonotDisturbSettingsFetchFailure(error)
                    // A failed load shows the error only when no settings are held, so settings
                    // already shown stay on screen.
                    if (state.value?.value == null) {
                        _state.value = Lce.Error(error)
                    }
                }
            )
    }
}
