/*
 * Builds the networking objects for a signed-in account, one per authenticated scope. A single
 * OkHttpClient is derived from the app-wide client returned by Network.getOkHttpClient and gains
 * interceptors for response checks, auth headers and language, plus a debug interceptor when the
 * debugger is on. Three Retrofit instances share that client and the account's base URL. They
 * differ only in converter (Gson or kotlinx.serialization JSON) or in one extra interceptor. The
 * injected Account drives both the base URL and the auth interceptor, so requests are tied to that
 * account.
 */
package com.atlassian.android.jira.core.di.authenticated

import android.app.Application

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.app.Network
import com.atlassian.android.jira.core.base.di.authenticated.BaseUrl
import com.atlassian.android.jira.core.base.di.qualifier.IgnoresDeleteNotFound
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.BaseUrlBuilder
import com.atlassian.android.jira.core.common.internal.data.remote.interceptor.AcceptLanguageInterceptor
import com.atlassian.android.jira.core.common.internal.data.remote.interceptor.DeleteResponseInterceptor
import com.atlassian.android.jira.core.di.gson
import com.atlassian.jira.feature.debugger.DebugInterceptorProvider
import com.atlassian.jira.feature.debugger.DebuggerPrefs
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedScope
import com.atlassian.jira.infrastructure.kotlinx.serialization.kotlinxSerializationJson
import com.atlassian.jira.infrastructure.kotlinx.serialization.KotlinxSerializationRetrofit
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import dagger.Module
import dagger.Provides

@Module
class NetworkModule {

    /**
     * newBuilder() keeps the base client's connection pool and dispatcher and appends to its
     * interceptor list. Application interceptors run in the order added, so the EUS interceptor
     * sees each request first and each response last, after the auth and language interceptors
     * have handled it. The debug interceptor, added last, sees requests that already carry the
     * auth and language headers.
     */
    @Provides
    @AuthenticatedScope
    fun provideOkHttpClient(
        authHeadersInterceptor: Interceptor,
        authEUSResponseInterceptor: EUSResponseInterceptorApi,
        application: Application,
        debugInterceptorProvider: DebugInterceptorProvider,
        debuggerPrefs: DebuggerPrefs,
        languageInterceptor: AcceptLanguageInterceptor
    ) = Network.getOkHttpClient(application)
        .newBuilder()
        .addInterceptor(authEUSResponseInterceptor)
        .addInterceptor(authHeadersInterceptor)
        .addInterceptor(languageInterceptor)
        .apply {
            // The preference is read once, when the scoped client is built, so toggling the
            // debugger later has no effect until a new authenticated scope creates a new client.
            if (debuggerPrefs.isDebuggerEnabled()) {
                addInterceptor(debugInterceptorProvider.createDebugInterceptor())
            }
        }.build()

    /**
     * createAsync() makes calls run through OkHttp's enqueue on its own threads rather than
     * blocking the subscribing thread; responses are parsed with the shared Gson instance.
     */
    @Provides
    @AuthenticatedScope
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        @BaseUrl baseUrl: HttpUrl
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createAsync())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl.toString())
            .build()
    }

    /**
     * Same client, URL and call adapter as the Gson instance, distinguished only by its qualifier;
     * bodies are encoded and decoded with the shared kotlinx JSON configuration under the
     * application/json media type.
     */
    @Provides
    @KotlinxSerializationRetrofit
    @AuthenticatedScope
    fun provideKotlinRetrofit(
        okHttpClient: OkHttpClient,
        @BaseUrl baseUrl: HttpUrl
    ): Retrofit {
        val retrofitType = "application/json".toMediaType()
        val factory = kotlinxSerializationJson.asConverterFactory(retrofitType)
        return Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createAsync())
            .addConverterFactory(factory)
            .baseUrl(baseUrl.toString())
            .build()
    }

    /**
     * Derives a second client so the scoped client stays unchanged; DeleteResponseInterceptor is
     * appended after the existing interceptors, making it the innermost one that sees raw
     * responses before the rest.
     */
    @Provides
    @IgnoresDeleteNotFound
    @AuthenticatedScope
    fun provideIgnoreNotFoundOnErrorRetrofit(
        okHttpClient: OkHttpClient,
        @BaseUrl baseUrl: HttpUrl
    ): Retrofit {
        return Retrofit.Builder()
            .client(
                okHttpClient
                    .newBuilder()
                    .addInterceptor(DeleteResponseInterceptor())
                    .build()
            )
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createAsync())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl.toString())
            .build()
    }

    /**
     * Unscoped, so the URL is rebuilt from the account on each injection; the authenticated-scope
     * Retrofit instances capture it once.
     */
    @Provides
    @BaseUrl
    fun baseUrl(baseUrlBuilder: BaseUrlBuilder, account: Account): HttpUrl = baseUrlBuilder.buildBaseUrl(account)

    /**
     * The interceptor is created for this specific account and reused for the whole authenticated
     * scope.
     */
    @Provides
    @AuthenticatedScope
    fun authInterceptor(authInterceptorFactory: AuthInterceptorFactory, account: Account): Interceptor =
        authInterceptorFactory.createInterceptor(account)

    /**
     * Unlike the header interceptor, this one is created without the account.
     */
    @Provides
    @AuthenticatedScope
    fun authEUSInterceptor(authInterceptorFactory: AuthInterceptorFactory): EUSResponseInterceptorApi =
        authInterceptorFactory.createEUSResponseInterceptor()
}
