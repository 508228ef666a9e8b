/*
 * One selectable color with an optional border and label, plus analytics text.
 */
package com.atlassian.editor.ui.colorSelector

data class ColorItem(
    val color: Int,
    val borderColor: Int?,
    val description: String?,
    val analyticsDescription: String,
)
