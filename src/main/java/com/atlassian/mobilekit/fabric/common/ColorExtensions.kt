package com.atlassian.mobilekit.fabric.common

import androidx.core.graphics.ColorUtils

/**
 * True for a colour light enough that dark content on it stays readable.
 */
fun Int.isLight(): Boolean = ColorUtils.calculateLuminance(this) > 0.5
