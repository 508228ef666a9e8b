/*
 * Kinds of explicit zoom update events: zoom, reset, or none.
 */
package com.atlassian.mobilekit.renderer.ui

internal enum class ExplicitZoomUpdateEvent {
    ZOOM,
    RESET,
    NONE,
}
