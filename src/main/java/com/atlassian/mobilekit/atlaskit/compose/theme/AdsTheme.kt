package com.atlassian.mobilekit.atlaskit.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

object AdsTheme {

    /**
     * Returns the current [AdsColorTokens] from the composition local.
     * Use this to access the fine-grained semantic color roles:
     *
     * ```kotlin
     * val surfacePrimary = AdsTheme.tokens.surface.primary
     * val textSubtlest   = AdsTheme.tokens.text.subtlest
     * ```
     */
    val tokens: AdsColorTokens
        /**
         * Outside an AdsTheme this returns the light-token default, never dark.
         */
        @Composable
        get() = LocalAdsTokens.current

    /**
     * Wraps [content] in the ADS design system.
     *
     * Sets up two CompositionLocals:
     * - [LocalAdsColors] — M3 [androidx.compose.material3.ColorScheme] for standard component palettes
     * - [LocalAdsTokens] — [AdsColorTokens] for fine-grained ADS color roles
     *
     * Color scheme is selected automatically based on system dark/light mode.
     *
     * ```kotlin
     * AdsTheme {
     *     Scaffold(
     *         containerColor = AdsTheme.tokens.surface.primary,
     *     ) { innerPadding ->
     *         Text(
     *             text = "Hello",
     *             color = AdsTheme.tokens.text.primary,
     *         )
     *     }
     * }
     * ```
     *
     * @param useDarkTheme Override automatic dark-mode detection. Defaults to system setting.
     * @param content      Composable content to render inside the theme.
     */
    @Composable
    public operator fun invoke(
        useDarkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit,
    ) {
        // Both picks test the same flag, so the M3 scheme and the ADS tokens always come from the
        // same light or dark set and never mix.
        val colorScheme = if (useDarkTheme) AdsM3DarkColors else AdsM3LightColors
        val tokens = if (useDarkTheme) adsColorTokensDark else adsColorTokensLight

        // Both locals are static, so switching dark mode recomposes the whole subtree rather than
        // tracking individual reads.
        CompositionLocalProvider(
            LocalAdsColors provides colorScheme,
            LocalAdsTokens provides tokens,
        ) {
            // Passing the same scheme keeps stock M3 components matching LocalAdsColors.
            MaterialTheme(
                colorScheme = colorScheme,
                typography = AdsTypography,
                content = content,
            )
        }
    }
}
