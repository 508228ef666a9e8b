package com.atlassian.mobilekit.elements.share.service

import com.atlassian.mobilekit.elements.share.service.RetrofitShareService.ConfigResponse

internal interface ShareService {

    @Throws(ShareException::class)
    suspend fun submitShare(request: ShareRequest): ShareResponse

    /**
     * Takes no arguments, though the Retrofit call needs product and cloudId.
     */
    @Throws(ShareException::class)
    suspend fun getConfig(): ConfigResponse
}
