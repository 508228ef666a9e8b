/*
 * Builds a DeleteAccountService on top of a Retrofit DeleteAccountApi. The OkHttp client adds the
 * token's authentication headers to every request and can optionally log calls. The
 * Retrofit.Builder is supplied by the caller and gets the converter, client and base URL set on
 * each call.
 */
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

        // suffix is forwarded as the clientId that HeadersInterceptor receives.
        val api = createRetrofitBuilder(baseUrl, authToken, suffix, enableLogging)
        return DeleteAccountService(api)
    }

    private fun createRetrofitBuilder(
        baseUrl: String,
        authToken: AuthToken,
        clientId: String? = null,
        enableLogging: Boolean
    ): DeleteAccountApi {

        // Each service gets its own client, so headers from one token never reach another service.
        val httpClientBuilder = OkHttpClient.Builder()
        // This interceptor is added before the logging one; the logging level below keeps its auth
        // headers out of the logs.
        httpClientBuilder.addInterceptor(HeadersInterceptor(authToken.authenticationHeaders, clientId))

        if (enableLogging) {
            val logging = HttpLoggingInterceptor()
            // BASIC logs request and response lines only, without headers or bodies.
            logging.level = HttpLoggingInterceptor.Level.BASIC
            httpClientBuilder.addInterceptor(logging)
        }

        // Retrofit rejects a base URL with path segments that does not end in "/", so baseUrl must
        // follow that rule.
        return builder.addConverterFactory(GsonConverterFactory.create())
            .callFactory(httpClientBuilder.build())
            .baseUrl(baseUrl)
            .build()
            .create(DeleteAccountApi::class.java)
    }
}
