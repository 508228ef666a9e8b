/*
 * Like the expired notification call, but it also takes the Interval left before the session ends.
 * It takes the account id, email and a Bundle of extras.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

interface ShowSessionTimeoutNotification {
    operator fun invoke( accountId: RemoteAccountId, interval: Interval, email: String, extras: Bundle, )
}
