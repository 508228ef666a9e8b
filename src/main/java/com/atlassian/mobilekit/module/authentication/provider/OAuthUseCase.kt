package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.event.AuthActionSubjectId
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import retrofit2.Response
import rx.Single

/**
 * The OAuth token calls of sign-in: the code exchange that ends a browser sign-in, the refresh of
 * an account's tokens and their revocation at sign-out. A failed call ends in a [TokenError],
 * reported once to analytics.
 */
internal class OAuthUseCase(
    private val authTokenRestClient: AuthTokenRestClient,
    networkManager: NetworkManager,
    private val oauthMetaDataProvider: OAuthMetaDataProvider,
    authAnalytics: AuthAnalytics,
) : TokenUseCase(networkManager, authTokenRestClient, authAnalytics) {

    /** Exchanges the authorization [code] (with its PKCE [codeVerifier]) for tokens. */
    fun getOAuthTokens(
        baseUrl: String,
        redirectUri: String,
        clientId: String,
        codeVerifier: String,
        code: String,
        context: TokenUseCaseContext = defaultContext,
    ): Single<OAuthTokenResponse> =
        Single.defer {
            authTokenRestClient.getOAuthTokens(
                baseUrl, redirectUri, clientId, codeVerifier, code, oauthMetaDataProvider.getOAuthMetaData()
            )
        }
            .map { it.bodyOrThrow(Dependency.OauthTokenRest) }
            .onErrorResumeNext { Single.error(toTokenErrorWithAnalyticsTracking(it, Dependency.OauthTokenRest, tokenUseCaseContext = context)) }

    /**
     * Refreshes the tokens of [refreshToken]; with [appTrustToken] the device proves itself
     * ([appTrustTokenType] names the proof), [scopes] asks for other scopes. A response without a
     * new refresh token keeps none, the caller keeps the old one.
     */
    fun refreshOAuthTokens(
        baseUrl: String,
        clientId: String,
        refreshToken: String,
        context: TokenUseCaseContext = defaultContext,
        appTrustTokenType: String? = null,
        appTrustToken: String? = null,
        scopes: String? = null,
    ): Single<AuthTokenOAuth> =
        Single.defer {
            authTokenRestClient.refreshOAuthTokens(baseUrl, clientId, refreshToken, appTrustTokenType, appTrustToken, scopes)
        }
            .map { it.bodyOrThrow(Dependency.OauthRefreshTokenRest) }
            .map { AuthTokenOAuth(accessToken = it.accessToken, idToken = it.idToken, refreshToken = it.refreshToken) }
            .onErrorResumeNext {
                Single.error(toTokenErrorWithAnalyticsTracking(it, Dependency.OauthRefreshTokenRest, tokenUseCaseContext = context))
            }

    /** Revokes [refreshToken] and with it the tokens made from it. */
    fun logoutOAuth(
        baseUrl: String,
        clientId: String,
        refreshToken: String,
        context: TokenUseCaseContext = defaultContext,
    ): Single<Void?> =
        Single.defer { authTokenRestClient.revokeOAuthTokens(baseUrl, clientId, refreshToken) }
            .map { response ->
                if (!response.isSuccessful) throw toTokenError(response, null, Dependency.OauthLogoutRest)
                response.body()
            }
            .onErrorResumeNext { Single.error(toTokenErrorWithAnalyticsTracking(it, Dependency.OauthLogoutRest, tokenUseCaseContext = context)) }

    private fun <T> Response<T>.bodyOrThrow(dependency: Dependency): T {
        if (!isSuccessful) throw toTokenError(this, null, dependency)
        return body() ?: throw TokenError(
            TokenError.Type.UNKNOWN_ERROR,
            null,
            "Empty response[$dependency]",
            code(),
            ErrorCategory.Contract(dependency)
        )
    }

    /** Reports a failed token call as an operational failure of its REST subject. */
    override fun trackEvent(
        error: TokenError,
        dependency: Dependency,
        properties: Map<String, Any>?,
        tokenUseCaseContext: TokenUseCaseContext
    ) {
        val subject = when (dependency) {
            Dependency.OauthRefreshTokenRest -> GASAuthEvents.AuthActionSubject.OAUTH_REFRESH_TOKEN_REST_API
            Dependency.OauthLogoutRest -> GASAuthEvents.AuthActionSubject.OAUTH_LOGOUT_REST_API
            else -> GASAuthEvents.AuthActionSubject.OAUTHTOKENS
        }
        authAnalytics.trackPlatformEvent(
            eventType = AuthAnalytics.AuthEvent(
                screen = tokenUseCaseContext.authScreen,
                action = GASAuthEvents.AuthAction.FAILED,
                actionSubject = subject,
                actionSubjectId = AuthActionSubjectId(error.errorType.name.lowercase()),
                eventType = GASAuthEvents.AuthEventType.OPERATIONAL,
            ),
            eventProperties = properties.orEmpty() +
                ("error_code" to (error.errorCode ?: -1)) +
                listOfNotNull(tokenUseCaseContext.callerName?.let { "caller" to it })
        )
    }

    companion object {
        val defaultContext = TokenUseCaseContext(GASAuthEvents.AuthScreen.MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN)
    }
}
