/*
 * Converts a pixel count to sp, dividing the dp value by any font scale above 1.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

fun Density.nonScaledSp(pixels: Int): TextUnit =
  if (fontScale > 1f) (pixels.toDp() / fontScale).value.sp else pixels.toSp()
