/*
 * Reports renderer analytics through FabricAnalyticsTracker, always passing it the product
 * "editor" and the component "renderer".
 */
package com.atlassian.mobilekit.renderer

import com.atlassian.mobilekit.fabric.analytics.EventType
import com.atlassian.mobilekit.fabric.analytics.FabricAnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.PlatformType
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

class RendererAnalyticsTracker(
    provider: AnalyticsContextProvider?,
    private val platformType: PlatformType,
    name: String? = null
) : FabricAnalyticsTracker(provider, PRODUCT_NAME, platformType, RENDERER_COMPONENT, name) {
    companion object {
        private const val PRODUCT_NAME = "editor"
        private const val RENDERER_COMPONENT = "renderer"
    }

    /**
     * Sends a UI "started" event carrying the platform's type name; nothing is sent when
     * analyticsTracker is null.
     */
    public fun trackRendererStarted() {
        analyticsTracker?.track(
            eventType = EventType.UI,
            action = "started",
            actionSubject = RENDERER_COMPONENT,
            attributes = mapOf("platform" to platformType.typeNameString),
        )
    }
}
