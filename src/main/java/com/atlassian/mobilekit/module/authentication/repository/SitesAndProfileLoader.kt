package com.atlassian.mobilekit.module.authentication.repository

import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.processverifyemail.MatchedAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import rx.Single

/**
 * Loads the sites and profile of an account that is signing in, and checks them against the
 * accounts already on the device. Results arrive on the main thread.
 */
interface SitesAndProfileLoader {
    /**
     * Fails with [com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError]
     * when the account is already signed in, after bringing the stored one up to date.
     */
    fun getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
        requestId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        allowTokensToChangeAccountType: Boolean = true,
    ): Single<Pair<SitesAndProfileResponse, AuthToken>>

    /**
     * Like [getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists], but a partial account
     * with the same id is handed back as [MatchedAccount.Partial] instead.
     */
    fun getSitesAndProfileAndMatchedAccount(
        requestId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        allowTokensToChangeAccountType: Boolean,
        fromLogin: Boolean,
    ): Single<Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>>
}
