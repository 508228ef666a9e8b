package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.rest.bean.OAuthTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Single

/**
 * The OAuth 2.0 token endpoint of an identity host ([baseUrl]): the authorization code exchange
 * with its PKCE verifier (RFC 6749 section 4.1.3, RFC 7636) and the device's metadata, the refresh (section 6), optionally
 * with a client assertion (RFC 7521), and the revocation of a refresh token (RFC 7009).
 */
open class AuthTokenRestClient(
    tracker: NetworkRequestTracker,
    dynamicConfig: DynamicConfig,
    isConnectedToVpn: IsConnectedToVpn,
) : AuthBaseRestClient(tracker, dynamicConfig, isConnectedToVpn) {

    open fun getOAuthTokens(
        baseUrl: String,
        redirectUri: String,
        clientId: String,
        codeVerifier: String,
        code: String,
        metadata: String? = null,
    ): Single<Response<OAuthTokenResponse>> =
        api(baseUrl).token(
            grantType = "authorization_code",
            clientId = clientId,
            code = code,
            redirectUri = redirectUri,
            codeVerifier = codeVerifier,
            metadata = metadata,
        )

    /**
     * Refreshes with [refreshToken]; [assertionType] and [assertion], when given, prove the client
     * (an app trust token), [scope] asks for other scopes than the token has.
     */
    open fun refreshOAuthTokens(
        baseUrl: String,
        clientId: String,
        refreshToken: String,
        assertionType: String? = null,
        assertion: String? = null,
        scope: String? = null,
    ): Single<Response<OAuthTokenResponse>> =
        api(baseUrl).token(
            grantType = "refresh_token",
            clientId = clientId,
            refreshToken = refreshToken,
            clientAssertionType = assertionType,
            clientAssertion = assertion,
            scope = scope,
        )

    open fun revokeOAuthTokens(baseUrl: String, clientId: String, refreshToken: String): Single<Response<Void>> =
        api(baseUrl).revoke(clientId, refreshToken, "refresh_token")

    private fun api(baseUrl: String): OAuthApi = service(OAuthApi::class.java, baseUrl)

    internal interface OAuthApi {
        @FormUrlEncoded
        @POST("oauth/token")
        fun token(
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("code") code: String? = null,
            @Field("redirect_uri") redirectUri: String? = null,
            @Field("code_verifier") codeVerifier: String? = null,
            @Field("refresh_token") refreshToken: String? = null,
            @Field("client_assertion_type") clientAssertionType: String? = null,
            @Field("client_assertion") clientAssertion: String? = null,
            @Field("scope") scope: String? = null,
            @Field("metadata") metadata: String? = null,
        ): Single<Response<OAuthTokenResponse>>

        @FormUrlEncoded
        @POST("oauth/revoke")
        fun revoke(
            @Field("client_id") clientId: String,
            @Field("token") token: String,
            @Field("token_type_hint") tokenTypeHint: String,
        ): Single<Response<Void>>
    }
}
