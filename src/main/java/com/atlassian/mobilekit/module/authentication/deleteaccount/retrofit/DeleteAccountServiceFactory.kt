package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class DeleteAccountServiceFactory(private val builder: Retrofit.Builder) {

    internal fun createService(
        baseUrl: String,
        authToken: AuthToken,
        suffix: String? = null,
        enableLogging: Boolean = false
    ): DeleteAccountService {

        // suffix is passed on as the client id sent by HeadersInterceptor.
        val api = createRetrofitBuilder(baseUrl, authToken, suffix, enableLogging)
        return DeleteAccountService(api)
    }

    private fun createRetrofitBuilder(
        baseUrl: String,
        authToken: AuthToken,
        clientId: String? = null,
        enableLogging: Boolean
    ): DeleteAccountApi {

        val httpClientBuilder = OkHttpClient.Builder()
        // Because this interceptor is added before the logging one, its auth headers appear in the
        // logs when logging is on.
        httpClientBuilder.addInterceptor(HeadersInterceptor(authToken.authenticationHeaders, clientId))

        if (enableLogging) {
            val logging = HttpLoggingInterceptor()
            // BODY logs request and response headers and bodies.
            logging.level = HttpLoggingInterceptor.Level.BODY
            httpClientBuilder.addInterceptor(logging)
        }

        // The injected builder is changed in place, so this call factory and base URL stay on it
        // for later calls.
        return builder.addConverterFactory(GsonConverterFactory.create())
            .callFactory(httpClientBuilder.build())
            .baseUrl(baseUrl)
            .build()
            .create(DeleteAccountApi::class.java)
    }
}
