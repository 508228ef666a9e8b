/*
 * Persists two per-account values in the injected preference store: the session timeout alarm and
 * the last interval shown. Each value has its own key, built from the account id, and get calls
 * return null when nothing is stored under that key.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

import com.atlassian.mobilekit.module.datakit.PreferenceStore

/**
 * Persists session timeout data per account.
 */
class SessionTimeoutAlarmRepositoryImpl(
    @MobileSessionTimeout private val preferenceStore: PreferenceStore
) : SessionTimeoutAlarmRepository {

    override suspend operator fun get(accountId: RemoteAccountId): SessionTimeoutAlarm? =
        preferenceStore.get(newSessionTimeoutAlarmKey(accountId))

    /**
     * Removes only the alarm entry, so the last shown interval for the account stays stored until
     * deleteLastShownInterval is called.
     */
    override suspend fun delete(accountId: RemoteAccountId) {
        preferenceStore.remove(newSessionTimeoutAlarmKey(accountId))
    }

    override suspend fun save(accountId: RemoteAccountId, alarm: SessionTimeoutAlarm) {
        preferenceStore.put(newSessionTimeoutAlarmKey(accountId), alarm)
    }

    override suspend fun deleteLastShownInterval(accountId: RemoteAccountId) {
        preferenceStore.remove(lastShownIntervalKey(accountId))
    }

    override suspend fun getLastShownInterval(accountId: RemoteAccountId): Interval? =
        preferenceStore.get(lastShownIntervalKey(accountId))

    override suspend fun saveLastShownInterval(accountId: RemoteAccountId, interval: Interval) {
        preferenceStore.put(lastShownIntervalKey(accountId), interval)
    }
}

/**
 * Account id "abc" gives the key "session_timeout_alarm_abc". The class argument ties the key to
 * the stored value type.
 */
private fun newSessionTimeoutAlarmKey(accountId: RemoteAccountId) =
    Key<SessionTimeoutAlarm?>("session_timeout_alarm_${accountId.value}", SessionTimeoutAlarm::class)

/**
 * Uses a prefix separate from the alarm key, so the two entries for the same account never
 * collide. For example, account id "abc" gives "session_timeout_last_shown_interval_abc".
 */
private fun lastShownIntervalKey(accountId: RemoteAccountId) =
    Key<Interval?>("session_timeout_last_shown_interval_${accountId.value}", Interval::class)
