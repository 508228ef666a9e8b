/*
 * Holds one account's identity, sign-in and site state, raw token map, products and environment,
 * and derives tokens, expiry, token age, scopes, cookie data and workspace views from them. The
 * token map is read according to accountType: an AA account holds a single entry, while other
 * accounts hold named accessToken, idToken and refreshToken entries. getAuthToken turns the map
 * into a typed token, getJWT picks its JWT string, and the expiry, issue-time and scope readers
 * parse that string, giving null or an empty list when parsing fails. All workspace queries run
 * over allWorkspaces, the flattened workspaces of products.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.net.Uri

import com.atlassian.mobilekit.module.authentication.Jwt
import com.atlassian.mobilekit.module.authentication.OAuthAccessJwt
import com.atlassian.mobilekit.module.authentication.TokenParser
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession

import java.net.MalformedURLException
import java.net.URL
import kotlin.math.abs

/**
 * Every property is read-only except productList, and each of the three constructors sets every
 * property.
 */
open class AuthAccount {
    val localId: String
    val accountType: AuthAccountType
    val remoteId: String?
    val authSiteState: AuthSiteState
    /**
     * AA maps are expected to hold exactly one entry, and getAuthToken and getInfoForCookie use
     * its first entry; other account types must hold accessToken and idToken, since both are read
     * with !!, while refreshToken may be absent.
     */
    val tokens: Map<String, String>

    val authSignInState: AuthSignInState

    /**
     * The full and initial constructors set this to null, and only the copy constructor carries a
     * value across, yet equals and hashCode still compare it.
     */
    @Deprecated("productList is no longer valid. Please use products")
    internal var productList: List<AuthProduct>?
    val products: List<AuthProductV2>
    val userProfile: AuthAccountProfile

    val authError: AuthError?
    val authEnvironment: AuthEnvironment?

    constructor(
        localId: String,
        accountType: AuthAccountType,
        remoteId: String?,
        authSignInState: AuthSignInState,
        authSiteState: AuthSiteState,
        tokens: Map<String, String>,
        products: List<AuthProductV2>,
        userProfile: AuthAccountProfile,
        authError: AuthError?,
        authEnvironment: AuthEnvironment?
    ) {
        this.localId = localId
        this.accountType = accountType
        this.remoteId = remoteId
        this.authSiteState = authSiteState
        this.tokens = tokens
        this.authSignInState = authSignInState
        this.products = products
        this.productList = null
        this.userProfile = userProfile
        this.authError = authError
        this.authEnvironment = authEnvironment
    }

    // For AA Initial State
    constructor(localId: String) {
        this.localId = localId
        this.accountType = AuthAccountType.AA
        this.remoteId = null
        this.authSignInState = AuthSignInState.SIGNING_IN
        this.authSiteState = AuthSiteState.NOT_SET
        this.tokens = emptyMap()
        this.productList = null
        this.products = emptyList()
        this.userProfile = AuthAccountProfile(
            null,
            "",
            null,
        )
        this.authError = null
        this.authEnvironment = null
    }

    // Copies the account with a new environment
    constructor(oldAccount: AuthAccount, authEnvironment: AuthEnvironment?) {
        this.localId = oldAccount.localId
        this.accountType = oldAccount.accountType
        this.remoteId = oldAccount.remoteId
        this.authSiteState = oldAccount.authSiteState
        this.tokens = oldAccount.tokens
        this.authSignInState = oldAccount.authSignInState
        this.productList = oldAccount.productList
        this.products = oldAccount.products
        this.userProfile = oldAccount.userProfile
        this.authError = oldAccount.authError
        this.authEnvironment = authEnvironment
    }

    /**
     * Returns the token's expDate, which isAccountExpired treats as seconds; any exception while
     * parsing, including a null parse result hitting !!, yields null.
     */
    fun getAccountExpirationDate(): Long? {
        val token = getAuthToken() ?: return null
        val accessToken = getJWT(token)
        try {
            val jwt = TokenParser<Jwt>(accessToken).parse(Jwt::class.java)!!
            return jwt.expDate
        } catch (e: Exception) {
            // An unparsable token has no known expiration date
        }
        return null
    }

    /**
     * AA accounts keep their access JWT in the session token, and OAuth accounts in the access
     * token.
     */
    private fun getJWT(token: AuthToken) = when (val authTokenEnum = token.getValue()) {
        // AA Access token is stored in session token both in DB & memory
        is AuthTokenEnum.TypeSession -> authTokenEnum.sessionToken.sessionToken
        is AuthTokenEnum.TypeOAuth -> authTokenEnum.oauthToken.accessToken
    }

