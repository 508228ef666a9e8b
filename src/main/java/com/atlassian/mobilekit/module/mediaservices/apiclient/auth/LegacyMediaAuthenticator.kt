/*
 * Adapts the callback-based authRequest of MediaServicesConfiguration into a suspending
 * authenticate call. On success it may check the token expiry and record a breadcrumb, then
 * resumes with the same headers and query params pointed at the returned endpoint. On failure it
 * resumes with null.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import android.net.Uri
import android.util.Base64
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Deprecated("Uses unwieldy callback thus brittle when hooked to coroutine-based processes")
internal class LegacyMediaAuthenticator(
    private val mediaServicesConfiguration: MediaServicesConfiguration
) : MediaAuthenticator {

    /**
     * suspendCoroutine allows only one resume, so the configuration must invoke exactly one
     * callback, once: a second resume throws IllegalStateException, and no callback leaves the
     * caller suspended.
     */
    override suspend fun authenticate(mediaAuthContext: MediaAuthContext): MediaServicesAuth? = suspendCoroutine { cont ->
        mediaServicesConfiguration.authRequest(
            mediaAuthContext,
            object : MediaServicesConfiguration.MediaServicesAuthRequest {
                override fun onSuccess(mediaServicesAuth: MediaServicesAuth, endpoint: Uri) {
                    // The check only records a breadcrumb, so an expired token is still returned.
                    if (mediaServicesConfiguration.handleUnauthenticatedIssues()) {
                        validateToken(mediaServicesAuth)
                    }

                    // Same credentials, served from the endpoint returned by the configuration
                    cont.resume(object : MediaServicesAuth {
                        override val baseUrl: Uri = endpoint
                        override val headers: Map<String, String> = mediaServicesAuth.headers
                        override val queryParams: Map<String, String> = mediaServicesAuth.queryParams
                    })
                }

                override fun onFailed() {
                    cont.resume(null)
                }
            }
        )
    }

    private fun validateToken(mediaServicesAuth: MediaServicesAuth) {
        val token = mediaServicesAuth.authorizationQueryParameters["token"]?.firstOrNull()
        // Reads the second dot-separated segment of the token, the JWT payload.
        token?.split(".")?.get(1)?.let { jwtToken ->
            val decodedToken = decodePayload(jwtToken)
            Gson().fromJson(decodedToken, JsonObject::class.java)?.let { payload ->
                if (payload.has("exp")) {
                    val exp = payload["exp"].asLong
                    // exp is in epoch seconds, so milliseconds are divided by 1000; for example,
                    // exp 1000 and now 1060 record "expired 60 seconds ago".
                    val now = System.currentTimeMillis() / 1000
                    if (exp < now) {
                        Sawyer.safe.recordBreadcrumb(
                            "MediaServicesAuth returned token that expired ${now - exp} seconds ago.",
                            emptyMap()
                        )
                    }
                }
            }
        }
    }

    private fun decodePayload(payload: String): String {
        return String(Base64.decode(payload, Base64.URL_SAFE), Charsets.UTF_8)
    }
}
