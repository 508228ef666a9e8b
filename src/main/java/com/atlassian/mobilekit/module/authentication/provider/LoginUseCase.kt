/*
 * Declares the account calls of sign-in: reading the products and profile a token can reach,
 * finding and joining sites, inspecting a token, and checking and performing account deletion.
 * Each call takes the base URL to call and a UseCaseContext naming the screen it runs for. The
 * reactive calls return RxJava 1 streams and the deletion calls suspend.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountAPIResult
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single

interface LoginUseCase {
    /**
     * permissions defaults to empty and the context to defaultContext, so a caller outside any
     * screen passes only the URL, token and product ids.
     */
    fun getAccessibleProductsForUser( baseUrl: String, authToken: AuthToken, productIds: List<String>, permissions: List<String> = emptyList(), useCaseContext: UseCaseContext = defaultContext ): Observable<List<AuthProductV2>>

    /**
     * The Single's value is nullable, so callers must handle a missing site list.
     */
    fun getJoinableSites( baseUrl: String, authToken: AuthToken, products: List<String>, useCaseContext: UseCaseContext ): Single<JoinableSites?>

    /**
     * The caller picks the scheduler the join runs on; the Completable carries no value, only
     * success or failure.
     */
    fun joinSite( baseUrl: String, authToken: AuthToken, cloudId: String, scheduler: Scheduler, useCaseContext: UseCaseContext ): Completable

    fun getProfileForUser( baseUrl: String, authToken: AuthToken, useCaseContext: UseCaseContext = defaultContext ): Observable<UserProfileResponse?>

    fun getTokenInfo(baseUrl: String, token: String, useCaseContext: UseCaseContext): Single<TokenInfoResponse?>

    /**
     * Unlike performDeleteAccount, this check also takes a locale; both suspend and give back a
     * DeleteAccountAPIResult.
     */
    suspend fun canCloseAccount( baseUrl: String, accountId: String, authToken: AuthToken, locale: String, useCaseContext: UseCaseContext ): DeleteAccountAPIResult

    fun reportDeleteAccountError(validationError: ValidationError, useCaseContext: UseCaseContext)

    suspend fun performDeleteAccount( baseUrl: String, accountId: String, authToken: AuthToken, useCaseContext: UseCaseContext ): DeleteAccountAPIResult

    companion object {
        /** The context of calls made from no screen. */
        val defaultContext = UseCaseContext(AuthScreen.MOBILE_LOGIN_USE_CASE_NOT_A_SCREEN)
    }
}
