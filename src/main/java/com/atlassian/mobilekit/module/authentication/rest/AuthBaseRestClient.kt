package com.atlassian.mobilekit.module.authentication.rest

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.managers.NetworkRestrictions
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the sign-in REST clients: one per service and host, each call
 * reported to the [tracker] (when the environment's dynamic config asks for it).
 */
abstract class AuthBaseRestClient(
    private val tracker: NetworkRequestTracker,
    private val dynamicConfig: DynamicConfig,
    private val isConnectedToVpn: IsConnectedToVpn,
) {
    private val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
    private val services = ConcurrentHashMap<Pair<Class<*>, String>, Any>()

    /** The [service] for [baseUrl] (a bare host is reached over https), made once per host. */
    protected fun <T : Any> service(service: Class<T>, baseUrl: String): T {
        val withScheme = if ("://" in baseUrl) baseUrl else "https://$baseUrl"
        val url = if (withScheme.endsWith("/")) withScheme else "$withScheme/"
        return service.cast(services.getOrPut(service to url) {
            val delegate = Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(IdResponseBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service)
            trackedService(service, delegate, url.toHttpUrl().host, tracker, dynamicConfig, isConnectedToVpn)
        })
    }

    companion object {
        /** The system's limits on the app's network use, as analytics attributes. */
        fun getNetworkRestrictionsDetails(networkRestrictions: NetworkRestrictions): Map<String, Any> = mapOf(
            "appStandbyBucket" to networkRestrictions.appStandbyBucket,
            "isAppInactive" to networkRestrictions.isAppInactive,
            "isInteractive" to networkRestrictions.isInteractive,
            "isDeviceIdleMode" to networkRestrictions.isDeviceIdleMode,
        )

        /** Splits a full [url] into its origin (the base URL) and the rest (the path to call). */
        internal fun splitUrl(url: String): Pair<String, String> {
            val httpUrl = url.toHttpUrl()
            val origin = httpUrl.newBuilder().encodedPath("/").query(null).fragment(null).build().toString()
            return origin to url.removePrefix(origin.removeSuffix("/")).removePrefix("/")
        }
    }
}
