/*
 * Lists the status lozenge colours, pairing each with a string resource and the colour name used
 * in the document format. Each colour resolves to a background, border and text colour, mostly
 * from theme tokens. from parses a document colour name back into an entry.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

enum class StatusColor(private val colorName: Int, val adfName: String) {
    NEUTRAL(R.string.status_color_neutral, "neutral"),
    PURPLE(R.string.status_color_purple, "purple"),
    BLUE(R.string.status_color_blue, "blue"),
    RED(R.string.status_color_red, "red"),
    YELLOW(R.string.status_color_yellow, "yellow"),
    GREEN(R.string.status_color_green, "green"),
    UNKNOWN(R.string.status_color_unknown, "");

    /**
     * The token-taking overload lets callers outside composition pick a background; UNKNOWN uses a
     * fixed palette colour rather than a token.
     */
    fun getBackgroundColor(colorTokens: AdsColorTokens): Color {
        return when (this) {
            NEUTRAL -> colorTokens.backgroundAccent.graySubtlest
            PURPLE -> colorTokens.backgroundAccent.purpleSubtler
            BLUE -> colorTokens.backgroundAccent.blueSubtler
            RED -> colorTokens.backgroundAccent.redSubtlest
            YELLOW -> colorTokens.backgroundAccent.yellowSubtler
            GREEN -> colorTokens.backgroundAccent.greenSubtlest
            UNKNOWN -> AdsColorPalette.darkNeutral1000
        }
    }

    /**
     * Reads tokens from the current AtlasTheme, so it can only be called during composition.
     */
    @Composable
    fun getBackgroundColor(): Color {
        val tokens = AtlasTheme.tokens
        return getBackgroundColor(tokens)
    }

    /**
     * UNKNOWN again skips the theme tokens and uses a fixed dark palette colour.
     */
    fun getBackgroundBorderColor(colorTokens: AdsColorTokens): Color {
        return when (this) {
            NEUTRAL -> colorTokens.border.bold
            PURPLE -> colorTokens.border.discovery
            BLUE -> colorTokens.border.brand
            RED -> colorTokens.border.danger
            YELLOW -> colorTokens.border.warning
            GREEN -> colorTokens.border.success
            UNKNOWN -> AdsColorPalette.darkNeutral500
        }
    }

    @Composable
    fun getTextColor(dimmed: Boolean): Color {
        val colorPalette = AtlasTheme.colors
        val color = when (this) {
            NEUTRAL -> colorPalette.renderer.status.neutralText
            PURPLE -> colorPalette.renderer.status.purpleText
            BLUE -> colorPalette.renderer.status.blueText
            RED -> colorPalette.renderer.status.redText
            YELLOW -> colorPalette.renderer.status.yellowText
            GREEN -> colorPalette.renderer.status.greenText
            UNKNOWN -> colorPalette.renderer.status.unknownText
        }

        // Dimming replaces the alpha with 0.5 rather than scaling it, so a colour with alpha 0.8
        // also ends at 0.5.
        return if (dimmed) {
            color.copy(alpha = 0.5f)
        } else {
            color
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Blue" has no match and, like any unlisted
         * name, returns UNKNOWN.
         */
        fun from(adfName: String): StatusColor {
            return values().firstOrNull { it.adfName == adfName } ?: UNKNOWN
        }
    }
}
