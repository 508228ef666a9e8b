/*
 * A suspending per-account store keyed by RemoteAccountId. It keeps a SessionTimeoutAlarm and,
 * apart from it, the last Interval shown, each with its own get, save and delete. Both reads may
 * return null.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

interface SessionTimeoutAlarmRepository {
    suspend operator fun get(accountId: RemoteAccountId): SessionTimeoutAlarm?

    suspend fun delete(accountId: RemoteAccountId)

    suspend fun save(accountId: RemoteAccountId, alarm: SessionTimeoutAlarm)

    suspend fun deleteLastShownInterval(accountId: RemoteAccountId)

    suspend fun getLastShownInterval(accountId: RemoteAccountId): Interval?

    suspend fun saveLastShownInterval(accountId: RemoteAccountId, interval: Interval)
}
