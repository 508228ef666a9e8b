/*
 * Lets decorator content place itself over a given cell placement, aligned within that cell's
 * area.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface GridDecoratorScope {
    @Suppress("ModifierFactoryExtensionFunction")
    fun Modifier.layoutOverCell(
        placement: CellPlacementInfo,
        align: Alignment,
    ): Modifier
}
