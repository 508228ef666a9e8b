/*
 * Keeps one OAuthData entry per request id and moves it through an OAuth login: the web query and
 * code verifier are recorded, the authorization code is attached, and the code is exchanged for
 * access, id and refresh tokens. Received tokens are checked against a step-up login hint or a
 * device-policy enforced account, and on a mismatch the entry is marked as errored and its refresh
 * token is revoked. When device compliance succeeds and the device policy asks for it, an
 * app-trust token is fetched on a coroutine and used to refresh the tokens; a failure there also
 * marks the entry errored and revokes. Network calls are Rx streams subscribed on the io scheduler
 * and, except revocation, observed on main, with results written back through update or
 * updateAsync. oauthStarted and updateCodeForState must run before getTokensForState, because the
 * exchange reads the stored query, code verifier and code.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.annotation.SuppressLint
import android.net.Uri
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.convertAppTrustErrorTypeToTokenError
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.getAppTrustEnvironment
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase
import com.atlassian.mobilekit.module.authentication.provider.TokenUseCaseContext
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuthExtensions
import com.atlassian.mobilekit.module.authentication.tokens.accountId
import com.atlassian.mobilekit.module.authentication.tokens.idTokenEmail
import com.atlassian.mobilekit.module.authentication.utils.EmailAddressComparator
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.module.authentication.utils.retryWithDelay
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import rx.Scheduler

/** Repository for OAuth flows. */
open class OAuthRepository internal constructor(
    private val oauthUseCase: OAuthUseCase,
    internal val authTokenAnalytics: AuthAnalytics,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    internal val devicePolicy: DevicePolicyApi,
    internal val emailAddressComparator: EmailAddressComparator,
    private val appTrustModuleApi: AppTrustModuleApi,
    private val dispatcherProvider: DispatcherProvider,
    private val timeouts: Timeouts
) : AbstractLiveDataRepository<OAuthFlowRequest, OAuthData>(KEY_AUTHTOKEN_OAUTH_REPO) {

    /**
     * INACTIVE_USER_MESSAGE is matched against the error_description of a 401 body to decide
     * whether a token exchange is retried; the three revoke reasons are sent as the "reason"
     * attribute of the revoke-tokens analytics event.
     */
    companion object {
        private const val INACTIVE_USER_MESSAGE = "User is inactive"
        const val KEY_AUTHTOKEN_OAUTH_REPO = "KEY_AUTHTOKEN_OAUTH_REPO"
        const val TAG = "OAuthRepository"
        const val APP_TRUST_REVOKE_REASON = "appTrustFailed"
        const val ENFORCE_LOGIN_ACCOUNT_REVOKE_REASON = "enforceLoginAccountEmailMismatch"
        const val STEP_UP_REVOKE_REASON = "stepUpEmailMismatch"
    }

    /**
     * A new entry carries only the request's id, environment, base URI, flow type and optional
     * params; every progress flag, the code, the tokens and the statuses start at the OAuthData
     * defaults.
     */
    override fun buildNewEntry(request: OAuthFlowRequest) =
        OAuthData(request.requestId, request.env, request.baseUri, request.oauthFlowType, request.optParams)

    /**
     * Runs when a request arrives for an id that already has an entry; only after restoration does
     * it look for an app-trust engagement that had started but not finished.
     */
    override fun entryExists(request: OAuthFlowRequest) {
        if (!isRestored()) return

        // Compliance SUCCESS with engagement still STARTED means the app-trust token was never
        // obtained, so the engagement is launched again; the entry itself is returned unchanged.
        updateAsync(request.requestId) { stateData ->
            if (stateData.complianceStatus == ComplianceVerificationStatus.SUCCESS &&
                stateData.appTrustEngagementStatus == AppTrustEngagementStatus.STARTED
            ) {
                startAppTrustEngagement(requestId = request.requestId)
            }

            stateData
        }
    }

    /**
     * Opens the OAUTH_FLOW analytics task that updateCodeForState and updateToError later report
     * as failed.
     */
    override fun newEntrySaved(request: OAuthFlowRequest) {
        authTokenAnalytics.taskStart(GASAuthEvents.AuthTaskId.OAUTH_FLOW)
    }

    override fun retry(data: OAuthData) {
        /* no-op */
    }

    /** mark the oauth state as started registering the web page query string along with the code verifier */
    open fun oauthStarted(requestId: String, query: Uri, codeVerifier: String) {
        // authStarted makes the entry count as in progress; query is later parsed for base URL,
        // client_id and redirect_uri, and codeVerifier is sent with the code exchange.
        update(requestId) { stateData ->
            stateData.copy(authStarted = true, query = query, codeVerifier = codeVerifier)
        }
    }

    /** update the oauth state with the authorization code returned from the server */
    open fun updateCodeForState(requestId: String, code: String): Pair<AuthEnvironment, Uri?>? {
        // These locals are filled inside the update and withMap lambdas and read after them, which
        // is why they are vars declared outside.
        var entryCount = 0
        val expectedStateList = mutableListOf<String>()
        var envUri: Pair<AuthEnvironment, Uri?>? = null
        // Only the first code is accepted: if the entry already has a non-empty code it is
        // returned untouched and envUri stays null.
        update(requestId) { stateData ->
            if (stateData.code.isNullOrEmpty()) {
                envUri = Pair(stateData.env, stateData.baseUri)
                stateData.copy(authStarted = true, code = code)
            } else stateData
        }
        // A non-null envUri means the code was stored, so the caller gets the entry's environment
        // and base URI and the mismatch reporting below is skipped.
        envUri?.let { return it }

        // Reaching here means the code was not stored for requestId, so the ids of all in-progress
        // entries are reported; for example, getting "b" while "a" and "c" are in progress gives
        // error_reason "Got b , expected: a,c".
        withMap { state ->
            entryCount = state.size
            for (value in state.values) {
                if (isInProgress(value)) {
                    expectedStateList.add(value.requestId)
                }
            }
            authTokenAnalytics.trackEvent(
                GASAuthEvents.oauthSetup,
                mutableMapOf<String, Any?>(
                    "entry_count" to entryCount,
                    "error_reason" to "Got $requestId , expected: ${expectedStateList.joinToString(",")}"
                )
            )

            authTokenAnalytics.taskFail(
                GASAuthEvents.AuthTaskId.OAUTH_FLOW,
                "Got $requestId , expected: ${expectedStateList.joinToString(",")}",
                ErrorCategory.Contract(Dependency.OAuthFlow)
            )
        }
        // Null tells the caller the code could not be matched to an entry awaiting one.
        return null
    }

    /** save in the state that the user closed the web page without doing anything */
    open fun checkIfOAuthCanceled(requestId: String) {
        // A cancel is recorded only when the login started, produced no code and had no error; for
        // example, an entry that already has a code keeps authCanceled false.
        update(requestId) { stateData ->
            if (stateData.authStarted && stateData.code.isNullOrEmpty() && !stateData.errorOccurred) {
                stateData.copy(authCanceled = true)
            } else stateData
        }
    }

    /** update the oauth state to let the manager know it is ready to get access and id tokens from the server
     * for this request */
    open fun getTokensForState(requestId: String) {
        // updatedData is captured from inside the update lambda; if that lambda does not run it
        // stays null and no token request is made.
        var updatedData: OAuthData? = null
        update(requestId) { stateData ->
            stateData.copy(tokensRequested = true).also { updatedData = it }
        }

        val data = updatedData ?: return
        // The copy with tokensRequested set is passed on, so getTokens reads the query, code
        // verifier and code stored by the earlier calls.
        getTokens(requestId, data)
    }

    /** update the oauth state to error for this request */
    open fun updateToError(requestId: String, error: TokenError) {
        // The OAUTH_FLOW task failure is reported inside the update lambda, alongside setting
        // errorOccurred and the error.
        update(requestId) { stateData ->
            authTokenAnalytics.taskFail(
                GASAuthEvents.AuthTaskId.OAUTH_FLOW,
                "Error retrieving oauth tokens",
                error
            )
            stateData.copy(errorOccurred = true, error = error)
        }
    }

    /** update the oauth state with the device compliant result status their associated call to action */
    open fun updateComplianceStatus(requestId: String, deviceCompliantStatus: ComplianceVerificationStatus) {
        // Only SUCCESS can start app trust; any other status is stored and the engagement status
        // is left as it was.
        update(requestId) { stateData ->
            when (deviceCompliantStatus) {
                ComplianceVerificationStatus.SUCCESS -> {
                    // The account id is read from the tokens already stored on the entry; when
                    // none can be derived, app trust is not engaged.
                    val accountId = AuthTokenOAuthExtensions(authTokenAnalytics) { stateData.response?.accountId?.getOrNull() }
                    val shouldEngageAppTrust = accountId != null && devicePolicy.shouldEngageAppTrust(accountId)
                    val appTrustStatus = if (shouldEngageAppTrust) {
                        // The engagement is launched before the STARTED status is written, and its
                        // results are written later through updateAsync.
                        startAppTrustEngagement(requestId)
                        AppTrustEngagementStatus.STARTED
                    } else {
                        AppTrustEngagementStatus.NOT_REQUIRED
                    }

                    stateData.copy(
                        complianceStatus = deviceCompliantStatus,
                        appTrustEngagementStatus = appTrustStatus
                    )
                }
                else -> {
                    stateData.copy(complianceStatus = deviceCompliantStatus)
                }
            }
        }
    }

    /** start engaging with the app trust service in order to get a token for this request */
    internal fun startAppTrustEngagement(requestId: String) {
        // Without stored tokens or the original query there is no refresh token to exchange and no
        // client_id, so the entry is marked with an UNKNOWN_ERROR contract error instead.
        with(requestId) { data ->
            val query = data.query
            val tokenResponse = data.response
            if (tokenResponse == null || query == null) {
                updateToErrorAsync(
                    requestId = requestId,
                    error = TokenError(
                        TokenError.Type.UNKNOWN_ERROR,
                        null,
                        null,
                        errorCategory = ErrorCategory.Contract(Dependency.AppTrust)
                    )
                )
                return@with
            }

            // The login URI gives both the base URL used for the refresh call and the client_id
            // used for the app-trust token and the refresh.
            val loginUri = getLoginUri(query)
            val baseUrl = getBaseUrl(loginUri)
            val clientId = getClientId(loginUri)!!
            handleAppTrustRequestAsync(
                requestId = requestId,
                previousTokens = tokenResponse,
                baseUrl = baseUrl,
                clientId = clientId,
                authEnvironment = data.env
            )
        }
    }

    /** engage with the app trust service to get a token to complete the oauth login. On error it means that this device is not allowed to continue */
    private fun handleAppTrustRequestAsync(
        requestId: String,
        previousTokens: AuthTokenOAuth,
        baseUrl: String,
        clientId: String,
        authEnvironment: AuthEnvironment
    ) {
        // Runs on a new scope on the io dispatcher, so state changes from here go through the
        // async update helpers.
        CoroutineScope(dispatcherProvider.io).launch {
            // The app-trust token is requested for the app-trust environment derived from the
            // entry's environment and for the login's client_id.
            val tokenResult = appTrustModuleApi.getAppTrustToken(authEnvironment.getAppTrustEnvironment(), clientId)
            if (tokenResult is Result.Success) {
                authTokenAnalytics.trackPlatformEvent(GASAuthEvents.appTrustSuccess)
                // The app-trust token is handed to the refresh call, which replaces the stored
                // tokens on success.
                getRefreshTokens(requestId, previousTokens, baseUrl, clientId, tokenResult.value)
            } else if (tokenResult is Result.Error) {
                authTokenAnalytics.trackPlatformEvent(
                    GASAuthEvents.appTrustFail,
                    mutableMapOf<String, String>().apply {
                        // The failure event carries the cause's message, or its class's simple
                        // name when the message is null.
                        put("error_str", tokenResult.cause.message ?: tokenResult.cause::class.java.simpleName)
                    }
                )

                // The error type is converted from the app-trust cause, which is kept as the
                // error's cause and categorised as an AppTrust dependency error.
                val tokenError = TokenError(
                    tokenResult.cause.convertAppTrustErrorTypeToTokenError(),
                    tokenResult.cause,
                    null,
                    errorCategory = ErrorCategory.Dependency(Dependency.AppTrust)
                )
                Sawyer.unsafe.e(TAG, tokenError, "Error retrieving appTrust JWT")
                // App-trust failure means the device may not continue, so the tokens already
                // issued are revoked as well as the entry being marked errored.
                handleAppTrustErrorAndRevokeTokensAsync(requestId, tokenError)
            }
        }
    }

    /** process a new access token and id token pair for this request. Checks if the parameters for the request imply the email on the tokens has
     * to match an specific one */
    private fun updateTokensState(requestId: String, tokenResponse: OAuthTokenResponse) {
        // Email checks are made against the entry as it is now; the result is then written in a
        // separate update below.
        with(requestId) { stateData ->
            val receivedAuthTokenOAuth = AuthTokenOAuth(
                accessToken = tokenResponse.accessToken,
                idToken = tokenResponse.idToken,
                refreshToken = tokenResponse.refreshToken
            )

            var receivedTokenError: TokenError? = null
            var revokeReason: String? = null
            // A non-null enforceLoginAccount from the device policy requires the token's email to
            // match that account.
            val requiredEnforcedLoginAccount = devicePolicy.enforceLoginAccount
            val emailFromResponseIdToken = AuthTokenOAuthExtensions(authTokenAnalytics) { receivedAuthTokenOAuth.idTokenEmail.getOrNull() }
            val originalLoginHint = stateData.optParams?.loginHint
            // A non-empty acrValues marks the request as a step-up.
            val isStepUp = stateData.optParams?.acrValues.isNullOrEmpty().not()
            // The step-up check comes first; if it matches, the enforced account is not checked,
            // and a step-up with an empty login hint falls through to the enforced-account check.
            // With neither condition there is no error and the tokens are simply stored.
            when {
                // Mismatch example: a step-up whose login hint differs from the id token's email,
                // as judged by the comparator, yields STEP_UP_EMAIL_MISMATCH with the login hint
                // attached and reason stepUpEmailMismatch.
                isStepUp && originalLoginHint?.isNotEmpty() == true && !emailAddressComparator.validate(originalLoginHint, emailFromResponseIdToken) -> {
                    receivedTokenError = TokenError(
                        TokenError.Type.STEP_UP_EMAIL_MISMATCH,
                        null,
                        originalLoginHint,
                        null,
                        ErrorCategory.Contract(Dependency.AppTrust)
                    )
                    revokeReason = STEP_UP_REVOKE_REASON
                }
                requiredEnforcedLoginAccount != null ->
                    if (!emailAddressComparator.validate(requiredEnforcedLoginAccount, emailFromResponseIdToken)) {
                        receivedTokenError = TokenError(
                            TokenError.Type.EMAIL_MISMATCH,
                            null,
                            requiredEnforcedLoginAccount,
                            null,
                            ErrorCategory.Contract(Dependency.AppTrust)
                        )
                        revokeReason = ENFORCE_LOGIN_ACCOUNT_REVOKE_REASON
                    } else {
                        // The success event is sent only when an enforced account exists and the
                        // token's email matches it.
                        authTokenAnalytics.trackPlatformEvent(GASAuthEvents.enforcedLoginAccountSuccess)
                    }
            }

            // The received tokens are stored in both branches, so the error case still holds the
            // refresh token that revokeTokens reads.
            update(requestId) { data ->
                val error = receivedTokenError
                val reason = revokeReason
                if (error != null && reason != null) {
                    val errorData = data.copy(
                        errorOccurred = true,
                        error = error,
                        response = receivedAuthTokenOAuth
                    )
                    // revokeTokens is given errorData rather than data because it reads
                    // response.refreshToken, which must be the newly received one.
                    revokeTokens(errorData, reason)
                    errorData
                } else {
                    data.copy(response = receivedAuthTokenOAuth)
                }
            }
        }
    }

    /**
     * An entry is in progress once started, until it is canceled or errors; updateCodeForState
     * uses this to list the ids that were expected.
     */
    internal fun isInProgress(entry: OAuthData) = entry.authStarted && !entry.authCanceled && !entry.errorOccurred

    /** request that the id_token and access_token of an user is returned to us if the currently authenticated user matches the auth code */
    @SuppressLint("RxLeakedSubscription")
    private fun getTokens(requestId: String, data: OAuthData) {
        // Without a stored query there is no base URL, client_id or redirect_uri, so nothing is
        // requested.
        val query = data.query ?: return
        val loginUri = getLoginUri(query)
        val baseUrl = getBaseUrl(loginUri)
        val clientId = getClientId(loginUri)
        val redirectUri = getRedirectUri(loginUri)

        // retryWithDelay is given a count of 5, the eventual-consistency delay and a predicate
        // that accepts only the inactive-user 401; other errors go to the error callback, which
        // marks the entry errored.
        oauthUseCase.getOAuthTokens(baseUrl, redirectUri!!, clientId!!, data.codeVerifier!!, data.code!!, TokenUseCaseContext(GASAuthEvents.AuthScreen.MOBILE_OAUTH_SCREEN))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .retryWithDelay(5, timeouts.eventualConsistencyRefreshDelay) { throwable ->
                isInactiveUserError(throwable)
            }
            .subscribe(
                { tokenResponse -> updateTokensState(requestId, tokenResponse) },
                { throwable ->
                    Sawyer.unsafe.e(TAG, throwable, "Error retrieving oauth tokens")
                    updateToError(requestId, throwable as TokenError)
                }
            )
    }

    /** given the current access and id tokens (previousTokens), requests that the access and id tokens are refreshed */
    @SuppressLint("RxLeakedSubscription")
    private fun getRefreshTokens(requestId: String, previousTokens: AuthTokenOAuth, baseUrl: String, clientId: String, appTrustToken: String) {
        // The app-trust refresh needs the existing refresh token; without one the entry is marked
        // with an UNKNOWN_ERROR contract error and no call is made.
        if (previousTokens.refreshToken == null) {
            updateToErrorAsync(
                requestId = requestId,
                error = TokenError(
                    TokenError.Type.UNKNOWN_ERROR,
                    null,
                    "Refresh token is null",
                    errorCategory = ErrorCategory.Contract(Dependency.AppTrust)
                )
            )
        } else {
            // The refresh sends the attestation identifier string together with the app-trust
            // token, and on success the merged tokens are stored and the engagement marked
            // COMPLETE.
            oauthUseCase.refreshOAuthTokens(
                baseUrl,
                clientId,
                previousTokens.refreshToken,
                TokenUseCaseContext(GASAuthEvents.AuthScreen.MOBILE_OAUTH_SCREEN),
                "urn:atlassian:attestation:client",
                appTrustToken
            )
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { tokenResponse ->
                        updateAppTrustTokenSuccessStateAsync(requestId, getUpdatedTokens(previousTokens, tokenResponse))
                    },
                    { throwable ->
                        Sawyer.unsafe.e(TAG, throwable, "Error refreshing oauth tokens")
                        updateToErrorAsync(requestId, throwable as TokenError)
                    }
                )
        }
    }

    /**
     * Merges refreshed tokens over the previous ones: access and id tokens are always replaced,
     * while the refresh token is replaced only when a new one is returned; for example, previous
     * refresh token R1 and a refreshed null keep R1.
     */
    private fun getUpdatedTokens(previousTokens: AuthTokenOAuth, refreshedTokens: AuthTokenOAuth): AuthTokenOAuth {
        val updatedTokens = HashMap(previousTokens.toMap())

        updatedTokens[AuthTokenOAuth::accessToken.name] = refreshedTokens.accessToken
        updatedTokens[AuthTokenOAuth::idToken.name] = refreshedTokens.idToken
        refreshedTokens.refreshToken?.let { updatedTokens[AuthTokenOAuth::refreshToken.name] = it }

        return AuthTokenOAuth(
            updatedTokens[AuthTokenOAuth::accessToken.name]!!,
            updatedTokens[AuthTokenOAuth::idToken.name]!!,
            updatedTokens[AuthTokenOAuth::refreshToken.name]
        )
    }

    /**
     * The completion is ignored: success does nothing and failure is only logged, so the entry's
     * state does not depend on the revoke result.
     */
    @Suppress("CheckResult")
    internal fun revokeTokens(data: OAuthData, revokeReason: String) {
        // With no stored refresh token or no query there is nothing to revoke, and no analytics
        // event is sent.
        val refreshToken = data.response?.refreshToken ?: return
        val query = data.query ?: return
        val loginUri = getLoginUri(query)
        val baseUrl = getBaseUrl(loginUri)
        val clientId = getClientId(loginUri)
        // The analytics event is sent before the logout call, so it records each attempt whatever
        // the outcome.
        authTokenAnalytics.trackPlatformEvent(GASAuthEvents.oauthRevokeTokensApiCalled, mapOf("reason" to revokeReason))
        oauthUseCase.logoutOAuth(baseUrl, clientId!!, refreshToken, TokenUseCaseContext(GASAuthEvents.AuthScreen.MOBILE_OAUTH_SCREEN))
            .subscribeOn(ioScheduler)
            .subscribe(
                { },
                { Sawyer.unsafe.e(TAG, it, "Revoke Token failed") }
            )
    }

    /**
     * Without a continue parameter the query URI itself is the login URI.
     */
    private fun getLoginUri(uri: Uri): Uri {
        // If the initial query specifies `continue`, the login URI (and its client_id)
        // is taken from that parameter instead.
        if (uri.queryParameterNames.contains("continue")) {
            val continueUri = uri.getQueryParameter("continue")
            return Uri.parse(continueUri)
        }
        return uri
    }

    /**
     * Only scheme, host and port are kept; path and query are dropped.
     */
    private fun getBaseUrl(loginUri: Uri) = "${loginUri.scheme}://${loginUri.encodedAuthority}"

    /**
     * Returns null when the login URI has no client_id parameter.
     */
    private fun getClientId(loginUri: Uri) = loginUri.getQueryParameter("client_id")

    private fun getRedirectUri(loginUri: Uri) = loginUri.getQueryParameter("redirect_uri")

    /**
     * Storing the refreshed tokens and setting COMPLETE in one update keeps entryExists from
     * relaunching the engagement.
     */
    private fun updateAppTrustTokenSuccessStateAsync(requestId: String, response: AuthTokenOAuth) {
        updateAsync(requestId) { stateData ->
            stateData.copy(response = response, appTrustEngagementStatus = AppTrustEngagementStatus.COMPLETE)
        }
    }

    /**
     * revokeTokens receives the entry before the error is applied, which still holds the tokens to
     * revoke.
     */
    private fun handleAppTrustErrorAndRevokeTokensAsync(requestId: String, error: TokenError) {
        updateAsync(requestId) { stateData ->
            revokeTokens(
                data = stateData,
                revokeReason = APP_TRUST_REVOKE_REASON
            )
            stateData.copy(errorOccurred = true, error = error)
        }
    }

    private fun updateToErrorAsync(requestId: String, error: TokenError) {
        updateAsync(requestId) { stateData ->
            stateData.copy(errorOccurred = true, error = error)
        }
    }

    /**
     * True only for a TokenError with code 401 whose HttpError body is JSON with error_description
     * equal to INACTIVE_USER_MESSAGE; a missing body, non-HttpError cause, invalid JSON or missing
     * key gives false, the parse failures being caught by runCatching.
     */
    private fun isInactiveUserError(error: Throwable) =
        error is TokenError &&
            error.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED &&
            runCatching {
                (error.error as? HttpError)?.errorBodyString?.let {
                    JSONObject(it).getString("error_description")
                } == INACTIVE_USER_MESSAGE
            }.getOrNull() ?: false
}
