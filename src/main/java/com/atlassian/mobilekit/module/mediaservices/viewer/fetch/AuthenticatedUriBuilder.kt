/*
 * Builds a URI for a media item by authenticating with the item's id and collection, then joining
 * the returned base URL, the given path and the returned query parameters.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch

import android.net.Uri
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaApiUtils
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem

class AuthenticatedUriBuilder(
    private val mediaAuthenticator: MediaAuthenticator
) {
    internal suspend fun forItem(mediaViewerItem: MediaViewerItem, encodedPath: String): Uri {
        val mediaAuthContext = with(mediaViewerItem.fileLocator) {
            MediaAuthContext(id, collectionName)
        }
        // A null result from the authenticator is turned into a RuntimeException, so callers see
        // failure as an exception.
        val mediaAuth = mediaAuthenticator.authenticate(mediaAuthContext)
            ?: throw RuntimeException("Authentication failed")
        // A null base URL fails here as well. The leading slash is removed before appending, so
        // "/file/abc" is appended as "file/abc".
        val uriBuilder = MediaApiUtils.validateHost(mediaAuth.baseUrl!!)
            .appendEncodedPath(encodedPath.removePrefix("/"))
        mediaAuth.queryParams.forEach {
            uriBuilder.appendQueryParameter(it.key, it.value)
        }
        val collectionName = mediaViewerItem.fileLocator.collectionName
        // An empty collection name adds no collection parameter, leaving only the authentication
        // parameters.
        if (!collectionName.isEmpty()) {
            uriBuilder.appendQueryParameter("collection", collectionName.value)
        }
        return uriBuilder.build()
    }
}
