/*
 * A suspending call taking a RemoteAccountId and an Interval and returning nothing.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

interface MarkAccountAsNotified {
    suspend operator fun invoke( remoteAccountId: RemoteAccountId, interval: Interval, )
}
