/*
 * Wraps one Retrofit interface, IdentityApi, so callers pass a base URL with each call instead of
 * holding a service bound to one host. Each public method gets the interface for its URL through
 * api(), builds any JSON body from the small serializable request classes, and returns Retrofit's
 * reactive or suspending Response without unwrapping it. HTTP error statuses therefore reach
 * callers as responses, not as errors. Calls given a full endpoint URL split it first and put the
 * path part into an encoded {path} placeholder. The tracker, config and VPN check go straight to
 * the base class.
 */
package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseResponseModel
import com.atlassian.mobilekit.module.authentication.provider.SiteUserProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.bean.AccessibleProductsResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable
import rx.Single

/**
 * The identity REST calls of sign-in, sign-up and account deletion. Each call goes to the base URL
 * it is given and carries the account's authentication headers where it acts for the account.
 */
open class RestClient(
    tracker: NetworkRequestTracker,
    dynamicConfig: DynamicConfig,
    isConnectedToVpn: IsConnectedToVpn,
) : AuthBaseRestClient(tracker, dynamicConfig, isConnectedToVpn) {

    /**
     * The two lists go out as the JSON fields productIds and permissionIds, so the permissions
     * argument is renamed on the wire.
     */
    open fun getAccessibleProducts(
        baseUrl: String,
        authToken: AuthToken,
        productIds: List<String>,
        permissions: List<String>,
    ): Observable<Response<AccessibleProductsResponse>> =
        api(baseUrl).getAccessibleProducts(authToken.authenticationHeaders, AccessibleProductsRequest(productIds, permissions))

    /**
     * Returns a Single, unlike the Observable calls around it, so it emits exactly one Response or
     * one error.
     */
    open fun getJoinableSites(baseUrl: String, authToken: AuthToken, products: List<String>): Single<Response<JoinableSites>> =
        api(baseUrl).getJoinableSites(authToken.authenticationHeaders, JoinableSitesRequest(products))

    /**
     * Response<Void> has no body to read, so callers can judge the outcome only from the status.
     */
    open fun joinSite(baseUrl: String, authToken: AuthToken, cloudId: String): Observable<Response<Void>> =
        api(baseUrl).joinSite(authToken.authenticationHeaders, JoinSiteRequest(cloudId))

    /**
     * No account id is sent; the request carries only the token's authentication headers.
     */
    open fun getUserProfile(baseUrl: String, authToken: AuthToken): Observable<Response<UserProfileResponse>> =
        api(baseUrl).getUserProfile(authToken.authenticationHeaders)

    /** What the one-time link [token] was issued for; a payload that does not decode is a failed [Result]. */
    open fun getTokenInfo(baseUrl: String, token: String): Observable<Response<Result<TokenInfoResponse>>> =
        api(baseUrl).getTokenInfo(token)

    /**
     * Suspends until the reply arrives. A non-2xx status comes back as a Response and does not
     * throw, while a network failure throws. accountId is percent-encoded into the path, and
     * locale is sent as a query parameter.
     */
    open suspend fun canCloseAccount(
        baseUrl: String,
        accountId: String,
        authToken: AuthToken,
        locale: String,
    ): Response<CanCloseResponseModel> = api(baseUrl).canCloseAccount(authToken.authenticationHeaders, accountId, locale)

    /**
     * A POST with no body. Response<Unit> discards any reply body, so success is judged from the
     * status alone.
     */
    open suspend fun performDeleteAccount(baseUrl: String, accountId: String, authToken: AuthToken): Response<Unit> =
        api(baseUrl).deleteAccount(authToken.authenticationHeaders, accountId)

    /** Asks the name availability service at [baseUrl] (its full endpoint) about the site name [name]. */
    open fun getNameAvailability(name: String, baseUrl: String): Single<Response<CNASResponse>> {
        // The first part of the pair becomes the Retrofit base and the second fills the encoded
        // {path}. A path such as v1/names therefore keeps its slash and does not become
        // v1%2Fnames.
        val (origin, path) = splitUrl(baseUrl)
        // The site name goes out as the cloudName query parameter, which Retrofit percent-encodes.
        return api(origin).getNameAvailability(path, name)
    }

    /** Starts creating the site of [profile] with [products] at [baseUrl] (its full endpoint). */
    open fun startSiteCreation(
        authToken: AuthToken,
        provisioningSource: String,
        profile: SiteUserProfile,
        products: List<COFSSiteCreationRequest.Product>,
        baseUrl: String,
    ): Single<Response<COFSSiteCreationResponse>> {
        // Same split as in getNameAvailability, for the same reason.
        val (origin, path) = splitUrl(baseUrl)
        // Copies the profile field by field. Its timeZone becomes the JSON key timezone, which the
        // request allows to be null.
        val request = COFSSiteCreationRequest(
            cloudName = profile.cloudName,
            email = profile.email,
            firstName = profile.firstName,
            lastName = profile.lastName,
            timezone = profile.timeZone,
            products = products,
            provisioningSource = provisioningSource,
        )
        // Unlike the availability check, this call carries the account's authentication headers.
        return api(origin).startSiteCreation(path, authToken.authenticationHeaders, request)
    }

    /** Reads the progress of a site creation at the URL that its start returned. */
    open fun getSiteCreationStatus(trackStatusUrl: String): Single<Response<COFSSiteCreationTrackingResponse>> {
        // The tracking URL is used whole; its path may have several segments, so it goes through
        // the encoded placeholder rather than a fixed relative path.
        val (origin, path) = splitUrl(trackStatusUrl)
        return api(origin).getSiteCreationStatus(path)
    }

    /**
     * Every method calls this anew, so each request resolves an IdentityApi for its own base URL;
     * any reuse of instances is left to the inherited service().
     */
    private fun api(baseUrl: String): IdentityApi = service(IdentityApi::class.java, baseUrl)

    /**
     * Property names are the JSON keys. Renaming a property changes the request body unless a
     * SerialName keeps the old key.
     */
    @Serializable
    internal data class AccessibleProductsRequest(val productIds: List<String>, val permissionIds: List<String>)

    @Serializable
    internal data class JoinableSitesRequest(val products: List<String>)

    @Serializable
    internal data class JoinSiteRequest(val cloudId: String)

    /**
     * Fixed relative paths resolve against the base URL given to api(), while the {path} methods
     * take their whole relative URL from the argument.
     */
    internal interface IdentityApi {
        @POST("accessible-products")
        fun getAccessibleProducts(
            @HeaderMap headers: Map<String, String>,
            @Body body: AccessibleProductsRequest,
        ): Observable<Response<AccessibleProductsResponse>>

        @POST("joinable-sites")
        fun getJoinableSites(
            @HeaderMap headers: Map<String, String>,
            @Body body: JoinableSitesRequest,
        ): Single<Response<JoinableSites>>

        @POST("join-site")
        fun joinSite(@HeaderMap headers: Map<String, String>, @Body body: JoinSiteRequest): Observable<Response<Void>>

        @GET("me")
        fun getUserProfile(@HeaderMap headers: Map<String, String>): Observable<Response<UserProfileResponse>>

        // The token is a query parameter, and no authentication headers are sent, so this call
        // needs no account token.
        @GET("token-info")
        fun getTokenInfo(@Query("token") token: String): Observable<Response<Result<TokenInfoResponse>>>

        @GET("users/{accountId}/can-close")
        suspend fun canCloseAccount(
            @HeaderMap headers: Map<String, String>,
            @Path("accountId") accountId: String,
            @Query("locale") locale: String,
        ): Response<CanCloseResponseModel>

        @POST("users/{accountId}/delete")
        suspend fun deleteAccount(
            @HeaderMap headers: Map<String, String>,
            @Path("accountId") accountId: String,
        ): Response<Unit>

        // encoded = true keeps slashes in the value as path separators; with the default, Retrofit
        // would escape them.
        @GET("{path}")
        fun getNameAvailability(
            @Path(value = "path", encoded = true) path: String,
            @Query("cloudName") cloudName: String,
        ): Single<Response<CNASResponse>>

        @POST("{path}")
        fun startSiteCreation(
            @Path(value = "path", encoded = true) path: String,
            @HeaderMap headers: Map<String, String>,
            @Body body: COFSSiteCreationRequest,
        ): Single<Response<COFSSiteCreationResponse>>

        @GET("{path}")
        fun getSiteCreationStatus(
            @Path(value = "path", encoded = true) path: String,
        ): Single<Response<COFSSiteCreationTrackingResponse>>
    }
}
