package com.atlassian.mobilekit.module.authentication

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.idcore.annotations.TrelloPublicApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.eus.EUSModuleApi
import rx.Observable
import rx.Single

/**
 * Interface for the Auth module.
 */
interface AuthApi {

    /**
     * Builds an account from tokens obtained outside the sign-in flow; the outcome comes back in
     * the Result.
     */
    @TrelloPublicApi
    suspend fun createAuthAccount(
        accessToken: String,
        idToken: String,
        refreshToken: String,
        environment: AuthEnvironment
    ): Result<AuthAccount>

    fun forwardToOAuthFromInstantApp(launcher: Launcher, intent: Intent): Boolean

    /**
     * Manages the browser sessions of the current user.
     */
    fun manageBrowserSessions(context: Context, authEnvironment: AuthEnvironment)

    /**
     * Process the site creation link [siteIsReadyUrl] for account [localAccountId]
     */
    fun processSiteIsReady(
        launcher: Launcher,
        localAccountId: String,
        siteIsReadyUrl: String,
        requestCode: Int
    )

    /**
     * Process an invitation of a user to authenticated module for an existing [localAccountId] account.
     */
    fun processInvitation(
        launcher: Launcher,
        localAccountId: String,
        invitationUrl: String,
        requestCode: Int
    )

    /**
     * Process a verify email link [verifyEmailUrl] for account [localAccountId]
     */
    fun processVerifyEmail(
        launcher: Launcher,
        localAccountId: String,
        verifyEmailUrl: String,
        requestCode: Int
    )

    /**
     * Process a password reset link [passwordResetUrl] for account [localAccountId]
     */
    fun startPasswordReset(
        launcher: Launcher,
        localAccountId: String,
        passwordResetUrl: String,
        requestCode: Int
    )

    /**
     * Start a new login flow using OAuth.
     *
     * @param launcher             For starting the sign-in activity.
     * @param localAccountId       Local id of the account signing in.
     * @param authSignInConfig     Sign-in configuration.
     * @param oauthFlowType        Type of the OAuth flow.
     * @param requestCode          Request code of the started activity.
     */
    fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: String,
        authSignInConfig: AuthSignInConfig,
        oauthFlowType: OAuthFlowType?,
        requestCode: Int
    )

    /**
     * Start a new OAuth flow.
     *
     * @param launcher             For starting the sign-in activity.
     * @param localAccountId       Local id of the account signing in.
     * @param authEnvironment      Development, Staging, Production.
     * @param requestCode          Request code of the started activity.
     * @param oauthFlowType        Type of the OAuth flow.
     * @param baseUri              Auth URI to use.
     * @param openIdOptionalParams Extra OAuth configuration.
     * @param signupEnabled        Whether sign-up is allowed.
     */
    fun startNewLoginFlow(
        launcher: Launcher,
        localAccountId: String,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType?,
        baseUri: Uri?,
        openIdOptionalParams: OpenIdOptionalParams?,
        signupEnabled: Boolean
    )

    fun startDeleteAccount(launcher: Launcher, requestCode: Int, localId: String)

    /**
     * ignoreCase decides whether the two addresses may differ only in letter case and still match.
     */
    fun validate(emailAddress: String, againstEmail: String, ignoreCase: Boolean): Boolean

    /**
     * Returns an stream of all authentication account states and updates.
     *
     * @return an Observable of the stream of AuthState.
     */
    fun getAuthState(): Observable<AuthState>

    /**
     * Covers only signed-in accounts, unlike getAuthState, which streams every account state.
     */
    fun getSignedInAuthAccounts(): Observable<Map<String, AuthAccount>>

    /**
     * Returns null when no account has this local id.
     */
    fun getAuthAccount(localAccountId: String): AuthAccount?

    @Deprecated("Use makeSiteSwitcher instead")
    fun getSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteUrl: String,
        supportAddSites: Boolean
    ): SiteSwitcher

    /**
     * Identifies the selected site by cloud id, where the deprecated getSiteSwitcher takes a site
     * URL.
     */
    fun makeSiteSwitcher(
        siteSwitcherLauncher: SiteSwitcherLauncher,
        selectedAuthAccountId: String,
        selectedSiteCloudId: String,
        supportAddSites: Boolean
    ): SiteSwitcher

    /**
     * The outcome is delivered as a LogoutStatus through the Single rather than thrown.
     */
    fun logout(localAccountId: String): Single<LogoutStatus>

    /**
     * reason is ignored. This default delegates to the one-argument logout, so implementers only
     * need to provide that form.
     */
    @Deprecated("Use logout(localAccountId) instead")
    fun logout(
        localAccountId: String,
        reason: String
    ): Single<LogoutStatus> {
        return logout(localAccountId)
    }

    @Deprecated("Deprecated")
    fun startSelectSitesActivity(
        launcher: Launcher,
        localAccountId: String,
        requestCode: Int
    )

    @Deprecated("Deprecated")
    fun startSelectSitesActivityAndUpdateSites(
        launcher: Launcher,
        localAccountId: String,
        requestCode: Int
    )

    /**
     * Refreshes the available sites of an account, returning a Single of the updated Account.
     *
     * @param localAccountId A local account ID that matches the currently logged in account.
     * @return A Single of the updated account.
     */
    fun refreshSites(
        localAccountId: String
    ): Single<AuthAccount>

    /**
     * Updates an account's user profile, returning a Single of the updated Account.
     *
     * @param localAccountId A local account ID that matches the currently logged in account.
     * @return A Single of the updated account.
     */
    fun updateProfile(
        localAccountId: String
    ): Single<AuthAccount>

    /**
     * Updates an account, returning a Single of the updated Account.
     *
     * @param localAccountId A local account ID that matches the currently logged in account.
     * @return A Single of the updated account.
     */
    fun updateAccount(localAccountId: String): Single<AuthAccount>

    /**
     * Emits the domain configuration of the given local account through a Single.
     */
    fun getDomainConfigForAccount(localAccountId: String): Single<AuthDomainConfig>

    /**
     * Emits the account, refreshing its tokens first when needed; callerName identifies the
     * requester.
     */
    fun getFreshTokenIfRequired(
        localAccountId: String,
        callerName: String
    ): Single<AuthAccount>

    fun setExternalUserSecurityApi(eusModuleApi: EUSModuleApi)
}
