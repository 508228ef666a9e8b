package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.datakit.PreferenceStore

/**
 * Persists session timeout data per account.
 */
internal class SessionTimeoutAlarmRepositoryImpl(
    @MobileSessionTimeout private val preferenceStore: PreferenceStore
) : SessionTimeoutAlarmRepository {

    /**
     * Returns null when no alarm has been saved for this account.
     */
    override suspend operator fun get(accountId: String): SessionTimeoutAlarm? =
        preferenceStore.get(newSessionTimeoutAlarmKey(accountId))

    /**
     * Removes only the alarm entry; the last shown interval is stored under its own key and stays.
     */
    override suspend fun delete(accountId: String) {
        preferenceStore.remove(newSessionTimeoutAlarmKey(accountId))
    }

    override suspend fun save(accountId: String, alarm: SessionTimeoutAlarm) {
        preferenceStore.put(newSessionTimeoutAlarmKey(accountId), alarm)
    }

    /**
     * Kept apart from the alarm so deleting or replacing one never touches the other.
     */
    override suspend fun deleteLastShownInterval(accountId: String) {
        preferenceStore.remove(lastShownIntervalKey(accountId))
    }

    override suspend fun getLastShownInterval(accountId: String): Interval? =
        preferenceStore.get(lastShownIntervalKey(accountId))

    override suspend fun saveLastShownInterval(accountId: String, interval: Interval) {
        preferenceStore.put(lastShownIntervalKey(accountId), interval)
    }
}
