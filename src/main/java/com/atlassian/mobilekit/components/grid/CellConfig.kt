/*
 * Bundles optional per-cell callbacks for background color, border and click handling with the
 * required composable content, and gives equality and hashing over all four fields.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates

class CellConfig(
  val color: ((CellPlacedScope) -> Color?)?,
  val border: ((CellPlacedScope) -> CellBorder?)?,
  val clickable: ((CellPlacedScope, LayoutCoordinates, Offset) -> Unit)?,
  val content: @Composable GridItemScope.() -> Unit,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CellConfig) return false

    if (color != other.color) return false
    if (border != other.border) return false
    if (clickable != other.clickable) return false
    if (content != other.content) return false

    return true
  }

  override fun hashCode(): Int {
    // Null callbacks contribute 0, while content is non-null and is hashed directly.
    var result = color?.hashCode() ?: 0
    result = 31 * result + (border?.hashCode() ?: 0)
    result = 31 * result + (clickable?.hashCode() ?: 0)
    result = 31 * result + content.hashCode()
    return result
  }

  override fun toString(): String {
    return "CellConfig(color=$color, border=$border, clickable=$clickable, content=$content)"
  }
}
