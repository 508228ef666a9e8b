package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress

/**
 * Told how many bytes of a download have been read so far.
 */
fun interface ProgressListener {
    fun onProgress(bytesCopied: Int)

    companion object {
        /**
         * A listener to pass as a request's progress header; ProgressSupport joins it to the
         * request's response.
         */
        fun forRetrofit(listener: (bytesCopied: Int) -> Unit): ProgressListener = ProgressListener(listener)
    }
}
