package com.atlassian.mobilekit.components.grid

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Listener for clickable cells.
 */
interface CellClickListener {
  /**
   * @param sourceCoordinates The cell
   * @param relativeToSource The offset relative to the cell
   */
  fun onClick(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset)
}
