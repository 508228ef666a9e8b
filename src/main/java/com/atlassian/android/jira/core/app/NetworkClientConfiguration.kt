package com.atlassian.android.jira.core.app

import okhttp3.OkHttpClient

/**
 * Interface to modify the config on the ok http client. You can add Interceptors here to modify how requests are
 * handled.
 */
interface NetworkClientConfiguration {
    /**
     * Returns the builder so several configurations can be chained.
     */
    fun apply(clientBuilder: OkHttpClient.Builder): OkHttpClient.Builder
}
