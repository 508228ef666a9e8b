/*
 * Retrofit declarations for the device registration endpoints, relative to the base URL. Both send
 * deviceType and build as query parameters; the POST carries the token and device name as its
 * body, and the DELETE names the registration in the path.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.remote

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PushRegistrationApiInterface {

    @POST("mobile/notifications/2.0/device")
    fun register(@Query("deviceType") deviceType: String, @Query("build") build: String, @Body token: RestToken): Call<RestPushRegistration>

    @DELETE("mobile/notifications/2.0/device/{registrationId}")
    fun unregister(@Path("registrationId") registrationId: String, @Query("deviceType") deviceType: String, @Query("build") build: String): Call<Void>
}
