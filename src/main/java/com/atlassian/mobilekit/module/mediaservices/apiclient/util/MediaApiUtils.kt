package com.atlassian.mobilekit.module.mediaservices.apiclient.util

import android.net.Uri

object MediaApiUtils {

    /**
     * A builder on the media service's base URL, which must name a host.
     */
    @JvmStatic
    fun validateHost(baseUrl: Uri): Uri.Builder {
        require(!baseUrl.host.isNullOrEmpty()) { "Media base URL has no host: $baseUrl" }
        return baseUrl.buildUpon()
    }
}
