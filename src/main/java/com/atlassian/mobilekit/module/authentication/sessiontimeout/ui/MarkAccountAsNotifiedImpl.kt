/*
 * Records, through SessionTimeoutAlarmRepository.saveLastShownInterval, that the given interval is
 * the last one shown to the account with this remote id; this class does nothing else.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarmRepository

class MarkAccountAsNotifiedImpl(
    private val sessionTimeoutAlarmRepository: SessionTimeoutAlarmRepository,
) : MarkAccountAsNotified {
    override suspend fun invoke(
        remoteAccountId: RemoteAccountId,
        interval: Interval,
    ) {
        sessionTimeoutAlarmRepository.saveLastShownInterval(remoteAccountId, interval)
    }
}
