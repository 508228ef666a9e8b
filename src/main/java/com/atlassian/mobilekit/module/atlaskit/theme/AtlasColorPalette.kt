package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.graphics.Color

/**
 * The legacy palette by name, as Compose colours. Each value is the colour of the same name in the
 * atlaskit colour resources, so views and Compose draw the same shade and the hex codes that
 * documents store (e.g. a table cell's default background) match on both sides.
 */
object AtlasColorPalette {
    val n0 = Color(0xFFFFFFFF)
    val n20 = Color(0xFFF0F1F1)
    val n30 = Color(0xFFE5E5E7)
    // No N60 resource: the shade between N40 and N70.
    val n60 = Color(0xFFD0D2D4)

    val b50 = Color(0xFFE4EBF8)
    val b75 = Color(0xFFBBCDEE)
    val b100 = Color(0xFF99B4E6)

    val t50 = Color(0xFFE3F4F6)
    val t75 = Color(0xFFBAE4E9)
    val t100 = Color(0xFF98D7DF)

    val g50 = Color(0xFFE5F3EB)
    val g75 = Color(0xFFC0E1CD)
    val g200 = Color(0xFF81C49C)

    val y50 = Color(0xFFFBF4E2)
    val y75 = Color(0xFFF5E4B7)
    val y200 = Color(0xFFECCA6F)

    val r50 = Color(0xFFF9E7E5)
    val r75 = Color(0xFFF0C3C0)
    val r100 = Color(0xFFE9A6A0)

    val p50 = Color(0xFFEDEAF7)
    val p75 = Color(0xFFD4CAEC)
    val p100 = Color(0xFFBEB0E2)
    val p500 = Color(0xFF4E3886)
}
