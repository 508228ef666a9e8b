/*
 * Rewrites each outgoing Media request with credentials from a MediaAuthenticator before passing
 * it down the OkHttp chain. intercept blocks the calling thread to get auth from the request's own
 * headers and sends the rewritten request. When the configuration opts in, it re-authenticates
 * once on a 403 and retries with the new token. makeRequest swaps the placeholder base URL for the
 * auth base URL, adds Accept and User-Agent headers, strips the FakeHeaders entries and appends
 * the auth headers.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.FakeHeaders
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.toContext
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request.Builder
import okhttp3.Response
import javax.net.ssl.SSLException

internal class MediaInterceptor @JvmOverloads constructor(
    private val atlassianAnonymousTracking: AtlassianAnonymousTracking,
    private val mediaAuthenticator: MediaAuthenticator,
    private val configuration: MediaServicesConfiguration? = null,
) : Interceptor {

    @Throws(JwtAuthenticateException::class)
    override fun intercept(chain: Chain): Response {
        // A null auth throws JwtAuthenticateException before any network call is made; runBlocking
        // holds the OkHttp thread until authenticate returns.
        val auth = runBlocking { mediaAuthenticator.authenticate(chain.request().headers.toContext()) }
            ?: throw JwtAuthenticateException()

        var response = makeRequest(
            chain = chain,
            auth = auth,
        )

        if (configuration?.handleUnauthenticatedIssues() == true) {
            // Refresh the JWT and retry when Media gives back response code 403.
            if (response.code == 403) {
                // The original request's headers are passed again; a null result closes the 403
                // response before the exception is thrown.
                val updatedAuth = runBlocking { mediaAuthenticator.authenticate(chain.request().headers.toContext()) }
                    ?: throw JwtAuthenticateException().also { response.close() }

                // Protect against the auth function returning the same jwt that was used on the
                // failed request: record a breadcrumb instead of retrying.
                if (updatedAuth.authorizationQueryParameters["token"] == auth.authorizationQueryParameters["token"]) {
                    // The original 403 response is then returned to the caller as is.
                    Sawyer.safe.recordBreadcrumb(
                        "MediaServicesAuth returned the same token after request that failed authentication.",
                        emptyMap(),
                    )
                } else {
                    // The 403 response must be closed before proceed is called again, since OkHttp
                    // refuses a new request while the previous response is still open.
                    response.close()
                    response = makeRequest(
                        chain = chain,
                        auth = updatedAuth,
                    )
                }
            }
        }

        return response
    }

    private fun makeRequest(
        chain: Chain,
        auth: MediaServicesAuth,
    ): Response {
        try {
            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .replaceBaseUrl(
                        requestUrl = chain.request().url,
                        auth = auth,
                    )
                    .addWebpHeader()
                    .addUserAgentHeader()
                    .addAuthHeaders(auth)
                    .build(),
            )
        } catch (runtimeException: RuntimeException) {
            // A RuntimeException whose cause is an SSLException is unwrapped so callers see the
            // SSLException; any other RuntimeException is rethrown unchanged.
            throw runtimeException.cause as? SSLException ?: runtimeException
        }
    }

    private fun Builder.replaceBaseUrl(requestUrl: HttpUrl, auth: MediaServicesAuth): Builder {
        // Only the first occurrence of the placeholder is replaced; trimEnd then one '/' gives
        // exactly one trailing slash, so a base ending in 'media' or 'media//' both become
        // 'media/' before the path. The !! throws if baseUrl is null.
        url(
            requestUrl.toString()
                .replaceFirst(
                    oldValue = RetrofitCreator.DUMMY_BASE_URL,
                    newValue = auth.baseUrl!!.toString().trimEnd('/') + "/",
                ),
        )
        return this
    }

    private fun Builder.addWebpHeader(): Builder {
        addHeader("Accept", "application/json, image/webp")
        return this
    }

    private fun Builder.addUserAgentHeader(): Builder {
        // Product name and version are read from the tracking on every request.
        val product = atlassianAnonymousTracking.product()
        addHeader(
            "User-Agent",
            "Media API Java Client Android (${product.name}/${product.version}) [okhttp/4.12.0]",
        )
        return this
    }

    private fun Builder.addAuthHeaders(auth: MediaServicesAuth): Builder {
        // Every FakeHeaders entry is removed by name so none of them reaches the server; each auth
        // header is added after that.
        enumValues<FakeHeaders>().forEach {
            removeHeader(it.headerName)
        }

        auth.headers.forEach {
            addHeader(it.key, it.value)
        }

        return this
    }
}
