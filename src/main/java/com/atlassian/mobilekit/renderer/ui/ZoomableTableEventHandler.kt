/*
 * Callbacks the zoomable table view reports to, each keyed by table id: placement, zoom, reset,
 * gesture transforms, close and back, plus a composable logging hook.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize

interface ZoomableTableEventHandler {
    fun onPlaced(tableId: String, initialScale: Float, tableIntrinsicSize: IntSize)

    @Composable
    fun LaunchLoggingStreamCollection()

    fun onZoomClicked(tableId: String, scale: Float)

    fun onResetClicked(tableId: String)

    fun onTransformed(tableId: String, scale: Float, translationX: Float, translationY: Float)
    fun onCloseClicked(tableId: String)

    fun onBackClicked(tableId: String)
}
