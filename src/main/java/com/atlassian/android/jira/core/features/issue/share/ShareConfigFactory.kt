/*
 * Builds Jira share configurations from fixed connection settings. Each call creates a new share
 * service bound to the given product id. The user provider and analytics tracker are reused by
 * every config it returns.
 */
package com.atlassian.android.jira.core.features.issue.share

import com.atlassian.mobilekit.elements.share.Product
import com.atlassian.mobilekit.elements.share.ShareConfig
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider
import com.atlassian.mobilekit.elements.share.service.DefaultShareService
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import okhttp3.OkHttpClient

class ShareConfigFactory(
    private val okHttpClient: OkHttpClient,
    private val baseUrl: String,
    private val cloudId: String,
    private val userProvider: ShareUserProvider,
    private val analyticsTracking: AtlassianAnalyticsTracking
) {
    fun createConfig(productId: String): ShareConfig {
        // The cloud config combines the HTTP client, the wrapped base URL and the cloud id; only
        // the product id differs between calls.
        val service = DefaultShareService(CloudConfig(okHttpClient, BaseUrl(baseUrl), cloudId), productId)
        return ShareConfig(service, userProvider, analyticsTracking, Product.JIRA)
    }
}
