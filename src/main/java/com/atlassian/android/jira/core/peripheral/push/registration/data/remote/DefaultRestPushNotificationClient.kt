/*
 * Calls the push registration endpoints through a Retrofit-built interface, running each request
 * synchronously and turning failed HTTP responses into NullResponseHttpException. Register returns
 * the server's registration id, and unregister accepts a 404 as well as success.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.remote

import com.atlassian.android.jira.core.common.internal.util.error.NullResponseHttpException

import java.io.IOException
import java.net.HttpURLConnection

import retrofit2.Retrofit

internal class DefaultRestPushNotificationClient(retrofit: Retrofit) : RestPushNotificationClient {
    private val pushRegistrationApiInterface: PushRegistrationApiInterface =
        retrofit.create(PushRegistrationApiInterface::class.java)

    @Throws(IOException::class)
    override fun register(deviceType: String, build: String, token: String, deviceName: String): String {
        // execute() blocks the calling thread, so keep this off the main thread; network failures
        // surface as IOException.
        val response = pushRegistrationApiInterface.register(deviceType, build, RestToken(token, deviceName)).execute()

        if (response.isSuccessful) {
            // A successful response with no body or no registration id fails with
            // IllegalArgumentException rather than returning null.
            return requireNotNull(response.body()?.registrationId)
        } else {
            throw NullResponseHttpException(response)
        }
    }

    @Throws(IOException::class)
    override fun unregister(registrationId: String, deviceType: String, build: String) {
        val response = pushRegistrationApiInterface.unregister(registrationId, deviceType, build).execute()

        when {
            response.isSuccessful -> {
                // noop
            }
            // Treated like success, since a missing registration leaves nothing to remove.
            response.code() == HttpURLConnection.HTTP_NOT_FOUND -> {
                // Swallow 404
            }
            else -> {
                throw NullResponseHttpException(response)
            }
        }
    }
}
