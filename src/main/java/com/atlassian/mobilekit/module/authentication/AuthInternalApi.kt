/*
 * Declares module-internal account operations: creating and completing accounts from tokens,
 * reading accounts as streams or snapshots, changing an account's sites, recording login failure,
 * logging out, and getting tokens that are fresh. Asynchronous results come back as RxJava
 * Observable or Single, or as a Kotlin Result from a suspend call. Single-account lookups return
 * nullable accounts.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.idcore.annotations.TrelloPublicApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import java.net.MalformedURLException
import rx.Observable
import rx.Single

/**
 * Interface for the Auth module.
 */
interface AuthInternalApi {

    /**
     * Takes the OAuth token set directly and returns a Result, so callers check success or failure
     * on the value.
     */
    @TrelloPublicApi
    suspend fun createAuthAccount(
        environment: AuthEnvironment,
        tokens: AuthTokenOAuth
    ): Result<AuthAccount>

    /**
     * Unlike the two signed-in getters below, this stream's name does not limit it to signed-in
     * accounts.
     */
    fun getAccounts(): Observable<Collection<AuthAccount>>

    fun getSignedInAuthAccounts(): Observable<Map<String, AuthAccount>>

    /**
     * Synchronous snapshot counterpart of getSignedInAuthAccounts, returning one Map instead of a
     * stream.
     */
    fun getSignedInAuthAccountMap(): Map<String, AuthAccount>

    /**
     * Nullable return, so callers must handle an id with no account.
     */
    fun getAccount(accountLocalId: String): AuthAccount?

    fun getAccountWithRemoteId(remoteId: String): AuthAccount?

    fun getSignedInAccountWithRemoteId(remoteId: String): AuthAccount?

    fun addSite(localAccountId: String, site: AuthWorkspace): Single<Boolean>

    fun removeSite(localAccountId: String, site: AuthWorkspace): Single<Boolean>

    /**
     * This method and updateAvailableSiteLocalNotificationId emit a workspace list rather than the
     * Boolean that addSite and removeSite emit.
     */
    fun updatePendingSiteStatus(
        localAccountId: String,
        site: AuthWorkspace,
        status: AuthWorkspace.SiteStatus
    ): Single<List<AuthWorkspace>>

    fun updateAvailableSiteLocalNotificationId(
        localAccountId: String,
        site: AuthWorkspace,
        notificationId: Int
    ): Single<List<AuthWorkspace>>

    /**
     * Takes the same inputs as addPartialAccount plus the product list, and returns an Observable
     * rather than a Single.
     */
    fun completeLogin(
        localAccountId: String,
        tokensMap: Map<String, String>,
        products: List<AuthProductV2>,
        userProfile: AuthAccountProfile,
        parsedAid: String,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Observable<Boolean>

    fun addPartialAccount(
        localAccountId: String,
        tokensMap: Map<String, String>,
        userProfile: AuthAccountProfile,
        parsedAid: String,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Single<Boolean>

    /**
     * The emitted account is nullable, so callers must handle a null emission.
     */
    fun updateAccount(
        accountId: String,
        tokensMap: Map<String, String>,
        authAccountType: AuthAccountType,
        userProfileResponse: AuthAccountProfile,
        authProducts: List<AuthProductV2>
    ): Observable<AuthAccount?>

    /**
     * Like getFilteredSignedInAuthAccounts below, it is declared to throw IllegalStateException
     * and takes three nullable filters. Its name also admits partial accounts.
     */
    @Throws(IllegalStateException::class)
    fun getFilteredSignedInOrPartialAccounts(
        email: String?,
        siteUrl: String?,
        cloudId: String?
    ): Set<AuthAccount>

    /**
     * Declared to throw IllegalStateException. Filters by email, site URL and cloud id, each
     * only when given.
     */
    @Throws(IllegalStateException::class)
    fun getFilteredSignedInAuthAccounts(
        email: String?,
        siteUrl: String?,
        cloudId: String?
    ): Set<AuthAccount>

    fun loginFailed(accountId: String, reason: AuthError)

    fun restoreAccountIfNotAvailable(localAccountId: String): Boolean

    /**
     * Unlike logout on AuthApi, it also takes an AccountStatsReporter.
     */
    fun logout(accountId: String, accountStatsReporter: AccountStatsReporter): Single<LogoutStatus>

    fun retrieveAllLocalIds(): Set<String>

    /**
     * Callers must handle the declared MalformedURLException as well as a null result.
     */
    @Throws(MalformedURLException::class)
    fun getAuthDomainConfigForAccount(account: AuthAccount): AuthDomainConfig?

    fun refreshSitesAndProfileForLoggedInAccount(accountId: String): Single<AuthAccount>

    /**
     * This method and refreshProfileForLoggedInAccount split the work named by
     * refreshSitesAndProfileForLoggedInAccount. All three emit the account.
     */
    fun refreshSitesForLoggedInAccount(accountId: String): Single<AuthAccount>

    fun refreshProfileForLoggedInAccount(accountId: String): Single<AuthAccount>

    /**
     * Overload without callerName.
     */
    fun getFreshTokenIfRequiredForStoredAccount(accountId: String): Single<AuthToken>

    fun getFreshTokenIfRequiredForStoredAccount(accountId: String, callerName: String): Single<AuthToken>

    /**
     * Takes a nullable token and environment explicitly, unlike the overloads above, which take
     * only the account id and optionally a caller name.
     */
    fun getFreshTokenIfRequired(
        accountId: String,
        authToken: AuthToken?,
        authEnv: AuthEnvironment?,
        callerName: String
    ): Single<AuthToken>

    val authTokenModuleApi: AuthTokenModuleApi

    /**
     * Used while an account is still being logged in. Each emission pairs the response with the
     * token used.
     */
    fun getSitesAndProfileForAccountBeingLoggedIn(
        accountId: String,
        accountToken: AuthToken,
        authEnvironment: AuthEnvironment
    ): Observable<Pair<SitesAndProfileResponse, AuthToken?>>
}