    internal fun getTokenIssuedAtTime(): Long? {
        val token = getAuthToken() ?: return null
        val accessToken = getJWT(token)
        try {
            return TokenParser<Jwt>(accessToken).parse(Jwt::class.java)!!.issuedAt
        } catch (e: Exception) {
            // An unparsable token has no known issue time
        }
        return null
    }

    /**
     * Throws IllegalArgumentException when remoteId is null or empty or tokens is empty. For
     * example, exp 1,000 s becomes 1,000,000 ms, and it counts as expired once currentTimeMillis
     * passes that; an unknown expiry counts as not expired.
     */
    internal fun isAccountExpired(): Boolean {
        if (remoteId.isNullOrEmpty() || tokens.isEmpty()) throw IllegalArgumentException("Account not signed in")

        getAccountExpirationDate()?.let {
            val remainingTime = (it * SECOND_IN_MILLIS - System.currentTimeMillis())
            return remainingTime < 0
        }
        return false
    }

    fun isAccountPartial() = authSignInState == AuthSignInState.PARTIAL || authSignInState == AuthSignInState.ERROR_PARTIAL

    /**
     * Works in seconds: with days = 2 the limit is 172,800 s, so a token issued 200,000 s ago is
     * older. abs makes an issue time that far in the future count as older too, and an unparsable
     * token returns false.
     */
    fun isAccountTokenOlderThanDays(days: Int): Boolean {
        // Compares the current time with the issuedAt time of the token.

        if (remoteId.isNullOrEmpty() || tokens.isEmpty()) throw IllegalArgumentException("Account not signed in")

        getTokenIssuedAtTime()?.let {
            val remainingTime = (System.currentTimeMillis() / SECOND_IN_MILLIS - it)
            val secondsInDays = days * (60 * 60 * 24) // SECOND_IN_MINUTE X MINUTE_IN_HOUR X HOUR_IN_DAY

            return abs(remainingTime) > secondsInDays
        }
        return false
    }

    /**
     * A workspace with no status counts as available.
     */
    internal fun hasAvailableSites(): Boolean = allWorkspaces.any { it.status == AuthWorkspace.SiteStatus.AVAILABLE || it.status == null }

    internal fun hasPendingCreationSites(): Boolean = allWorkspaces.any { isPendingCreation(it) }

    internal fun getJoiningSites(): List<AuthWorkspace> = allWorkspaces.filter { isSiteJoining(it) }

    /**
     * A null site is neither pending nor joining.
     */
    private fun isPendingCreation(site: AuthWorkspace?): Boolean {
        site?.let {
            return it.status == AuthWorkspace.SiteStatus.PENDING_CREATION || it.status == AuthWorkspace.SiteStatus.ERROR_DURING_CREATION
        }
        return false
    }

    private fun isSiteJoining(site: AuthWorkspace?): Boolean {
        site?.let {
            return it.status == AuthWorkspace.SiteStatus.JOINING_SITE || it.status == AuthWorkspace.SiteStatus.ERROR_JOINING_SITE
        }
        return false
    }

    private fun isPendingOrJoining(site: AuthWorkspace): Boolean = isPendingCreation(site) || isSiteJoining(site)

    /**
     * Keeps only the pending or joining workspaces of each product, drops products left with none,
     * and returns copies of the products rather than changing them.
     */
    internal val pendingAndJoiningSites: List<AuthProductV2> get() = products.mapNotNull { authProductsV2 ->
        with(authProductsV2) {
            workspaces.filter { isPendingOrJoining(it) }
                .takeUnless { it.isEmpty() }
                ?.let { copy(workspaces = it) }
        }
    }

    /**
     * For AA the single entry's value becomes the session token and its key the second argument;
     * for other types a missing accessToken or idToken throws NullPointerException.
     */
    fun getAuthToken(): AuthToken? {
        if (tokens.isNotEmpty()) {
            // In case of AA - there will be a single entry in token map
            return if (accountType == AuthAccountType.AA) {
                tokens.entries.iterator().next().let {
                    AuthToken(AuthTokenSession(it.value, it.key))
                }
            } else {
                AuthToken(
                    AuthTokenOAuth(
                        accessToken = tokens["accessToken"]!!,
                        idToken = tokens["idToken"]!!,
                        tokens["refreshToken"],

                    )
                )
            }
        }

        return null
    }

    fun getWorkspaceByProductAndCloudId(productId: ProductId, cloudId: CloudId): AuthWorkspace? =
        allWorkspaces.find { it.productId == productId && it.cloudId == cloudId }

