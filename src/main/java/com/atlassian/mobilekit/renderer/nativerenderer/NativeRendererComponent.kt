package com.atlassian.mobilekit.renderer.nativerenderer

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

/**
 * What the native renderer's views look up in their context: the analytics context their events are
 * reported in, and the renderer that turns content into views.
 */
interface NativeRendererComponent {
    fun analyticsContextProvider(): AnalyticsContextProvider?

    fun createRenderer(): Renderer
}
