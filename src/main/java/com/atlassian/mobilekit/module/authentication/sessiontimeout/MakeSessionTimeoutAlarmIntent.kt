/*
 * Builds an Intent from an account, an expiry time and an Interval; unlike the expired-session
 * variant, it does not suspend.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.content.Intent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface MakeSessionTimeoutAlarmIntent {
    operator fun invoke(account: AuthAccount, expiresAt: Long, interval: Interval): Intent
}