    /**
     * Finds the workspace whose host matches the "continue" URL of the invitation.
     */
    @Deprecated("Use getWorkspaceByProductAndCloudId")
    open fun getMatchingAuthSiteFromInvitationUrl(invitationUrl: String): AuthWorkspace? {
        try {
            // The invitation's own host is ignored; only the host of its continue parameter is
            // matched. A malformed value ends in the catch and returns null, while other
            // exceptions propagate.
            val continueParameter = Uri.parse(invitationUrl).getQueryParameter("continue")

            val invitationURL = URL(continueParameter)

            return allWorkspaces.find { it.isSiteUrlHostSameAs(invitationURL) }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Recomputed on each access, keeping product order and then each product's workspace order.
     */
    val allWorkspaces: List<AuthWorkspace>
        get() = products.map { it.workspaces }.flatten()

    /**
     * Keeps the first workspace for each cloud id in list order, treating null as one key: ids A,
     * B, A, null, null give A, B, null.
     */
    fun getAllWorkspacesDistinctByCloudId(): List<AuthWorkspace> {
        val uniqueCloudIds = mutableSetOf<CloudId?>()
        return allWorkspaces.filter { uniqueCloudIds.add(it.cloudId) }
    }

    /**
     * For AA the single entry's key is the cookie name and its value the token; for other types
     * there is no cookie without an environment, and a missing accessToken throws.
     */
    fun getInfoForCookie(): CookieInfo? = if (tokens.isNotEmpty()) {
        if (accountType == AuthAccountType.AA) {
            tokens.entries.iterator().next().let {
                CookieInfo(
                    cookieName = it.key,
                    token = it.value
                )
            }
        } else {
            authEnvironment?.let { authEnvironment ->
                val cookieName = when (authEnvironment) {
                    AuthEnvironment.PROD -> ACCESS_COOKIE_NAME_PROD
                    AuthEnvironment.STG -> ACCESS_COOKIE_NAME_STG
                    AuthEnvironment.DEV -> ACCESS_COOKIE_NAME_DEV
                }
                CookieInfo(
                    cookieName = cookieName,
                    token = tokens["accessToken"]!!
                )
            }
        }
    } else {
        null
    }

    /**
     * The token is built before the try, so a missing accessToken or idToken still throws here,
     * while parse failures give an empty list. Splitting on single spaces and dropping blanks
     * turns "read  write" into read and write.
     */
    fun getScopes(): List<String> {
        val accessScopesList = mutableListOf<String>()

        if (accountType == AuthAccountType.AA) return accessScopesList

        val accessToken = getJWT(getAuthToken() ?: return accessScopesList)
        try {
            val accessScopes = TokenParser<OAuthAccessJwt>(accessToken).parse(OAuthAccessJwt::class.java)!!.scope

            accessScopes?.split(" ")?.forEach { accessScope ->
                if (accessScope.isNotBlank()) accessScopesList.add(accessScope)
            }
        } catch (e: Exception) {
            // Will get an exception if the token is invalid
        }

        return accessScopesList
    }

    /**
     * Requires the same runtime class, so a subclass instance never equals a base instance, and
     * compares every property including productList.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthAccount

        if (localId != other.localId) return false
        if (remoteId != other.remoteId) return false
        if (accountType != other.accountType) return false
        if (authSignInState != other.authSignInState) return false
        if (authSiteState != other.authSiteState) return false
        if (tokens != other.tokens) return false
        if (productList != other.productList) return false
        if (products != other.products) return false
        if (userProfile != other.userProfile) return false
        if (authEnvironment != other.authEnvironment) return false
        if (authError != other.authError) return false

        return true
    }

    /**
     * Folds the same properties that equals compares, with null counting as 0, so equal accounts
     * share a hash.
     */
    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        result = 31 * result + accountType.hashCode()
        result = 31 * result + authSignInState.hashCode()
        result = 31 * result + authSiteState.hashCode()
        result = 31 * result + tokens.hashCode()
        result = 31 * result + (productList?.hashCode() ?: 0)
        result = 31 * result + products.hashCode()
        result = 31 * result + userProfile.hashCode()
        result = 31 * result + (authError?.hashCode() ?: 0)
        result = 31 * result + (authEnvironment?.hashCode() ?: 0)
        return result
    }

    /**
     * SECOND_IN_MILLIS converts between the JWT's second timestamps and currentTimeMillis; the
     * cookie names are chosen by environment in getInfoForCookie.
     */
    private companion object {
        private const val SECOND_IN_MILLIS = 1000L
        private const val ACCESS_COOKIE_NAME_PROD = "cloud.access.session.token"
        private const val ACCESS_COOKIE_NAME_STG = "cloud.access.session.token.stg"
        private const val ACCESS_COOKIE_NAME_DEV = "cloud.access.session.token.dev"
    }
}
