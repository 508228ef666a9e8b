/*
 * Reset handler that tells the optional event handler the table id, then sets the explicit zoom
 * event state to RESET for anything observing it.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.MutableState

internal class ZoomableTableResetAction(
    private val evenHandler: ZoomableTableEventHandler?,
    private val tableId: String,
    private val explicitZoomEvent: MutableState<ExplicitZoomUpdateEvent>,
) : () -> Unit
{
    override fun invoke() {
        evenHandler?.onResetClicked(tableId)
        explicitZoomEvent.value = ExplicitZoomUpdateEvent.RESET
    }
}
