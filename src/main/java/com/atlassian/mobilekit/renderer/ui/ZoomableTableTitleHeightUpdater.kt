/*
 * Layout callback that converts the measured title row height from pixels to Dp with the given
 * density and stores it in shared state.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class ZoomableTableTitleHeightUpdater(
    private val currentDensity: Density,
    private val titleRowHeightDp: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit
{
    override fun invoke(newCoordinates: LayoutCoordinates) {
        // For example, a height of 96 px at density 2.0 becomes 48 dp.
        val heightDp = with(currentDensity) { newCoordinates.size.height.toDp() }
        titleRowHeightDp.value = heightDp
    }
}
