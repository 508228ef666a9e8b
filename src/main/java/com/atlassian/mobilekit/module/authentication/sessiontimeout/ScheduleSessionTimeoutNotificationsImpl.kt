/*
 * Keeps each account's session timeout alarms and shown notifications in step with a stream of
 * session timeout events. invoke starts one collector in the external scope. Each event is
 * recorded in analytics, sent by kind to a handler, and then recorded as a success, failure or
 * abort. Handlers cancel the account's stored alarms and its notifications, and some then schedule
 * a fresh set: one alarm per interval plus one expiry alarm. The alarm repository keeps what was
 * scheduled, so a later cancel can reuse the same expiry time and intervals.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotification
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotification
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

public class ScheduleSessionTimeoutNotificationsImpl internal constructor(
    private val analytics: SessionTimeoutAnalytics,
    private val getSessionTimeoutEvents: GetSessionTimeoutEvents,
    private val externalScope: CoroutineScope,
    private val cancelSessionTimeoutAlarm: CancelSessionTimeoutAlarm,
    private val cancelSessionExpiredAlarm: CancelSessionExpiredAlarm,
    private val scheduleSessionTimeoutAlarm: ScheduleSessionTimeoutAlarm,
    private val sessionExpiredAlarm: ScheduleSessionExpiredAlarm,
    private val cancelSessionTimeoutNotification: CancelSessionTimeoutNotification,
    private val cancelSessionExpiredNotification: CancelSessionExpiredNotification,
    private val sessionTimeoutAlarmRepository: SessionTimeoutAlarmRepository,
    private val getIntervals: GetSessionTimeoutNotificationIntervals,
) : ScheduleSessionTimeoutNotifications {

    /**
     * Observes [SessionTimeoutEvent]s, and updates session timeout notifications accordingly.
     */
    override operator fun invoke() {
        // Collection runs until externalScope is cancelled. Because processEvent suspends inside
        // collect, events are handled one at a time and in order: a handler finishes before the
        // next event starts.
        externalScope.launch {
            getSessionTimeoutEvents().collect { event -> processEvent(event) }
        }
    }

    private suspend fun processEvent(event: SessionTimeoutEvent) {
        onProcessEventStart(event)
        // runCatching also catches cancellation. onProcessEventFailure rethrows it so the
        // collector still stops, while other errors are only recorded and the stream keeps going.
        runCatching {
            when (event) {
                is SessionTimeoutEvent.TimeoutLoaded -> onTimeoutLoaded(event)
                is SessionTimeoutEvent.TimeoutRemoved -> onTimeoutRemoved(event)
                is SessionTimeoutEvent.AccountRemoved -> onAccountRemoved(event)
                is SessionTimeoutEvent.TimeoutAdded -> onTimeoutAdded(event)
                is SessionTimeoutEvent.TimeoutChanged -> onTimeoutChanged(event)
            }
        }.onFailure { error ->
            onProcessEventFailure(event, error)
            // Returning here skips success tracking. Each event therefore gets exactly one of
            // abort, fail or success after its start record.
            return
        }
        onProcessEventSuccess(event)
    }

    private suspend fun onTimeoutChanged(event: SessionTimeoutEvent.TimeoutChanged) {
        val remoteAccountId = event.account.remoteId.toRemoteAccountId()
        // Old alarms are cancelled before new ones are scheduled. cancelAlarms reads the saved
        // entry, which still holds the old expiry and intervals; scheduling would overwrite that
        // entry.
        cancelAlarms(event.account)
        cancelSessionExpiredNotification(remoteAccountId)
        cancelSessionTimeoutNotification(remoteAccountId)
        scheduleSessionTimeoutAlarm(event.account, event.expiresAt)
    }

    private suspend fun onTimeoutAdded(event: SessionTimeoutEvent.TimeoutAdded) {
        val remoteAccountId = event.account.remoteId.toRemoteAccountId()
        cancelSessionTimeoutNotification(remoteAccountId)
        cancelSessionExpiredNotification(remoteAccountId)
        scheduleSessionTimeoutAlarm(event.account, event.expiresAt)
    }

    private suspend fun onTimeoutLoaded(event: SessionTimeoutEvent.TimeoutLoaded) {
        scheduleSessionTimeoutAlarm(event.account, event.expiresAt)
    }

    private suspend fun onAccountRemoved(event: SessionTimeoutEvent.AccountRemoved) {
        cancelAlarms(event.account)
        cancelSessionTimeoutNotification(event.account.remoteId.toRemoteAccountId())
        cancelSessionExpiredNotification(event.account.remoteId.toRemoteAccountId())
    }

    /**
     * Takes the base event type and reads only its account. It then follows the same steps as
     * onAccountRemoved.
     */
    private suspend fun onTimeoutRemoved(event: SessionTimeoutEvent) {
        val account = event.account
        cancelAlarms(account)
        cancelSessionTimeoutNotification(account.remoteId.toRemoteAccountId())
        cancelSessionExpiredNotification(account.remoteId.toRemoteAccountId())
    }

    private fun onProcessEventStart(event: SessionTimeoutEvent) {
        analytics.trackTaskStart(event)
    }

    private fun onProcessEventFailure(event: SessionTimeoutEvent, error: Throwable) {
        // On the JVM, kotlinx coroutine cancellation throws this same java.util.concurrent type,
        // so coroutine cancellation is matched by this check.
        if (error is CancellationException) {
            analytics.trackTaskAbort(event)
            throw error
        } else {
            analytics.trackTaskFail(event, error)
        }
    }

    private fun onProcessEventSuccess(event: SessionTimeoutEvent) {
        analytics.trackTaskSuccess(event)
    }

    private suspend fun scheduleSessionTimeoutAlarm(
        account: AuthAccount,
        expiresAt: Long,
    ) {
        // The alarm is saved before any child is launched, so cancelAlarms can find it even if
        // some scheduling children fail. For example, with three intervals, four children start:
        // three interval alarms and one expiry alarm.
        val sessionTimeoutAlarm = SessionTimeoutAlarm(expiresAt = expiresAt, intervals = getIntervals())
        val accountId = account.remoteId.toRemoteAccountId()
        sessionTimeoutAlarmRepository.save(accountId, sessionTimeoutAlarm)
        // Under supervisorScope, a failing child does not cancel its siblings. The call returns
        // only after every child has finished.
        supervisorScope {
            sessionTimeoutAlarm.intervals.forEach { interval ->
                launch { scheduleSessionTimeoutAlarm(account, expiresAt, interval) }
            }
            launch { sessionExpiredAlarm(account, expiresAt) }
        }
    }

    private suspend fun cancelAlarms(account: AuthAccount) {
        val accountId = account.remoteId.toRemoteAccountId()
        // If no alarm is saved for the account, nothing is cancelled and the repository is left
        // unchanged.
        val sessionTimeoutAlarm = sessionTimeoutAlarmRepository.get(accountId) ?: return
        cancelAlarms(account, sessionTimeoutAlarm)
    }

    private suspend fun cancelAlarms(
        account: AuthAccount,
        sessionTimeoutAlarm: SessionTimeoutAlarm,
    ) {
        supervisorScope {
            val jobs = mutableListOf<Job>()
            jobs.add(
                launch { cancelSessionExpiredAlarm(account, sessionTimeoutAlarm.expiresAt) }
            )
            // Interval jobs are not awaited here; they complete together with the supervisor scope.
            sessionTimeoutAlarm.intervals.forEach { interval ->
                launch { cancelSessionTimeoutAlarm(account, sessionTimeoutAlarm.expiresAt, interval) }
            }
            // Only the expiry-cancel job is joined, so the repository entry is deleted once that
            // job is done. Interval cancels may still be running at that point, and the scope
            // waits for them before returning.
            jobs.joinAll()
            sessionTimeoutAlarmRepository.delete(account.remoteId.toRemoteAccountId())
        }
    }
}
