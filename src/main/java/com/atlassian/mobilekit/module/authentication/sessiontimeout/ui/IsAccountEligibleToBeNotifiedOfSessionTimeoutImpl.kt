/*
 * Decides which session timeout alarm interval, if any, an account should be notified about right
 * now, with null meaning nothing to show. It reads the session expiration and stops if it is
 * missing or already past. It then loads the account's stored alarm and turns each interval into
 * an absolute time before the alarm's expiry. It returns the latest interval that is already due,
 * unless that interval equals the one last shown.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeout
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarm
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarmRepository
import com.atlassian.mobilekit.module.authentication.sessiontimeout.inWholeMilliseconds
import com.atlassian.mobilekit.time.TimeProvider

class IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl(
    private val getSessionTimeout: GetSessionTimeout,
    private val timeProvider: TimeProvider,
    private val sessionTimeoutAlarmRepository: SessionTimeoutAlarmRepository,
) : IsAccountEligibleToBeNotifiedOfSessionTimeout {

    override suspend operator fun invoke(
        account: AuthAccount,
    ): IsAccountEligibleToBeNotifiedOfSessionTimeout.Alarm? {
        val expiration: Long = getSessionTimeout(account) ?: return null
        val now = timeProvider.provideTime()
        // An expiration exactly equal to now still passes; only a strictly earlier expiration
        // returns null.
        if (expiration < now) {
            return null
        }
        val accountId = account.remoteId.toRemoteAccountId()
        val alarm: SessionTimeoutAlarm = sessionTimeoutAlarmRepository.get(accountId) ?: return null

        // Example: expiresAt 100_000_000 with a 1-hour and a 15-minute interval gives 96_400_000
        // and 99_100_000, and sorting ascending puts the interval nearest to expiry last.
        val alarmInstants = alarm.intervals
            .map { interval ->
                IsAccountEligibleToBeNotifiedOfSessionTimeout.Alarm(
                    interval = interval,
                    absoluteTime = interval.toAbsoluteMillis(alarm.expiresAt),
                )
            }
            .sortedBy { it.absoluteTime }

        val lastShownInterval =
            sessionTimeoutAlarmRepository.getLastShownInterval(accountId)
        return if (lastShownInterval == null) {
            // findLast on the ascending list picks the due instant closest to expiry. At now
            // 97_000_000 the 1-hour alarm is returned, and if no instant is due yet the result is
            // null.
            alarmInstants.findLast { it.absoluteTime <= now }
        } else {
            // Nothing to show if the latest due interval was already shown
            alarm.intervals
                .map { interval ->
                    IsAccountEligibleToBeNotifiedOfSessionTimeout.Alarm(
                        interval = interval,
                        absoluteTime = interval.toAbsoluteMillis(alarm.expiresAt),
                    )
                }
                .sortedBy { it.absoluteTime }
                .findLast { it.absoluteTime <= now }
                ?.takeIf { it.interval != lastShownInterval }
        }
    }

    /**
     * Subtracts the interval's length from the alarm's own expiresAt, not from the session
     * expiration read in invoke.
     */
    private fun Interval.toAbsoluteMillis(expiresAt: Long): Long {
        return expiresAt - inWholeMilliseconds
    }
}
