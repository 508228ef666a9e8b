/*
 * Bundles the share service, user provider, analytics tracker and product that sharing needs, with
 * native sharing on unless enableNativeShare is set to false.
 */
package com.atlassian.mobilekit.elements.share

import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider
import com.atlassian.mobilekit.elements.share.service.ShareService
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

data class ShareConfig(
    val shareService: ShareService,
    val userProvider: ShareUserProvider,
    val atlassianAnalyticsTracking: AtlassianAnalyticsTracking,
    val product: Product,
    val enableNativeShare: Boolean = true
)
