/*
 * Suspending share API that submits a share or loads configuration, and signals failure with
 * ShareException.
 */
package com.atlassian.mobilekit.elements.share.service


interface ShareService {

    @Throws(ShareException::class)
    suspend fun submitShare(request: ShareRequest): ShareResponse

    @Throws(ShareException::class)
    suspend fun getConfig(): ConfigResponse
}
