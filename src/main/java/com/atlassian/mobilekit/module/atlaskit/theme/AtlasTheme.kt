/*
 * Exposes the current theme values to composables and, when invoked, installs them. One dark-mode
 * flag picks both the light or dark colors and the color tokens, text styles are built from the
 * chosen colors, and all of them are published as composition locals before the content runs. The
 * getters only read those locals, so outside an AtlasTheme block they return the light defaults.
 */
package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.PlatformTextStyle

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.adsColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.adsColorTokensLight

object AtlasTheme {
    val colors: AtlasColors
        @Composable get() = LocalAtlasColors.current

    val tokens: AdsColorTokens
        @Composable get() = LocalAtlasTokens.current

    val dimens: AtlasDimensions
        @Composable get() = LocalAtlasDimensions.current

    val textStyles: AtlasTextStyles
        @Composable get() = LocalAtlasTextStyles.current

    /**
     * Passing true turns on includeFontPadding for any text given this platform style.
     */
    val defaultPlatformStyle = PlatformTextStyle(true)

    /**
     * Reads LocalThemeIsSet, which AtlasTheme sets to true for its content.
     */
    @Composable
    fun isSet() = LocalThemeIsSet.current

    @Composable
    operator fun invoke(
        isSystemInDarkMode: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        val colors = if (isSystemInDarkMode) {
            atlasColorsDark
        } else {
            atlasColorsLight
        }

        val adsColorTokens = if (isSystemInDarkMode) {
            adsColorTokensDark
        } else {
            adsColorTokensLight
        }


        val textStyles = AtlasTextStyles(atlasColors = colors)

        CompositionLocalProvider(
            LocalAtlasColors provides colors,
            LocalAtlasDimensions provides AtlasDimensions,
            LocalAtlasTextStyles provides textStyles,
            LocalAtlasTokens provides adsColorTokens,
            LocalThemeIsSet provides true
        ) {
            InvokeTextStyleProvider(content)
        }
    }

}
