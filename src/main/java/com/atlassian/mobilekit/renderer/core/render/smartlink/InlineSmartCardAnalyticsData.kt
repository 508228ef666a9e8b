/*
 * Analytics fields for one parsed smart link; reason stays null when the parser found the link
 * resolved.
 */
package com.atlassian.mobilekit.renderer.core.render.smartlink

import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker

data class InlineSmartCardAnalyticsData(
    val definitionId: String,
    val id: String,
    val reason: FabricAnalyticsTracker.UnresolvedSmartLinkReason?
)
