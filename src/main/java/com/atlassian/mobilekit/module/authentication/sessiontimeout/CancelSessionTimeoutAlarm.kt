/*
 * A suspend operator over an account, an expiry time and an Interval; it returns nothing and acts
 * only through side effects.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface CancelSessionTimeoutAlarm {
    suspend operator fun invoke(account: AuthAccount, expiresAt: Long, interval: Interval)
}
