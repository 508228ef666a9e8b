/*
 * Everything needed to draw one inline smart link; iconUrl and status are null when the response
 * lacked them.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import androidx.annotation.DrawableRes

data class InlineSmartCardData(
    val url: String,
    val title: String,
    val iconUrl: String?,
    @DrawableRes val iconResource: Int,
    val status: InlineSmartCardStatus?,
    val analyticsData: InlineSmartCardAnalyticsData
)
