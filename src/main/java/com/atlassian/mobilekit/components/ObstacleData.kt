/*
 * Holds an obstacle's integer size and wrap alignment; constructible only within this module.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.unit.IntSize
import com.atlassian.mobilekit.editor.WrapType

data class ObstacleData internal constructor(val size: IntSize, val alignment: WrapType)
