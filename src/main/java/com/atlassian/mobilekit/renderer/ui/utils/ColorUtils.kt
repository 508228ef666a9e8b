/*
 * Turns color strings into ARGB ints and Compose colors, and maps light custom palette colors to
 * dark ones. parseColor accepts #RRGGBB, #AARRGGBB or a name from colorNameMap, and after logging
 * any failure it returns black; toColor wraps it. toDarkCustomColor first checks a lazily built
 * light-to-dark palette map and otherwise dims the color through adjustBrightnessAndSaturation.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasColors
import com.atlassian.mobilekit.module.atlaskit.theme.atlasColorsDark
import com.atlassian.mobilekit.module.atlaskit.theme.atlasColorsLight

/**
 * Helper functions for parsing colors.
 */
object ColorUtils {

    // These are already ARGB values
    private val colorNameMap: Map<String, Int> = mapOf(
        "black" to Color.Black.toArgb(),
        "darkgray" to Color.DarkGray.toArgb(),
        "gray" to Color.Gray.toArgb(),
        "lightgray" to Color.LightGray.toArgb(),
        "white" to Color.White.toArgb(),
        "red" to Color.Red.toArgb(),
        "green" to Color.Green.toArgb(),
        "blue" to Color.Blue.toArgb(),
        "yellow" to Color.Yellow.toArgb(),
        "cyan" to Color.Cyan.toArgb(),
        "magenta" to Color.Magenta.toArgb(),
        "aqua" to -0xff0001,
        "fuchsia" to -0xff01,
        "darkgrey" to Color.DarkGray.toArgb(),
        "grey" to Color.Gray.toArgb(),
        "lightgrey" to Color.LightGray.toArgb(),
        "lime" to -0xff0100,
        "maroon" to -0x800000,
        "navy" to -0xffff80,
        "olive" to -0x7f8000,
        "purple" to -0x7fff80,
        "silver" to -0x3f3f40,
        "teal" to -0xff7f80,
    )

    /**
     * Built on the first toDarkCustomColor call, so the theme palettes are read only when a dark
     * mapping is needed.
     */
    private val customColorMap: Map<Color, Color> by lazy {
        buildColorMap()
    }

    fun parseColor(colorString: String): Int {
        try {
            // Non-hex digits or a bare "#" make toLong throw NumberFormatException, a subclass of
            // IllegalArgumentException, so the catch below handles them too.
            if (colorString.startsWith('#')) {
                // Use a long to avoid rollovers on #ffXXXXXX
                var color = colorString.substring(1).toLong(16)
                // Example: "#ff0000" parses to 0xFF0000, and ORing with -0x1000000 (0xFF000000
                // sign-extended as a Long) gives 0xFFFF0000 as an Int. A 9-character "#80ff0000"
                // already carries its alpha, and toInt keeps the low 32 bits.
                return if (colorString.length == 7) {
                    // Set the alpha value
                    color = color or -0x1000000
                    color.toInt()
                } else if (colorString.length == 9) {
                    color.toInt()
                } else {
                    throw IllegalArgumentException("Unknown color")
                }
            } else {
                // Names match case-insensitively.
                val integerValue = colorNameMap[colorString.lowercase()]
                return integerValue ?: throw IllegalArgumentException("Unknown color $colorString")
            }
        } catch (e: IllegalArgumentException) {
            // Callers get opaque black instead of an exception for an unparseable string.
            Sawyer.e("ParseColor", e, "Unable to parse color: $colorString")
            return Color.Black.toArgb()
        }
    }

    fun String.toColor(): Color {
        return Color(parseColor(this))
    }

    /**
     * A color that exactly matches a light palette entry returns the dark entry in the same row
     * and column. Any other color is dimmed to 40% brightness, with its saturation raised 1.4
     * times.
     */
    fun Color.toDarkCustomColor(): Color {
        return customColorMap[this]
            ?: this.adjustBrightnessAndSaturation(0.4f, 1.4f)
    }

    /**
     * Pairs the two palettes cell by cell. Both come from customSetToArray, so their shapes match.
     * If a light color appears in several cells, the last cell's dark color wins.
     */
    private fun buildColorMap(): Map<Color, Color> {
        val lightColors = buildCustomColourArray(lightTheme = true)
        val darkColors = buildCustomColourArray(lightTheme = false)

        return buildMap {
            lightColors.forEachIndexed { i, colorSets ->
                colorSets.forEachIndexed { j, color ->
                    put(color, darkColors[i][j])
                }
            }
        }
    }

    /**
     * Returns the custom palette of the chosen theme as its light, normal and dark rows.
     */
    private fun buildCustomColourArray(lightTheme: Boolean): Array<Array<Color>> {
        val customSet = if (lightTheme) atlasColorsLight else atlasColorsDark
        return arrayOf(
            customSetToArray(customSet.custom.light),
            customSetToArray(customSet.custom.normal),
            customSetToArray(customSet.custom.dark),
        )
    }

    /**
     * This order fixes the column index used to pair light and dark colors.
     */
    private fun customSetToArray(customSet: AtlasColors.CustomSet) = arrayOf(
        customSet.whiteGray,
        customSet.blue,
        customSet.teal,
        customSet.green,
        customSet.yellow,
        customSet.red,
        customSet.purple,
    )

    /**
     * Saturation and value are multiplied in HSV while hue is kept. For example, value 0.5 with
     * brightnessFactor 0.4 becomes 0.2.
     */
    fun Color.adjustBrightnessAndSaturation(brightnessFactor: Float, saturationFactor: Float): Color {
        val hsvResult = FloatArray(3)
        android.graphics.Color.colorToHSV(toArgb(), hsvResult)
        hsvResult[1] = hsvResult[1] * saturationFactor
        hsvResult[2] = hsvResult[2] * brightnessFactor
        return Color(android.graphics.Color.HSVToColor(hsvResult))
    }
}
