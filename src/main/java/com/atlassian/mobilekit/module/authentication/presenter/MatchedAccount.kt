/*
 * Outcome of matching an account. It is None, or Partial, Complete or PartialWithSitesAndToken,
 * and each of the last three carries the matched AuthAccount.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

sealed class MatchedAccount {
    object None : MatchedAccount()

    data class Partial(val account: AuthAccount) : MatchedAccount()

    data class Complete(val account: AuthAccount) : MatchedAccount()

    data class PartialWithSitesAndToken(val account: AuthAccount) : MatchedAccount()
}
