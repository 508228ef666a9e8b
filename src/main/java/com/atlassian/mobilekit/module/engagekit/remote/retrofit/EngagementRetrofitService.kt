/*
 * Implements the remote service on Retrofit. Each call fills the API's path and query values from
 * one shared config (site id, product, schema). The enqueue helpers turn each Retrofit Call into a
 * suspending Result. Fetched DTOs are mapped to domain messages before they are returned, while
 * start and stop report only success or failure.
 */
package com.atlassian.mobilekit.module.engagekit.remote.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessage
import com.atlassian.mobilekit.module.engagekit.remote.EngagementPlatformRemoteService
import com.atlassian.mobilekit.module.engagekit.remote.EngagementRemoteServiceConfig
import retrofit2.Retrofit

internal class EngagementRetrofitService(
    private val config: EngagementRemoteServiceConfig,
    retrofitBuilder: Retrofit.Builder
) : EngagementPlatformRemoteService {

    /**
     * Built once at construction, with the base URL taken from config.host; the passed builder is
     * given that base URL as well.
     */
    private val engagementPlatformAPI: EngagementPlatformAPI =
        retrofitBuilder.baseUrl(config.host.toString()).build()
            .create(EngagementPlatformAPI::class.java)

    override suspend fun fetchMessages(): Result<List<EngagementMessage>> {
        return fetchRestMessages().toCloudObject()
    }

    internal suspend fun fetchRestMessages(): Result<List<RetrofitResponse.RestEngagementMessage>> {
        Sawyer.unsafe.i(
            TAG, "\n" +
                "Engagekit: fetching messages for:\n " +
                "url: ${config.host} \n " +
                "siteId: ${config.siteId}\n " +
                "product: ${config.product}\n " +
                "schema: ${config.schema}\n"
        )
        // Platform is always sent as "mobile"; the other values come from config.
        return engagementPlatformAPI.fetchMessages(
            cloudId = config.siteId, product = config.product, platform = "mobile",
            schema = config.schema
        ).enqueue()
    }

    /**
     * Completes with Success(Unit) on any 2xx status, whatever the body holds.
     */
    override suspend fun startMessage(messageId: String): Result<Unit> {
        return engagementPlatformAPI.startMessage(
            config.siteId, messageId, config.product, config.schema
        ).enqueueUnit()
    }

    override suspend fun stopMessage(messageId: String): Result<Unit> {
        return engagementPlatformAPI.stopMessage(
            config.siteId, messageId, config.product, config.schema
        ).enqueueUnit()
    }

    companion object {
        private const val TAG = "EngagementRetrofitService"
    }
}
