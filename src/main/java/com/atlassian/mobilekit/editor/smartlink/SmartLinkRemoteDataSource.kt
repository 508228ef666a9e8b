/*
 * Sends smart-link requests to the cloud service and returns the raw response body as a string. By
 * default the service is built with Retrofit from the cloud config's base URL and OkHttp client,
 * with a Gson converter. Both calls run synchronously through execute(), so they block the calling
 * thread.
 */
package com.atlassian.mobilekit.editor.smartlink

import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.fabric.common.InvalidPayloadException
import java.io.IOException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SmartLinkRemoteDataSource(
    private val cloudConfig: CloudConfig,
    private val smartLinkService: SmartLinkService = Retrofit.Builder()
        .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl(""))
        .client(cloudConfig.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(SmartLinkService::class.java)
) {
    fun resolveBatch(urls: List<String>): String {
        val response = smartLinkService.resolveBatch(cloudConfig.cloudId, urls.map { ResolveRequest(it) }).execute()
        // A non-2xx status becomes an IOException carrying the code and message, while a 2xx
        // response with no body raises InvalidPayloadException.
        if (response.isSuccessful) {
            return response.body()?.string() ?: throw InvalidPayloadException("Empty body in successful response")
        } else {
            throw IOException("${response.code()}: ${response.message()}")
        }
    }

    fun fetchSchema(dataSourceId: String, dataSourceRequest: DataSourceRequest, timeZoneCanonicalId: String): String {
        val response = smartLinkService.schemaFetch(cloudConfig.cloudId, timeZoneCanonicalId, dataSourceId, dataSourceRequest).execute()
        if (response.isSuccessful) {
            return response.body()?.string() ?: throw InvalidPayloadException("Empty body in successful response")
        } else {
            throw IOException("${response.code()}: ${response.message()}")
        }
    }
}
