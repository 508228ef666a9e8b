/*
 * Implements the remote notifications contract over Retrofit. Construction derives an OkHttp
 * client from the cloud configuration, adds the header interceptor and optional body logging, then
 * binds NotificationsAPI to the service base URL with the custom Gson converter. Each operation
 * builds a query map, plus a JSON body for state changes. It then runs the Call through
 * executeBlocking or executeBlockingUnit and returns the Result.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Direct
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationState
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Notifications
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService
import com.atlassian.mobilekit.restkit.HeadersProvider
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NotificationsRetrofitService(
    cloudConfig: CloudConfig,
    headersProvider: HeadersProvider,
    enableLogging: Boolean = false
) : NotificationsRemoteService {

    private val notificationsAPI: NotificationsAPI

    init {
        // newBuilder leaves the cloud config's client untouched, so these interceptors apply only
        // to this service.
        val builder = cloudConfig.okHttpClient
            .newBuilder()
            .addInterceptor(HeadersInterceptor(headersProvider))

        if (enableLogging) {
            val logger = HttpLoggingInterceptor().apply { setLevel(HttpLoggingInterceptor.Level.BODY) }
            // The logger is added after the headers interceptor, so the logged request already
            // carries those headers. BODY level writes full request and response bodies.
            builder.addInterceptor(logger)
        }

        // The derived client is the call factory, so every API call passes through the
        // interceptors above.
        notificationsAPI = Retrofit.Builder()
            .baseUrl(cloudConfig.baseUrl.createServiceBaseUrl("api/2"))
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.create()))
            .callFactory(builder.build())
            .build()
            .create(NotificationsAPI::class.java)
    }

    override fun fetchNotifications(cloudId: String?, product: String?, direct: Direct, limit: Int?, after: String?, trackingSource: String?, includeContent: Boolean): Result<Notifications> {
        // The query helper takes after first, unlike this method's parameter order; keep the
        // positions aligned when editing.
        return notificationsAPI.fetchNotifications(fetchNotificationsQuery(after, cloudId, product, direct, limit, trackingSource, includeContent)).executeBlocking().toNotificationsResponse()
    }

    override fun markGroup(groupingObjectId: String, toState: NotificationState, trackingSource: String?): Result<Unit> {
        // Group and after marks share the markAll endpoint and differ only in their query map; the
        // body is built from toState.
        return notificationsAPI.markAll(markGroupQuery(groupingObjectId, trackingSource), markStateBody(toState)).executeBlockingUnit()
    }

    override fun markAfter(afterNotificationId: String, toState: NotificationState, cloudId: String?, product: String?, trackingSource: String?, direct: Direct, fromState: NotificationState?): Result<Unit> {
        return notificationsAPI.markAll(markAfterQuery(afterNotificationId, cloudId, product, direct, fromState, trackingSource), markStateBody(toState)).executeBlockingUnit()
    }

    override fun markBulk(toState: NotificationState, ids: List<String>, trackingSource: String?): Result<Unit> {
        // The ids travel in the body together with the target state, not in the query.
        return notificationsAPI.markBulk(markBulkQuery(trackingSource), markStateBody(toState, ids)).executeBlockingUnit()
    }

    override fun markSeen(cloudId: String?, product: String?, trackingSource: String?): Result<Unit> {
        // Seen marking sends no body, only query parameters.
        return notificationsAPI.markSeen(markSeenQuery(cloudId, product, trackingSource)).executeBlockingUnit()
    }
}
