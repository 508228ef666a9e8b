/*
 * Contract for the blocking push registration calls, plus a factory that builds a client for a
 * given server URL, with or without an extra OkHttp Interceptor.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.remote

import java.io.IOException

import okhttp3.Interceptor

interface RestPushNotificationClient {

    @Throws(IOException::class)
    fun register(deviceType: String, build: String, token: String, deviceName: String): String

    @Throws(IOException::class)
    fun unregister(registrationId: String, deviceType: String, build: String)

    interface Factory {

        fun newClient(url: String): RestPushNotificationClient

        fun newClient(url: String, authInterceptor: Interceptor): RestPushNotificationClient
    }
}
