/*
 * Zoom handler that reports the table id and chosen zoom to the optional event handler, stores the
 * zoom as the current scale, and then sets the explicit zoom event to ZOOM.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal class ZoomableTableZoomChangeAction(
    private val evenHandler: ZoomableTableEventHandler?,
    private val tableId: String,
    private val scale: MutableFloatState,
    private val explicitZoomEvent: MutableState<ExplicitZoomUpdateEvent>,
) : (Float) -> Unit
{
    override fun invoke(zoom: Float) {
        evenHandler?.onZoomClicked(tableId, zoom)
        scale.floatValue = zoom
        explicitZoomEvent.value = ExplicitZoomUpdateEvent.ZOOM
    }
}
