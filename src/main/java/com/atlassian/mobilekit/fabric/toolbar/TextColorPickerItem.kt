/*
 * Describes one picker color: its value, an optional border color, an accessibility label and an
 * analytics name.
 */
package com.atlassian.mobilekit.fabric.toolbar

import androidx.annotation.ColorInt

data class TextColorPickerItem(
    @ColorInt val color: Int,
    @ColorInt val borderColor: Int? = null,
    val description: String? = null,
    val analyticsDescription: String
)
