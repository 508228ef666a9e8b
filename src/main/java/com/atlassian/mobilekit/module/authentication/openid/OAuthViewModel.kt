/*
 * Turns the per-request OAuthData held by the repository into the OAuthStep the sign-in screen
 * should act on, and records analytics for each outcome. transform checks the data's flags in a
 * fixed order: not started, canceled, error, code received but tokens not yet requested, then a
 * token response. Starting builds a PKCE authorization URL, which is placed in the "continue"
 * parameter of a base URI when one is given. The open callback methods push browser, compliance
 * and error results into the repository under the request id from forRequest; transform maps that
 * repository data to steps. When MAM is enabled, a token response becomes OAuthComplete only once
 * device compliance and app trust allow it.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.EMAIL_MISMATCH
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.INVALID_TOKEN_ERROR
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.NO_BROWSER_FOUND_PERSONAL_PROFILE
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.NO_BROWSER_FOUND_WORK_PROFILE
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.UNKNOWN_ERROR
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.UNSUPPORTED_BROWSER
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.tokens.AuthEmailValidationStrategy
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuthExtensions
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.tokens.getAccountId
import com.atlassian.mobilekit.module.authentication.tokens.idTokenEmail
import com.atlassian.mobilekit.module.authentication.tokens.isEmailVerified
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.util.Locale

/**
 * Context is used both to detect an instant app and to build that case's redirect URL.
 * getDeviceBrowsers is invoked for each start and each browser analytics map, so its result is
 * never cached here.
 */
