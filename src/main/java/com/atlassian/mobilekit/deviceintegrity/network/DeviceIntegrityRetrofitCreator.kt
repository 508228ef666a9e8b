/*
 * Builds the ValidationApi that ValidationServiceFactory uses. It pairs an OkHttp client with a
 * Gson converter and a fixed base URL, and each call builds a new client and Retrofit instance.
 */
package com.atlassian.mobilekit.deviceintegrity.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class DeviceIntegrityRetrofitCreator {

  fun create(logging: Boolean): ValidationApi {
    val clientBuilder = OkHttpClient.Builder()
    // The BODY level logs full headers and bodies, including the attestation statement, so the
    // interceptor is added only on request.
    if (logging) {
      clientBuilder.addInterceptor(
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
      )
    }
    val client = clientBuilder.build()

    val retrofit = Retrofit.Builder()
      .addConverterFactory(GsonConverterFactory.create())
      .callFactory(client)
      .baseUrl(API_BASE_URL)
      .build()

    return retrofit.create(ValidationApi::class.java)
  }

  companion object {
    private const val API_BASE_URL = "https://api.example"
  }
}
