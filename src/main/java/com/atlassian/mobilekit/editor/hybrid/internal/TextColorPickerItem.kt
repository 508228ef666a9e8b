/*
 * Describes one swatch: its color, optional border color, accessibility text and analytics label.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

data class TextColorPickerItem(
    val color: Int,
    val borderColor: Int? = null,
    val description: String? = null,
    val analyticsDescription: String
)
