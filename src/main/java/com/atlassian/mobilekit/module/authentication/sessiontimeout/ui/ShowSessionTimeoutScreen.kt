/*
 * A suspending call taking an account and an Interval; it returns nothing, so its effect is the
 * screen it shows.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

interface ShowSessionTimeoutScreen {
    suspend operator fun invoke(account: AuthAccount, interval: Interval)
}
