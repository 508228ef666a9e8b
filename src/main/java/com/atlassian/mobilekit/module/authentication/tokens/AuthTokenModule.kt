/*
 * Connects the app's authentication API to the OAuth flows: each start method records an analytics
 * event, resolves the domain configuration for the environment or URL, and opens OAuthActivity
 * with a start URI built for that flow. Token refresh and revoke return Rx Singles from
 * OAuthUseCase and check for a refresh token before anything else. A refresh can first fetch an
 * App Trust attestation token when device policy asks for it and the app is not an instant app.
 * The remaining methods hand off to the injected browser-session screen, email comparator and
 * scope-expansion helper.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import android.content.Context
import android.net.Uri

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.ExpandScope
import com.atlassian.mobilekit.module.authentication.convertAppTrustErrorTypeToTokenError
import com.atlassian.mobilekit.module.authentication.getAppTrustEnvironment
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity

import java.net.URI
import java.net.URISyntaxException

import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.provider.TokenUseCaseContext

import rx.Single

/**
 * Holds no mutable state, so calls may come in any order; every flow depends on authTokenConfig
 * having a domain entry for the requested environment or host.
 */
internal class AuthTokenModule(
    private val context: Context,
    private val authTokenConfig: AuthTokenConfig,
    private val devicePolicy: DevicePolicyApi,
    internal val oauthUseCase: OAuthUseCase,
    private val analytics: AuthAnalytics,
    private val appTrustModuleApi: AppTrustModuleApi,
    private val emailAddressComparator: EmailAddressComparator,
    private val expandScope: ExpandScope,
) : AuthTokenModuleApi {
    /**
     * The event is tracked before any checks, so it is recorded even when the call then throws for
     * a missing configuration.
     */
    override fun startOAuth(
        launcher: Launcher,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType?,
        baseUri: Uri?,
        optionalParams: OpenIdOptionalParams?,
    ) {
        analytics.trackEvent(
            eventType = GASAuthEvents.oauthStartApiCalled,
            eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        )

        // A null baseUri becomes the text "null" here; the check only logs bad syntax and never
        // stops the flow.
        validateBaseUrl(baseUri.toString())
        // A missing domain entry throws IllegalArgumentException synchronously to the caller
        // rather than reporting the failure through the activity result.
        authTokenConfig.findDomainEntry(authEnvironment)?.let {
            OAuthActivity.start(
                launcher = launcher,
                env = authEnvironment,
                requestCode = requestCode,
                baseUri = baseUri,
                oauthFlowType = oauthFlowType,
                optParams = optionalParams,
            )
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    /**
     * Builds the signup start URI from the matched domain entry, passing the optional email and
     * display name through to the config helper.
     */
    override fun startSignup(
        launcher: Launcher,
        email: String?,
        displayName: String?,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
    ) {
        analytics.trackEvent(
            eventType = GASAuthEvents.oauthStartSignupApiCalled,
            eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        )

        authTokenConfig.findDomainEntry(authEnvironment)?.let {
            val startUri = authTokenConfig.signupBaseUri(it, email, displayName)
            OAuthActivity.start(launcher = launcher, env = authEnvironment, requestCode = requestCode, baseUri = startUri)
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    /**
     * The chosen social option's name is added to the standard OAuth event properties so each
     * provider shows up separately in analytics.
     */
    override fun continueWith(
        launcher: Launcher,
        socialOption: OAuthSocialOption,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
    ) {
        analytics.trackEvent(
            eventType = GASAuthEvents.oauthContinueWithApiCalled,
            eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + ("social_option" to socialOption.name)
        )

        authTokenConfig.findDomainEntry(authEnvironment)?.let {
            // The when covers the four listed options with no else branch, so a new
            // OAuthSocialOption value will not compile until a start URI is chosen for it here.
            val startUri = when (socialOption) {
                OAuthSocialOption.MICROSOFT -> authTokenConfig.microsoftBaseUri(it)
                OAuthSocialOption.GOOGLE -> authTokenConfig.googleBaseUri(it)
                OAuthSocialOption.APPLE -> authTokenConfig.appleBaseUri(it)
                OAuthSocialOption.SLACK -> authTokenConfig.slackBaseUri(it)
            }
            OAuthActivity.start(launcher = launcher, env = authEnvironment, requestCode = requestCode, baseUri = startUri)
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    /**
     * Unlike the environment-based flows, the configuration is found from the URL's host, and the
     * activity runs in the environment stored on that entry.
     */
    override fun startVerifyEmail(launcher: Launcher, verifyEmailUrl: Uri, requestCode: Int) {
        analytics.trackEvent(
            eventType = GASAuthEvents.oauthVerifyEmailApiCalled,
            eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        )

        validateBaseUrl(verifyEmailUrl.toString())
        authTokenConfig.findDomainEntry(verifyEmailUrl.host)?.let {
            OAuthActivity.start(
                launcher = launcher,
                env = it.authEnvironment,
                requestCode = requestCode,
                baseUri = verifyEmailUrl,
            )
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    /**
     * The reverification URI is built from the domain entry and the given aaId; the caller
     * supplies the environment directly.
     */
    override fun startEmailReverification(launcher: Launcher, aaId: String, authEnvironment: AuthEnvironment, requestCode: Int) {
        analytics.trackEvent(
            eventType = GASAuthEvents.oauthEmailReverificationApiCalled,
            eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        )

        authTokenConfig.findDomainEntry(authEnvironment)?.let {
            val startUri = authTokenConfig.reverifyEmailBaseUri(it, aaId)
            OAuthActivity.start(
                launcher = launcher,
                env = authEnvironment,
                requestCode = requestCode,
                baseUri = startUri,
            )
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    /**
     * Looks up the configuration by the reset URL's host, as startVerifyEmail does.
     */
    override fun startPasswordReset(launcher: Launcher, passwordResetUrl: Uri, requestCode: Int) {
        analytics.trackEvent(
            eventType = GASAuthEvents.oauthPasswordResetApiCalled,
            eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH,
        )

        validateBaseUrl(passwordResetUrl.toString())
        authTokenConfig.findDomainEntry(passwordResetUrl.host)?.let {
            // An entry whose authEnvironment is null is rejected with the same message as a
            // missing entry.
            OAuthActivity.start(
                launcher = launcher,
                env = it.authEnvironment ?: throw IllegalArgumentException("No config for specified environment"),
                requestCode = requestCode,
                baseUri = passwordResetUrl,
            )
        } ?: throw IllegalArgumentException("No config for specified environment")
    }

    /**
     * Errors are emitted through the returned Single rather than thrown, so callers handle them
     * when they subscribe.
     */
    override fun getFreshOAuthTokens(
        authEnvironment: AuthEnvironment,
        oauthToken: AuthTokenOAuth,
        callerName: String,
    ): Single<AuthTokenOAuth> {
        return when (oauthToken.refreshToken) {
            // A token without a refresh token cannot be refreshed; the event records that this
            // case happened before the error is returned.
            null -> {
                analytics.trackEvent(
                    eventType = GASAuthEvents.oauthRefreshTokensApiMissingRefreshToken,
                    eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH
                )
                Single.error(IllegalArgumentException("Refresh token cannot be null"))
            }

            else -> authTokenConfig.findDomainEntry(authEnvironment)?.let {
                // An account id that resolves to null skips App Trust and uses a plain refresh.
                val accountId = AuthTokenOAuthExtensions(analytics) { oauthToken.accountId.getOrNull() }
                // App Trust runs only when all three checks pass: not an instant app, a known
                // account id, and a device policy that asks for it for this account.
                if (
                    !context.packageManager.isInstantApp &&
                    accountId != null &&
                    devicePolicy.shouldEngageAppTrust(accountId)
                ) {
                    performAppTrustValidation(
                        refreshToken = oauthToken.refreshToken,
                        domainConfig = it,
                        authEnvironment = authEnvironment,
                        callerName = callerName
                    )
                } else {
                    // This plain refresh passes neither a caller context nor an attestation token,
                    // unlike the App Trust path.
                    oauthUseCase.refreshOAuthTokens(it.oauthRestEndpoint, it.oauthClientId, oauthToken.refreshToken)
                }
            }
                ?: Single.error(IllegalArgumentException("No config for specified environment"))
        }
    }

    /**
     * Mirrors getFreshOAuthTokens: a missing refresh token or a missing configuration both become
     * a Single error.
     */
    override fun revokeOAuthTokens(
        authEnvironment: AuthEnvironment,
        oauthToken: AuthTokenOAuth,
        reason: String,
    ): Single<Void?> {
        return when (oauthToken.refreshToken) {
            null -> {
                analytics.trackEvent(
                    eventType = GASAuthEvents.oauthLogoutApiMissingRefreshToken,
                    eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH
                )
                Single.error(IllegalArgumentException("Refresh token cannot be null"))
            }
            else -> {
                // The revoke event carries the caller's reason and is sent before the
                // configuration lookup, so it is recorded even when no domain entry exists.
                analytics.trackPlatformEvent(
                    eventType = GASAuthEvents.oauthRevokeTokensApiCalled,
                    eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + ("reason" to reason),
                )

                authTokenConfig.findDomainEntry(authEnvironment)?.let {
                    oauthUseCase.logoutOAuth(it.oauthRestEndpoint, it.oauthClientId, oauthToken.refreshToken)
                }
                    ?: Single.error(IllegalArgumentException("No config for specified environment"))
            }
        }
    }

    /**
     * When the launcher has no context nothing starts and the call just returns Unit; the state
     * and code are passed to OAuthActivity unchanged.
     */
    override fun forwardToOAuthFromInstantApp(launcher: Launcher, state: String, code: String) = launcher.context?.let {
        OAuthActivity.start(
            context = it,
            state = state,
            code = code
        )
    } ?: Unit

    /**
     * Starts the screen with the given context, not a launcher, so no request code or result comes
     * back.
     */
    override fun manageBrowserSessions(context: Context, authEnvironment: AuthEnvironment) {
        analytics.trackPlatformEvent(GASAuthEvents.manageBrowserSessionApiCalledFromAuthToken)
        ManageBrowserSessionActivity.start(context, authEnvironment)
    }

    /**
     * Delegates entirely to the injected comparator; ignoreCase and a null againstEmail are
     * handled there.
     */
    override fun validate(emailAddress: String, againstEmail: String?, ignoreCase: Boolean): Boolean {
        return emailAddressComparator.validate(emailAddress, againstEmail, ignoreCase)
    }

    /**
     * Suspends until the injected ExpandScope returns the new token for the environment and
     * refresh token.
     */
    override suspend fun expandScope(environment: AuthEnvironment, refreshToken: String): AuthTokenOAuth {
        return expandScope.invoke(environment, refreshToken)
    }

    /**
     * Chains two network steps: first fetches an App Trust token for the client id, then refreshes
     * the OAuth tokens with that token attached.
     */
    private fun performAppTrustValidation(
        refreshToken: String,
        domainConfig: AuthTokenDomainConfig,
        authEnvironment: AuthEnvironment,
        callerName: String,
    ): Single<AuthTokenOAuth> {
        // The environment is mapped to its App Trust counterpart, and the token is requested for
        // the same OAuth client the refresh will use.
        val appTrustTokenObservable = appTrustModuleApi.getAppTrustTokenRx(
            environment = authEnvironment.getAppTrustEnvironment(),
            oauthClientId = domainConfig.oauthClientId
        )

        // flatMap makes the refresh start only after the App Trust result arrives; both outcomes
        // return a Single, so the chain yields exactly one token or one error.
        return appTrustTokenObservable.flatMap {
            when (it) {
                is Result.Success -> {
                    // Records the caller name so the use case can report which caller started this
                    // refresh.
                    val tokenUseCaseContext = TokenUseCaseContext(GASAuthEvents.AuthScreen.MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN, callerName)
                    // The attestation token is sent with a fixed token type next to the usual
                    // refresh parameters.
                    return@flatMap oauthUseCase.refreshOAuthTokens(
                        baseUrl = domainConfig.oauthRestEndpoint,
                        clientId = domainConfig.oauthClientId,
                        refreshToken = refreshToken,
                        context = tokenUseCaseContext,
                        appTrustTokenType = "urn:atlassian:attestation:client",
                        appTrustToken = it.value
                    )
                }
                is Result.Error -> {
                    // An App Trust failure never reaches the token endpoint; it becomes a
                    // TokenError whose category names App Trust as the failing dependency and
                    // whose cause is kept.
                    return@flatMap Single.error(
                        TokenError(
                            it.cause.convertAppTrustErrorTypeToTokenError(),
                            it.cause,
                            null,
                            null,
                            ErrorCategory.Dependency(Dependency.AppTrust),
                        )
                    )
                }
            }
        }
    }

    /**
     * Parses the string only as a check: a syntax error is logged under TAG and then swallowed, so
     * callers go on with the same URL.
     */
    private fun validateBaseUrl(baseUrl: String) {
        try {
            URI(baseUrl)
        } catch (exception: URISyntaxException) {
            Sawyer.unsafe.wtf(TAG, exception, "base url syntax is invalid")
        }
    }

    companion object {
        private const val TAG = "AuthTokenModule"
    }
}
