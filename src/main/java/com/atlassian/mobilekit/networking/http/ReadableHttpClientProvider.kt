/*
 * Exposes client builders chosen by key, using DefaultKey when none is given.
 */
package com.atlassian.mobilekit.networking.http

import okhttp3.OkHttpClient

interface ReadableHttpClientProvider {
    fun getHttpClientBaseBuilder(key: HttpClientKey = HttpClientKey.DefaultKey): OkHttpClient.Builder
}
