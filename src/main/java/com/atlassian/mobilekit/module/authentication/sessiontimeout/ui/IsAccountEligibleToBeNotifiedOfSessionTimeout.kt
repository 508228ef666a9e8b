package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

interface IsAccountEligibleToBeNotifiedOfSessionTimeout {
    suspend operator fun invoke( account: AuthAccount, ): IsAccountEligibleToBeNotifiedOfSessionTimeout.Alarm?

    /** A notice due [interval] before the session ends, at [absoluteTime] (epoch milliseconds). */
    data class Alarm(val interval: Interval, val absoluteTime: Long)
}
