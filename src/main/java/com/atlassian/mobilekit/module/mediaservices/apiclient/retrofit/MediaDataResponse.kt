package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

/**
 * The media service wraps each answer in a "data" object.
 */
data class MediaDataResponse<T>(val data: T) {
    fun get(): T = data
}
