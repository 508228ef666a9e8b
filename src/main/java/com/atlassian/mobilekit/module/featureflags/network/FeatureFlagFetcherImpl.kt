/*
 * Fetches flag values over HTTP and turns them into a FetcherResponse. The constructor chooses the
 * base URL, and init builds one Retrofit service whose client attaches the API key and app info
 * headers to every request. fetch posts a body built by makeFeatureFlagValuesBody, then maps the
 * decoded flags and deleted flag names through toFetcherResponse. Every failure is caught and
 * returned as Result.Error, so fetch does not throw.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.Dependencies
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagFetcher
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser
import com.atlassian.mobilekit.module.featureflags.FetcherEnvironment
import com.atlassian.mobilekit.module.featureflags.FetcherMetadata
import com.atlassian.mobilekit.module.featureflags.FetcherResponse
import com.atlassian.mobilekit.module.featureflags.IntKey
import com.atlassian.mobilekit.module.featureflags.StringKey
import com.atlassian.mobilekit.module.featureflags.store.toEvaluationReason
import com.atlassian.mobilekit.networking.http.HttpClientProviderCreator
import com.atlassian.mobilekit.restkit.AppInfoHeadersProvider
import java.io.IOException
import java.net.URL
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A setting (a system property, unset in production) that points the feature flag service, and the
 * dynamic config service at the same address, at another server, such as one on this machine: its base
 * URL, ending in "/".
 */
const val FLAGS_URL_SETTING = "flags.url"

/**
 * HTTP implementation to get Feature Flags
 * @param baseUrl base url of the feature flag server
 */
class FeatureFlagFetcherImpl(
    private val apiKey: String,
    private val user: FeatureFlagUser,
    baseUrl: URL,
    appInfo: AppInfoHeadersProvider,
) : FeatureFlagFetcher {

    constructor(
        apiKey: String,
        user: FeatureFlagUser,
        environment: FetcherEnvironment,
        appInfo: AppInfoHeadersProvider,
    ) : this(
        apiKey,
        user,
        System.getProperty(FLAGS_URL_SETTING)?.let(::URL) ?: when (environment) {
            FetcherEnvironment.DEV -> baseUrlDev
            FetcherEnvironment.STAGING -> baseUrlStg
            FetcherEnvironment.PROD -> baseUrlProd
        },
        appInfo
    )

    companion object {
        // Each base URL ends in "/" so the relative "values" path resolves beneath it, for example
        // to .../flags/values.
        private val baseUrlProd = URL("https://api.atlassian.com/flags/")
        private val baseUrlStg = URL("https://api.stg.atlassian.com/flags/")
        private val baseUrlDev = URL("https://api.dev.atlassian.com/flags/")
    }

    private val retrofit: Retrofit
    private val featureFlagService: FeatureFlagService

    init {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Dependencies.gson))
        val okHttpBuilder = HttpClientProviderCreator.HttpClientProvider().getHttpClientBaseBuilder()
            .addInterceptor(HeadersInterceptor(ApiKeyHeadersProvider(apiKey).getHeaders() + appInfo.getHeaders()))
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        okHttpBuilder.addInterceptor(loggingInterceptor)
        // The built OkHttp client becomes the call factory, so the interceptors above run on every
        // call made through featureFlagService.
        retrofit = builder.callFactory(okHttpBuilder.build()).build()
        featureFlagService = retrofit.create(FeatureFlagService::class.java)
    }

    override fun fetch(metadata: FetcherMetadata): Result<FetcherResponse> {
        return try {
            val body = makeFeatureFlagValuesBody(user, apiKey, metadata)
            // execute blocks, so the request runs on the caller's thread.
            val response = featureFlagService.featureFlagValues(body).execute()
            if (response.isSuccessful) {
                val featureFlagValuesResponse = response.body()
                // A successful response with no body gives an empty FetcherResponse rather than an
                // error.
                val featureFlagResponse = featureFlagValuesResponse?.toFetcherResponse() ?: FetcherResponse()
                Result.Success(featureFlagResponse)
            } else {
                // A non-2xx status such as 401 becomes an error whose message carries only the
                // status code.
                val errorMessage = "HTTP error ${response.code()} during feature flag fetch."
                Sawyer.unsafe.e("FeatureFlagClient", errorMessage)
                Result.Error(Throwable(errorMessage))
            }
        } catch (ex: IOException) {
            val errorMessage = "Problem occurred talking to the server during feature flag fetch."
            Sawyer.unsafe.e("FeatureFlagClient", ex, errorMessage)
            Result.Error(IOException(errorMessage))
        } catch (ex: RuntimeException) {
            val errorMessage =
                "Unexpected error occurs creating the request or decoding the response during feature flag fetch."
            Sawyer.unsafe.e("FeatureFlagClient", ex, errorMessage)
            Result.Error(RuntimeException(errorMessage))
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }

    private fun FeatureFlagServiceResponse.toFetcherResponse(): FetcherResponse {
        val result = FetcherResponse()
        // The response version is stored first, even when the response has no flag values.
        result.putVersion(versionData)

        featureFlagValues?.forEach { featureFlag ->
            val evaluationReason = featureFlag.toEvaluationReason()
            // The runtime type of the value picks a typed key. A value of any other type,
            // including null, matches no branch and is left out of the result.
            when (val value = featureFlag.value) {
                is Int -> result.putFlag(IntKey(featureFlag.key), FeatureFlag(featureFlag.value, evaluationReason))
                is Double -> result.putFlag(DoubleKey(featureFlag.key),
                    FeatureFlag(featureFlag.value, evaluationReason))

                is Boolean -> result.putFlag(BooleanKey(featureFlag.key),
                    FeatureFlag(featureFlag.value, evaluationReason))

                is String -> result.putFlag(StringKey(featureFlag.key),
                    FeatureFlag(featureFlag.value, evaluationReason))
            }
        }

        // Deleted flag names are added after the values, and a null list adds none.
        deletedFlags?.forEach { flagName ->
            result.putDeletedFlag(flagName)
        }

        return result
    }
}
