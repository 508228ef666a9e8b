package com.atlassian.mobilekit.module.mediaservices.apiclient

import android.content.Context
import android.net.Uri
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth

/**
 * What the host app gives the media client: a context, its analytics, and the credentials and
 * endpoint for each request.
 */
interface MediaServicesConfiguration {
    val context: Context
    val atlassianAnonymousTracking: AtlassianAnonymousTracking

    /**
     * Answers through exactly one call on the request: the credentials and the media service's
     * endpoint, or a failure.
     */
    fun authRequest(mediaAuthContext: MediaAuthContext, mediaServicesAuthRequest: MediaServicesAuthRequest)

    /**
     * When true, a request answered 403 is retried once with fresh credentials.
     */
    fun handleUnauthenticatedIssues(): Boolean = false

    /**
     * When true, the media viewer shows small code files as highlighted text.
     */
    fun codePresenterEnabled(): Boolean = false

    interface MediaServicesAuthRequest {
        fun onSuccess(mediaServicesAuth: MediaServicesAuth, endpoint: Uri)
        fun onFailed()
    }
}
