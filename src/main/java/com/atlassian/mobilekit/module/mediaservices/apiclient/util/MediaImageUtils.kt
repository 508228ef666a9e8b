package com.atlassian.mobilekit.module.mediaservices.apiclient.util

object MediaImageUtils {
    /**
     * Told once whether a card image could be shown.
     */
    interface LoadingListener {
        fun onSuccess()
        fun onFailed()
    }
}
