package com.atlassian.mobilekit.module.authentication.sessiontimeout

interface SessionTimeoutAlarmRepository {
    suspend operator fun get(accountId: String): SessionTimeoutAlarm?

    suspend fun delete(accountId: String)

    suspend fun save(accountId: String, alarm: SessionTimeoutAlarm)

    suspend fun deleteLastShownInterval(accountId: String)

    suspend fun getLastShownInterval(accountId: String): Interval?

    suspend fun saveLastShownInterval(accountId: String, interval: Interval)
}
