/*
 * Turns an account and an Interval into an Android Intent, synchronously and without suspending.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.content.Intent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

interface MakeSessionTimeoutScreenIntent {
    operator fun invoke( account: AuthAccount, interval: Interval, ): Intent
}
