/*
 * Sets up editor analytics. A shared AnalyticsTracker is built only when a context provider is
 * given, and it is tagged with fixed package and platform attributes and an "editor" tag. The
 * editor event handler is always created, even without a tracker. The zoomable-table tracker
 * exists only when the shared tracker does.
 */
package com.atlassian.mobilekit.events

import com.atlassian.mobilekit.fabric.analytics.AnalyticsTracker
import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.renderer.ui.ZoomableTableAnalyticsTracker
import com.atlassian.mobilekit.renderer.ui.ZoomableTableEventHandler

class AdfEditorAnalyticsTracker(
    analyticsContextProvider: AnalyticsContextProvider?,
    stopwatch: Stopwatch = Stopwatch(),
) {
    /**
     * With a null provider this is null, so no analytics tracker is created.
     */
    private val analyticsTracker: AnalyticsTracker? =
        analyticsContextProvider?.let {
            AnalyticsTracker(
                it,
                mapOf(
                    "packageVersion" to "44.15.0",
                    "packageName" to "editor",
                    "platform" to "mobileNative",
                ),
                listOf("editor"),
            )
        }

    /**
     * The possibly null tracker is passed on, so callers always get a handler.
     */
    val editorEventHandlerAnalyticsTracker: EditorEventHandler =
        EditorEventHandlerAnalyticsTracker(
            analyticsTracker,
            stopwatch,
        )

    /**
     * Stays null when no analytics tracker was created.
     */
    private val zoomableTableAnalyticsTracker: ZoomableTableEventHandler? =
        analyticsTracker?.let { ZoomableTableAnalyticsTracker(it) }
}
