package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asynchronous authenticator for retrieving MediaServicesAuth
 */
interface MediaAuthenticator {
    /**
     * Runs authenticateSync on Dispatchers.Default so a blocking implementation stays off the
     * caller's thread. If neither method is overridden, the result is null.
     */
    suspend fun authenticate(mediaAuthContext: MediaAuthContext): MediaServicesAuth? = withContext(Dispatchers.Default) {
        authenticateSync(mediaAuthContext)
    }

    /**
     * Method intended for special cases where code is executed synchronously
     * on background threads.
     * This is not meant for general use, thus should only be called by internals when truly
     * necessary (use authenticate() instead).
     */
    fun authenticateSync(mediaAuthContext: MediaAuthContext): MediaServicesAuth? = null
}
