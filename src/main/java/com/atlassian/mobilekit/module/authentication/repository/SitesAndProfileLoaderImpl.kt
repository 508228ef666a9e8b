/*
 * Fetches the sites and profile for an account being signed in, then looks up the response's
 * remote account id among the stored accounts. With no match, the response and token pass through.
 * A matched full account is updated with the new profile and products, and possibly new tokens.
 * The stream then fails with AccountAlreadyExistsError, whose cause is the update's result. Both
 * public methods subscribe on ioScheduler and deliver on mainScheduler.
 */
package com.atlassian.mobilekit.module.authentication.repository

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.processverifyemail.MatchedAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import rx.Scheduler
import rx.Single

class SitesAndProfileLoaderImpl(
    private val authInternal: AuthInternalApi,
    private val authAnalytics: AuthAnalytics,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val noSiteWarningAnalytics: NoSiteWarningAnalytics,
) : SitesAndProfileLoader {

    override fun getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
        requestId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        allowTokensToChangeAccountType: Boolean,
    ): Single<Pair<SitesAndProfileResponse, AuthToken>> =
        load(requestId, authEnvironment, authToken)
            .flatMap { (response, token) ->
                val signedInAccount = authInternal.getSignedInAccountWithRemoteId(response.remoteId)
                // A signed-in match ends this call in an error after the stored account is
                // updated; it never yields the response.
                if (signedInAccount != null) {
                    updateAndFail(signedInAccount, response, token, allowTokensToChangeAccountType)
                } else {
                    Single.just(response to token)
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

    override fun getSitesAndProfileAndMatchedAccount(
        requestId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        allowTokensToChangeAccountType: Boolean,
        fromLogin: Boolean,
    ): Single<Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>> =
        load(requestId, authEnvironment, authToken)
            .flatMap { (response, token) ->
                val account = authInternal.getAccountWithRemoteId(response.remoteId)
                when {
                    // No stored account has this remote id, so nothing is updated and the response
                    // goes back with MatchedAccount.None.
                    account == null -> Single.just(Triple(MatchedAccount.None, response, token))
                    // A partial account is handed back untouched; it is not updated and no error
                    // is raised.
                    account.isAccountPartial() -> Single.just(Triple(MatchedAccount.Partial(account), response, token))
                    else -> updateAndFail(account, response, token, allowTokensToChangeAccountType)
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

    /** The token in the result is the one the calls ended with, the given one if they kept it. */
    private fun load(requestId: String, authEnvironment: AuthEnvironment, authToken: AuthToken) =
        authInternal.getSitesAndProfileForAccountBeingLoggedIn(requestId, authToken, authEnvironment)
            .toSingle()
            .map { (response, token) -> response to (token ?: authToken) }

    /**
     * The stored account gets the new profile and products. It takes the new tokens only where
     * the account type may change or is the same; otherwise it keeps its own tokens and type.
     */
    private fun <T> updateAndFail(
        account: AuthAccount,
        response: SitesAndProfileResponse,
        token: AuthToken,
        allowTokensToChangeAccountType: Boolean,
    ): Single<T> {
        // Example: with the flag false, an OAUTH token for a stored AA account gives false, so the
        // AA tokens and type stay. An AA token for that account gives true and replaces them.
        val takeNewTokens = allowTokensToChangeAccountType || token.getAuthAccountType() == account.accountType
        // requireNotNull throws if the stored account has no tokens. Because this runs inside
        // flatMap, the Single then fails with that exception instead of AccountAlreadyExistsError.
        val tokens = if (takeNewTokens) token.toMap() else requireNotNull(account.tokens)
        val accountType = if (takeNewTokens) token.getAuthAccountType() else account.accountType
        // If the update fails, that error reaches the subscriber. Otherwise its emitted value
        // becomes the cause of AccountAlreadyExistsError, so this path never succeeds.
        return authInternal.updateAccount(account.localId, tokens, accountType, response.profile, response.products)
            .toSingle()
            .flatMap { Single.error<T>(AccountAlreadyExistsError("Account already exists", it)) }
    }
}
