/*
 * Builds a fixed list of colour choices for nodes. Each entry is made from the design-system
 * colour palette or from light-theme background tokens, and each value is turned into a hex string
 * with toHexCode. The list is a top-level read-only val, so it is set up once when its file class
 * loads and is then shared by every caller. Entries fall into light, medium and dark bands. Each
 * band runs blue, teal, green, yellow, red, purple, and the first two bands also have neutral
 * entries. The 21 in the name matches the number of entries.
 */
package com.atlassian.mobilekit.editor.actions.nodes.utils

import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBackgroundColorTokensLight
import com.atlassian.mobilekit.editor.actions.nodes.NodeColorChangeAction
import com.atlassian.mobilekit.editor.actions.nodes.toHexCode
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasColorPalette

/**
 * Holds 21 entries: White plus seven light shades, then seven medium shades ending in Gray, then
 * six dark shades with no neutral. In most entries newColor and color hold the same hex string. In
 * Light blue, Light green, Light yellow, Light red and Light purple, newColor comes from the
 * matching light background token (information, success, warning, danger and discovery), while
 * color is the palette's 50 shade, so the two values can differ. Every entry uses the same border
 * literal. Dark green and Dark yellow use the 200 shades, while the other dark entries use 100.
 */
val COLOUR_OPTIONS_21 = listOf(
    NodeColorChangeAction.Color(
        label = "White",
        newColor = AtlasColorPalette.n0.toHexCode(),
        color = AtlasColorPalette.n0.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light blue",
        newColor = adsBackgroundColorTokensLight.information.toHexCode(),
        color = AtlasColorPalette.b50.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light teal",
        newColor = AtlasColorPalette.t50.toHexCode(),
        color = AtlasColorPalette.t50.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light green",
        newColor = adsBackgroundColorTokensLight.success.toHexCode(),
        color = AtlasColorPalette.g50.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light yellow",
        newColor = adsBackgroundColorTokensLight.warning.toHexCode(),
        color = AtlasColorPalette.y50.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light red",
        newColor = adsBackgroundColorTokensLight.danger.toHexCode(),
        color = AtlasColorPalette.r50.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light purple",
        newColor = adsBackgroundColorTokensLight.discovery.toHexCode(),
        color = AtlasColorPalette.p50.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light gray",
        newColor = AtlasColorPalette.n20.toHexCode(),
        color = AtlasColorPalette.n20.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Blue",
        newColor = AtlasColorPalette.b75.toHexCode(),
        color = AtlasColorPalette.b75.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Teal",
        newColor = AtlasColorPalette.t75.toHexCode(),
        color = AtlasColorPalette.t75.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Green",
        newColor = AtlasColorPalette.g75.toHexCode(),
        color = AtlasColorPalette.g75.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Yellow",
        newColor = AtlasColorPalette.y75.toHexCode(),
        color = AtlasColorPalette.y75.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Red",
        newColor = AtlasColorPalette.r75.toHexCode(),
        color = AtlasColorPalette.r75.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Purple",
        newColor = AtlasColorPalette.p75.toHexCode(),
        color = AtlasColorPalette.p75.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Gray",
        newColor = AtlasColorPalette.n60.toHexCode(),
        color = AtlasColorPalette.n60.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark blue",
        newColor = AtlasColorPalette.b100.toHexCode(),
        color = AtlasColorPalette.b100.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark teal",
        newColor = AtlasColorPalette.t100.toHexCode(),
        color = AtlasColorPalette.t100.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark green",
        newColor = AtlasColorPalette.g200.toHexCode(),
        color = AtlasColorPalette.g200.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark yellow",
        newColor = AtlasColorPalette.y200.toHexCode(),
        color = AtlasColorPalette.y200.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark red",
        newColor = AtlasColorPalette.r100.toHexCode(),
        color = AtlasColorPalette.r100.toHexCode(),
        border = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark purple",
        newColor = AtlasColorPalette.p100.toHexCode(),
        color = AtlasColorPalette.p100.toHexCode(),
        border = "#172B4D1F",
    ),
)