open class OAuthViewModel(
    private val tokenConfig: AuthTokenConfig,
    override val repo: OAuthRepository,
    private val authAnalytics: AuthAnalytics,
    private val devicePolicy: DevicePolicyApi,
    private val deviceComplianceModuleApi: DeviceComplianceModuleApi,
    private val mdmInfo: MDMInfo,
    private val context: Context,
    private val getDeviceBrowsers: GetDeviceBrowsers
) : AbstractLiveDataViewModel<OAuthFlowRequest, OAuthData, OAuthStep>() {

    companion object {
        const val TAG = "OAuthViewModel"
        /**
         * Only these query parameter names are passed to logQueryParams when an unexpected
         * callback URL is reported, so other parameters stay out of the analytics error string.
         */
        val allowedQueryParams =
            listOf(
                "error",
                "error_description",
                "state",
                "code"
            )
    }

    override fun onErrorAcknowledged() {
        // No errors to acknowledge in OAuth view model
    }

    /**
     * Branch order decides the step. authCanceled, errorOccurred and the code check are only
     * reached once authStarted is true. For example, authStarted=true, authCanceled=false,
     * errorOccurred=false, tokensRequested=false and code="abc" requests tokens and returns
     * OAuthFetchingTokens, even if a response is also set.
     */
    @Suppress("ReturnCount", "LongMethod")
    override fun transform(data: OAuthData): OAuthStep {

        if (!data.authStarted) {
            // Without a domain entry for the environment no authorization endpoint or client id
            // exists, so the flow cannot start.
            val config = tokenConfig.findDomainEntry(data.env)
            return if (config != null) {
                // A new code verifier and challenge are generated each time this branch runs, so
                // each OAuthStart carries its own pair.
                val oAuthStartDetails = getOAuthStartDetails(
                    tokenConfig = tokenConfig,
                    domainConfig = config,
                    baseUri = data.baseUri,
                    oauthFlowType = data.oauthFlowType,
                    optParams = data.optParams,
                )
                trackOAuthScreenEvent(
                    baseUriAnalytics = getAnalyticsForBaseUri(config, data.baseUri),
                    optParams = data.optParams
                )
                oAuthStartDetails
            } else {
                authAnalytics.trackEvent(
                    eventType = GASAuthEvents.oauthDomainNotFound,
                    eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH
                )
                // The task failure reports a Contract/InvalidConfiguration category, while the
                // step returned to the UI carries an Internal category.
                authAnalytics.taskFail(
                    taskId = GASAuthEvents.AuthTaskId.OAUTH_FLOW,
                    html = "Domain information not found",
                    errorCategory = ErrorCategory.Contract(
                        dependency = Dependency.InvalidConfiguration
                    )
                )
                Sawyer.safe.wtf(TAG, IllegalStateException("Domain information not found"), "Domain information not found")
                return OAuthErrorOccurred(
                    TokenError(
                        UNKNOWN_ERROR,
                        error = null,
                        html = null,
                        errorCategory = ErrorCategory.Internal
                    )
                )
            }
        } else if (data.authCanceled) {
            authAnalytics.trackEvent(
                eventType = GASAuthEvents.oauthSignInCanceled,
                eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH
            )
            authAnalytics.taskAbort(taskId = GASAuthEvents.AuthTaskId.OAUTH_FLOW)
            return OAuthCanceled
        } else if (data.errorOccurred) {
            // A missing error object is still reported to the UI, replaced by a generic
            // UNKNOWN_ERROR with an Internal category.
            trackErrorEvent(data.error)
            return OAuthErrorOccurred(
                data.error ?: TokenError(
                    UNKNOWN_ERROR,
                    error = null,
                    html = null,
                    errorCategory = ErrorCategory.Internal
                )
            )
        } else if (!data.tokensRequested && !data.code.isNullOrEmpty()) {
            // A code is enough to request tokens. The tokensRequested flag keeps this from
            // matching again once the request has been recorded.
            authAnalytics.trackEvent(
                eventType = GASAuthEvents.oauthFetchingTokensEvent,
                eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH
            )
            getOAuthTokens(data.requestId)
            return OAuthFetchingTokens
        }

        // A response is only handled when no earlier branch returned, which means auth has started
        // and there is no cancel, no error and no pending code exchange.
        data.response?.let { response ->
            return handleOAuthCompletion(response, data.complianceStatus, data.appTrustEngagementStatus, data.env)
        }

        // Any other state, such as a started flow still waiting for its callback, produces no UI
        // action.
        return OAuthNoOp
    }

    private fun handleOAuthCompletion(
        response: AuthTokenOAuth,
        complianceStatus: ComplianceVerificationStatus,
        appTrustStatus: AppTrustEngagementStatus,
        env: AuthEnvironment
    ): OAuthStep {
        // Without MAM, the compliance and app-trust statuses are ignored and the response
        // completes sign-in at once.
        if (!devicePolicy.isMAMEnabled) {
            trackOAuthSuccessfulEvent(response)
            return OAuthComplete(response)
        }

        return handleMAMFlows(response, complianceStatus, appTrustStatus, env)
    }

    private fun handleMAMFlows(
        response: AuthTokenOAuth,
        complianceStatus: ComplianceVerificationStatus,
        appTrustStatus: AppTrustEngagementStatus,
        env: AuthEnvironment
    ): OAuthStep {
        // Account id extraction failures become null through getOrNull. A null id only matters
        // when compliance verification must start.
        val accountId = AuthTokenOAuthExtensions(authAnalytics) {
            getAccountId(response).getOrNull()
        }
        // Completion needs compliance SUCCESS together with app trust COMPLETE or NOT_REQUIRED.
        // SUCCESS with app trust STARTED fails this check and the CANCELED and NONE checks, so it
        // returns OAuthAppTrustStarted.
        return if (complianceStatus == ComplianceVerificationStatus.SUCCESS &&
            (appTrustStatus == AppTrustEngagementStatus.COMPLETE || appTrustStatus == AppTrustEngagementStatus.NOT_REQUIRED)
        ) {
            trackOAuthSuccessfulEvent(response)
            OAuthComplete(response)
        } else if (complianceStatus == ComplianceVerificationStatus.CANCELED) {
            OAuthCanceled
        } else if (complianceStatus == ComplianceVerificationStatus.NONE) {
            // Compliance verification is keyed by account id, so a token without one yields
            // INVALID_TOKEN_ERROR under the AppTrust contract dependency.
            if (accountId != null) {
                OAuthStartComplianceVerification(
                    accountId,
                    getDeviceComplianceEnvironment(env),
                    response.authenticationHeaders,
                    deviceComplianceModuleApi
                )
            } else {
                OAuthErrorOccurred(
                    TokenError(
                        errorType = INVALID_TOKEN_ERROR,
                        error = null,
                        html = null,
                        errorCategory = ErrorCategory.Contract(
                            dependency = Dependency.AppTrust
                        )
                    )
                )
            }
        } else if (appTrustStatus == AppTrustEngagementStatus.STARTED) {
            OAuthAppTrustStarted
        } else {
            // Any other pairing of compliance and app-trust status returns a no-op step.
            OAuthNoOp
        }
    }

    private fun getOAuthTokens(requestId: String) {
        // The request id here is the same value that was sent as the OAuth "state" parameter,
        // which is why the repository looks tokens up by state.
        repo.getTokensForState(requestId)
    }

    private fun getOAuthStartDetails(
        tokenConfig: AuthTokenConfig,
        domainConfig: AuthTokenDomainConfig,
        baseUri: Uri?,
        oauthFlowType: OAuthFlowType?,
        optParams: OpenIdOptionalParams?
    ): OAuthStart {
        // The challenge goes into the URL, and the matching verifier travels in OAuthStart so the
        // caller can hand it back through oauthStarted for the token exchange.
        val codeVerifierUtils = CodeVerifierUtils()
        val startUrl = getStartUrl(codeVerifierUtils.generateCodeChallenge(), tokenConfig, domainConfig, baseUri, oauthFlowType, optParams)
        return OAuthStart(startUrl, codeVerifierUtils.codeVerifier, getDeviceBrowsers())
    }

    @Suppress("LongParameterList")
    private fun getStartUrl(
        codeChallenge: String,
        tokenConfig: AuthTokenConfig,
        tokenDomainConfig: AuthTokenDomainConfig,
        baseUri: Uri?,
        oauthFlowType: OAuthFlowType?,
        optParams: OpenIdOptionalParams?
    ): Uri {
        // Instant apps get a redirect URL built from the context rather than the configured
        // oauthRedirectUrl.
        val redirectUrl = if (isInstantApp()) {
            InstantAppRedirectUrlBuilder(tokenConfig, context).build()
        } else {
            tokenConfig.oauthRedirectUrl
        }

        // An account enforced by device policy overrides the caller's loginHint, and the
        // enforcement event is tracked only when the policy supplies a value.
        val enforceLoginAccount = devicePolicy.enforceLoginAccount?.also {
            authAnalytics.trackPlatformEvent(
                eventType = GASAuthEvents.enforcedLoginAccount
            )
        } ?: optParams?.loginHint

        // Scopes are joined with spaces, so ["openid", "email"] becomes "openid email".
        // tokenConfig.products.first() throws if the products list is empty, so at least one
        // product must be configured.
        val builder = Uri.parse(tokenDomainConfig.oauthAuthorizationEndpoint)
            .buildUpon()
            .appendQueryParameter("client_id", tokenDomainConfig.oauthClientId)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .appendQueryParameter("scope", tokenConfig.oauthScopes.joinToString(" "))
            .appendQueryParameter("audience", tokenDomainConfig.oauthAudience)
            .appendQueryParameter("state", getRequestId())
            .appendQueryParameter("code_challenge_method", "S256")
            .appendQueryParameter("code_challenge", codeChallenge)
            .appendQueryParameter("prompt", "select_account")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameterForBaseUri(
                baseUri != null,
                oauthFlowType,
                tokenConfig.products.first(),
                tokenConfig.emailValidationStrategy?.strategy
            )
            .appendQueryParameters(baseUri != null, enforceLoginAccount, optParams?.acrValues)

        // This is the full authorization URL, which is returned directly when there is no base
        // URI.
        val uri = builder.build()

        // With a base URI, its query is rebuilt without "continue" and "display", and the
        // authorization URL is then added as "continue" along with a base64 signup display. For
        // example, foo=1&continue=x becomes foo=1&continue=<auth url>&display=<encoded>.
        // getQueryParameter keeps only the first value of a repeated key.
        return baseUri?.buildUpon()
            ?.clearQuery()
            ?.also { origUriBuilder ->
                baseUri.queryParameterNames.forEach { key ->
                    if (key != "continue" && key != "display") {
                        origUriBuilder.appendQueryParameter(key, baseUri.getQueryParameter(key))
                    }
                }
            }
            ?.appendQueryParameter("continue", uri.toString())
            ?.appendQueryParameter(
                "display",
                LoginDisplay(
                    flow = "signup",
                    productId = tokenConfig.products.first(),
                    loginHint = null,
                    softVerifyRequired = tokenConfig.emailValidationStrategy?.strategy
                ).generateBase64EncodedString()
            )
            ?.build() ?: uri
    }

    /**
     * Open so that tests or subclasses can choose the redirect branch without a real
     * PackageManager.
     */
    internal open fun isInstantApp(): Boolean = context.packageManager.isInstantApp

    private fun trackErrorEvent(error: TokenError?) {
        // Only email-mismatch errors produce this extra event. Every other error is passed to the
        // UI without analytics here.
        if (error != null && EMAIL_MISMATCH == error.errorType) {
            authAnalytics.trackPlatformEvent(
                eventType = GASAuthEvents.enforceLoginAccountEmailMismatch
            )
        }
    }

    internal open fun getOAuthStepLiveData(
        requestId: String,
        env: AuthEnvironment,
        baseUri: Uri? = null,
        oauthFlowType: OAuthFlowType? = null,
        optParams: OpenIdOptionalParams? = null
    ): LiveData<OAuthStep> {
        // The flow request bundles every input that transform later reads through OAuthData, such
        // as env, baseUri, flow type and optional params.
        return getFlowData(OAuthFlowRequest(requestId, env, baseUri, oauthFlowType, optParams))
    }

    /*
        Tracks a successful login, including whether the user e-mail is verified
     */
    private fun trackOAuthSuccessfulEvent(response: AuthTokenOAuth) {
        val atlassianAccountId = getAtlassianAccountId(response)
        // email_verified is added only when the token states it. An unreadable claim leaves the
        // properties empty rather than failing.
        val eventProperties = AuthTokenOAuthExtensions(authAnalytics) {
            isEmailVerified(response).getOrNull()?.let {
                mapOf(
                    "email_verified" to it
                )
            }
        } ?: emptyMap()
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.OAUTH_FLOW)
        // The success event is attributed to the account when an id can be read from the token.
        // Otherwise it is sent without an account.
        atlassianAccountId?.let {
            authAnalytics.trackPlatformEvent(
                eventType = GASAuthEvents.oauthLoginSuccessful,
                atlassianAccountId = atlassianAccountId,
                eventSource = CurrentWorkspace(null),
                eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + eventProperties
            )
        } ?: run {
            authAnalytics.trackPlatformEvent(
                eventType = GASAuthEvents.oauthLoginSuccessful,
                eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + eventProperties
            )
        }
    }

    open fun oauthStarted(query: Uri, codeVerifier: String) {
        // forRequest supplies the request id as it, and the repository records the started state
        // together with the verifier.
        forRequest {
            repo.oauthStarted(it, query, codeVerifier)
        }
    }

    open fun checkIfOAuthCanceled() {
        forRequest {
            repo.checkIfOAuthCanceled(it)
        }
    }

    open fun unexpectedCallback(dataUri: Uri) {
        forRequest {
            // Only the allowed query parameters from the callback are logged, and the request is
            // then moved to an InvalidUrl contract error.
            val errorStr = "Unexpected callback url " + logQueryParams(dataUri, allowedQueryParams)
            authAnalytics.trackEvent(eventType = GASAuthEvents.oauthSetup, eventProperties = mapOf("error_str" to errorStr))
            repo.updateToError(
                requestId = it,
                error = TokenError(
                    errorType = UNKNOWN_ERROR,
                    error = null,
                    html = null,
                    errorCategory = ErrorCategory.Contract(
                        dependency = Dependency.InvalidUrl
                    )
                )
            )
        }
    }

    open fun complianceFailed() {
        forRequest {
            // A failed compliance check is treated as a failing AppTrust dependency, not as a
            // contract error like the missing account id case.
            repo.updateToError(
                requestId = it,
                error = TokenError(
                    errorType = UNKNOWN_ERROR,
                    error = null,
                    html = null,
                    errorCategory = ErrorCategory.Dependency(
                        dependency = Dependency.AppTrust
                    )
                )
            )
        }
    }

    open fun noBrowserFound() {
        forRequest {
            // A work profile owner decides whether the error says the work or the personal profile
            // has no browser.
            val tokenErrorType = if (null != mdmInfo.workProfileOwnerInfo) {
                NO_BROWSER_FOUND_WORK_PROFILE
            } else {
                NO_BROWSER_FOUND_PERSONAL_PROFILE
            }
            authAnalytics.trackEvent(
                eventType = GASAuthEvents.oauthNoBrowserFound,
                eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + mdmInfo.getProfileProperties()
            )
            repo.updateToError(
                requestId = it,
                error = TokenError(
                    errorType = tokenErrorType,
                    error = null,
                    html = "no browser found",
                    errorCategory = ErrorCategory.Dependency(Dependency.System)
                )
            )
        }
    }

    open fun unsupportedBrowserFound(packageName: String) {
        forRequest {
            // The event method runs its own forRequest block, nested inside this one.
            trackUnsupportedBrowserFoundEvent(packageName)
            repo.updateToError(
                requestId = it,
                error = TokenError(
                    errorType = UNSUPPORTED_BROWSER,
                    error = null,
                    html = "unsupported browser",
                    errorCategory = ErrorCategory.Dependency(Dependency.System)
                )
            )
        }
    }

    open fun browserLaunched(packageName: String) {
        forRequest {
            // Only analytics are recorded here. The flow's state in the repository is left
            // unchanged.
            authAnalytics.trackPlatformEvent(
                eventType = GASAuthEvents.oauthBrowserLaunched,
                eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + mapOf(
                    "packageName" to packageName
                ) + mdmInfo.getProfileProperties()
            )
        }
    }

    open fun trackUnsupportedBrowserFoundEvent(packageName: String) {
        forRequest {
            // The current browser list and any forced browser are attached so unsupported-browser
            // reports show what was available.
            authAnalytics.trackPlatformEvent(
                eventType = GASAuthEvents.oauthUnsupportedBrowserFound,
                eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + mapOf("packageName" to packageName) + getBrowserAnalytics()
            )
        }
    }

    open fun updateComplianceStatus(deviceCompliantStatus: ComplianceVerificationStatus) {
        forRequest {
            repo.updateComplianceStatus(it, deviceCompliantStatus)
        }
    }

    open fun updateCodeForState(requestId: String, code: String): Pair<AuthEnvironment, Uri?>? {
        // Unlike the other callbacks, this one uses the caller's request id (the OAuth state)
        // instead of forRequest, and returns the repository's environment and base URI pair, or
        // null.
        return repo.updateCodeForState(requestId, code)
    }

    private fun getDeviceComplianceEnvironment(authEnvironment: AuthEnvironment): DeviceComplianceEnvironment {
        // Only STG and DEV have their own compliance environments. Every other auth environment
        // maps to PROD.
        return when (authEnvironment) {
            AuthEnvironment.STG -> DeviceComplianceEnvironment.STG
            AuthEnvironment.DEV -> DeviceComplianceEnvironment.DEV
            else -> DeviceComplianceEnvironment.PROD
        }
    }

    /*
        Extracts the account ID from the token response
     */
    private fun getAtlassianAccountId(response: AuthTokenOAuth): AtlassianAccountId? {
        return AuthTokenOAuthExtensions(authAnalytics) {
            // A missing email claim becomes an empty string, so an account id alone is enough to
            // build the analytics id.
            getAccountId(response).getOrNull()?.let { AtlassianAccountId(it, response.idTokenEmail.getOrNull().orEmpty()) }
        }
    }

    private fun trackOAuthScreenEvent(
        baseUriAnalytics: Map<String, Any>?,
        optParams: OpenIdOptionalParams?
    ) {
        val eventProperties = mutableMapOf<String, Any>().also {
            // soft_verify_req is 1 for SOFT and 0 for HARD, and it is left out when no strategy is
            // configured.
            when (tokenConfig.emailValidationStrategy) {
                AuthEmailValidationStrategy.SOFT -> it.put("soft_verify_req", 1)
                AuthEmailValidationStrategy.HARD -> it.put("soft_verify_req", 0)
                else -> Unit
            }
            baseUriAnalytics?.let { props ->
                it.putAll(props)
            }
            // Any non-empty acr_values marks the screen event as a step-up login.
            if (!optParams?.acrValues.isNullOrEmpty()) {
                it["stepUp"] = true
            }
            it.putAll(getBrowserAnalytics())
        }

        authAnalytics.trackEvent(
            eventType = GASAuthEvents.oauthScreenEvent,
            eventProperties = AuthAnalytics.TOKEN_EVENT_PROPERTIES_OAUTH + eventProperties
        )
    }

    private fun getAnalyticsForBaseUri(domainConfig: AuthTokenDomainConfig, baseUri: Uri?): Map<String, String>? {
        // The fixed path fragments are checked first and in order, so a path containing both
        // "invite" and "verify-email" reports "invite". The configured suffixes are tried only if
        // none of the fragments match, and a null base URI or path returns null.
        baseUri?.path?.let { path ->
            if (path.contains("invite")) {
                return mapOf("start_with" to "invite")
            }
            if (path.contains("verify-email")) {
                return mapOf("start_with" to "verify-email")
            }
            if (path.contains("signup/welcome")) {
                return mapOf("start_with" to "signup/welcome")
            }
            if (path.contains("login/changepassword")) {
                return mapOf("start_with" to "login/changepassword")
            }
            // Each suffix is cut at "?" so only its path part is matched; "signup?x=1" matches
            // paths ending in "signup". Two suffixes with the same path share one key, and the
            // later assignment wins.
            val domainConfigPathsToPathNames = mutableMapOf<String, String>().also {
                it[domainConfig.signupSuffix.split("?")[0]] = "signup"
                it[domainConfig.loginWithAppleSuffix.split("?")[0]] = "APPLE".lowercase(Locale.US)
                it[domainConfig.loginWithGoogleSuffix.split("?")[0]] = "GOOGLE".lowercase(Locale.US)
                it[domainConfig.loginWithMicrosoftSuffix.split("?")[0]] = "MICROSOFT".lowercase(Locale.US)
                it[domainConfig.loginWithSlackSuffix.split("?")[0]] = "SLACK".lowercase(Locale.US)
            }
            domainConfigPathsToPathNames.forEach { (key, value) ->
                if (path.endsWith(key)) {
                    return mapOf("start_with" to value)
                }
            }
        }
        return null
    }

    private fun getBrowserAnalytics(): Map<String, Any> {
        // getDeviceBrowsers returns a forced browser, which may be null, and the list of device
        // browsers. Each entry is added only when present, so the map can be empty.
        val (forcedBrowser, browserList) = getDeviceBrowsers()
        return buildMap<String, Any> {
            forcedBrowser?.let {
                this["forced_browser"] = it
            }
            if (browserList.isNotEmpty()) {
                this["browser_list"] = browserList.map { it.packageName }
            }
        }
    }
}
