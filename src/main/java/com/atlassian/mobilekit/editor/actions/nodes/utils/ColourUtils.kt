package com.atlassian.mobilekit.editor.actions.nodes.utils

import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBackgroundColorTokensLight
import com.atlassian.mobilekit.editor.actions.nodes.NodeColorChangeAction
import com.atlassian.mobilekit.editor.actions.nodes.toHexCode
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasColorPalette

/**
 * Twenty-one swatches: eight light, then seven mid, then six dark; the count is in the name, so
 * adding or removing one means renaming this value and its users. Text colour equals the
 * background everywhere except Light blue, Light green, Light yellow, Light red and Light purple.
 * Those five take their background from the semantic light tokens information, success, warning,
 * danger and discovery, and their text from the matching palette 50 shade. Every other background
 * is a palette shade; the dark tier uses 100, except Dark green and Dark yellow, which use 200.
 * All entries share one border hex with eight digits, so it carries an alpha channel as well as
 * the colour. This is a top-level value built once from the light token set, so its hex strings
 * never follow a dark theme.
 */
val COLOUR_OPTIONS_21 = listOf(
    NodeColorChangeAction.Color(
        label = "White",
        backgroundColorHex = AtlasColorPalette.n0.toHexCode(),
        textColorHex = AtlasColorPalette.n0.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light blue",
        backgroundColorHex = adsBackgroundColorTokensLight.information.toHexCode(),
        textColorHex = AtlasColorPalette.b50.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light teal",
        backgroundColorHex = AtlasColorPalette.t50.toHexCode(),
        textColorHex = AtlasColorPalette.t50.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light green",
        backgroundColorHex = adsBackgroundColorTokensLight.success.toHexCode(),
        textColorHex = AtlasColorPalette.g50.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light yellow",
        backgroundColorHex = adsBackgroundColorTokensLight.warning.toHexCode(),
        textColorHex = AtlasColorPalette.y50.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light red",
        backgroundColorHex = adsBackgroundColorTokensLight.danger.toHexCode(),
        textColorHex = AtlasColorPalette.r50.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light purple",
        backgroundColorHex = adsBackgroundColorTokensLight.discovery.toHexCode(),
        textColorHex = AtlasColorPalette.p50.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Light gray",
        backgroundColorHex = AtlasColorPalette.n20.toHexCode(),
        textColorHex = AtlasColorPalette.n20.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Blue",
        backgroundColorHex = AtlasColorPalette.b75.toHexCode(),
        textColorHex = AtlasColorPalette.b75.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Teal",
        backgroundColorHex = AtlasColorPalette.t75.toHexCode(),
        textColorHex = AtlasColorPalette.t75.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Green",
        backgroundColorHex = AtlasColorPalette.g75.toHexCode(),
        textColorHex = AtlasColorPalette.g75.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Yellow",
        backgroundColorHex = AtlasColorPalette.y75.toHexCode(),
        textColorHex = AtlasColorPalette.y75.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Red",
        backgroundColorHex = AtlasColorPalette.r75.toHexCode(),
        textColorHex = AtlasColorPalette.r75.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Purple",
        backgroundColorHex = AtlasColorPalette.p75.toHexCode(),
        textColorHex = AtlasColorPalette.p75.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Gray",
        backgroundColorHex = AtlasColorPalette.n60.toHexCode(),
        textColorHex = AtlasColorPalette.n60.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark blue",
        backgroundColorHex = AtlasColorPalette.b100.toHexCode(),
        textColorHex = AtlasColorPalette.b100.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark teal",
        backgroundColorHex = AtlasColorPalette.t100.toHexCode(),
        textColorHex = AtlasColorPalette.t100.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark green",
        backgroundColorHex = AtlasColorPalette.g200.toHexCode(),
        textColorHex = AtlasColorPalette.g200.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark yellow",
        backgroundColorHex = AtlasColorPalette.y200.toHexCode(),
        textColorHex = AtlasColorPalette.y200.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark red",
        backgroundColorHex = AtlasColorPalette.r100.toHexCode(),
        textColorHex = AtlasColorPalette.r100.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
    NodeColorChangeAction.Color(
        label = "Dark purple",
        backgroundColorHex = AtlasColorPalette.p100.toHexCode(),
        textColorHex = AtlasColorPalette.p100.toHexCode(),
        borderColorHex = "#172B4D1F",
    ),
)
