/*
 * Holds a border width and color with value equality: two borders are equal only when both width
 * and color match.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class CellBorder(val width: Dp, val color: Color) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CellBorder) return false

    if (width != other.width) return false
    if (color != other.color) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the width and color hashes with factor 31, using the same fields that equals
    // compares.
    var result = width.hashCode()
    result = 31 * result + color.hashCode()
    return result
  }

  override fun toString(): String {
    return "CellBorder(width=$width, color=$color)"
  }
}
