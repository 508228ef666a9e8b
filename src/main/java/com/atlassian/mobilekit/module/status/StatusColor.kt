/*
 * Lists the six status colors. Each entry pairs lozenge background and text color resources with
 * an accessibility name string and the adfName string sent in analytics. Declaration order
 * matters, because StatusPicker adds one radio button per entry in values() order and finds the
 * checked button by that same index.
 */
package com.atlassian.mobilekit.module.status

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

internal enum class StatusColor(
    @ColorRes val backgroundColor: Int,
    @ColorRes val textColor: Int,
    @StringRes val colorName: Int,
    val adfName: String
) {
    NEUTRAL(
        backgroundColor = R.color.N40,
        textColor = R.color.N500,
        colorName = R.string.status_color_neutral,
        adfName = "neutral"
    ),
    PURPLE(
        backgroundColor = R.color.P50,
        textColor = R.color.P500,
        colorName = R.string.status_color_purple,
        adfName = "purple"
    ),
    BLUE(
        backgroundColor = R.color.B50,
        textColor = R.color.B500,
        colorName = R.string.status_color_blue,
        adfName = "blue"
    ),
    RED(
        backgroundColor = R.color.R50,
        textColor = R.color.R500,
        colorName = R.string.status_color_red,
        adfName = "red"
    ),
    /**
     * Unlike the other entries, YELLOW uses a 75 shade for its background and N800 rather than its
     * own 500 shade for text.
     */
    YELLOW(
        backgroundColor = R.color.Y75,
        textColor = R.color.N800,
        colorName = R.string.status_color_yellow,
        adfName = "yellow"
    ),
    GREEN(
        backgroundColor = R.color.G50,
        textColor = R.color.G500,
        colorName = R.string.status_color_green,
        adfName = "green"
    )
}
