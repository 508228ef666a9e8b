package com.atlassian.mobilekit.module.authentication.processverifyemail

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

/**
 * The account on the device that a signup or email link belongs to, if any: a complete one, or a
 * partial one (signed up but without a site yet), with or without sites by now.
 */
sealed class MatchedAccount {
    data object None : MatchedAccount()

    data class Complete(val account: AuthAccount) : MatchedAccount()

    data class Partial(val account: AuthAccount) : MatchedAccount()

    data class PartialWithSitesAndToken(val account: AuthAccount) : MatchedAccount()
}
