package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

interface IsAccountEligibleToBeNotifiedOfSessionTimeout {
    suspend operator fun invoke( account: AuthAccount, ): IsAccountEligibleToBeNotifiedOfSessionTimeout.Alarm?
}
