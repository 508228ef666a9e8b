/*
 * Each entry pairs a background colour, a text colour and a display-name resource with the exact
 * string that identifies that status colour in content.
 */
package com.atlassian.mobilekit.renderer.core.render.status

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.atlassian.mobilekit.renderer.nativerenderer.R

enum class StatusColor(
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
    @StringRes val colorName: Int,
    val adfName: String
) {
    NEUTRAL(R.color.N40, R.color.N500, R.string.status_color_neutral, "neutral"),
    PURPLE(R.color.P50, R.color.P500, R.string.status_color_purple, "purple"),
    BLUE(R.color.B50, R.color.B500, R.string.status_color_blue, "blue"),
    RED(R.color.R50, R.color.R500, R.string.status_color_red, "red"),
    YELLOW(R.color.Y75, R.color.N800, R.string.status_color_yellow, "yellow"),
    GREEN(R.color.G50, R.color.G500, R.string.status_color_green, "green")
}
