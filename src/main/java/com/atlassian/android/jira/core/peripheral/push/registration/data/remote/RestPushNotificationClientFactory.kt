package com.atlassian.android.jira.core.peripheral.push.registration.data.remote

import com.atlassian.android.jira.core.di.gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject

/**
 * Builds a client for the push registration service of one site, with the site's auth interceptor
 * when the calls need the user's credentials.
 */
internal class RestPushNotificationClientFactory @Inject constructor() : RestPushNotificationClient.Factory {

    override fun newClient(url: String): RestPushNotificationClient = newClient(url, OkHttpClient())

    override fun newClient(url: String, authInterceptor: Interceptor): RestPushNotificationClient =
        newClient(url, OkHttpClient.Builder().addInterceptor(authInterceptor).build())

    private fun newClient(url: String, okHttpClient: OkHttpClient): RestPushNotificationClient =
        DefaultRestPushNotificationClient(
            Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(url)
                .build()
        )
}
