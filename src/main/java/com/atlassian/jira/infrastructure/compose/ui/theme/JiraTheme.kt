/*
 * Builds the app's colour set, light or dark, from the design system's Material 3 scheme and
 * colour tokens, and exposes it through a static composition local that is read via
 * JiraTheme.colors. Invoking JiraTheme provides those colours, then the design system's theme,
 * then the app's ripples, so content inside sees all three. Outside it, colors falls back to the
 * light set.
 */
package com.atlassian.jira.infrastructure.compose.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsM3DarkColors
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsM3LightColors
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.atlaskit.compose.theme.adsColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.adsColorTokensLight

/**
 * The app's colours for Compose screens, taken from the design system's Material 3 scheme and
 * its tokens.
 */
@Immutable
class JiraColors(
    val primary: Color,
    val surface: Color,
    val surfaceDim: Color,
    val surfaceBright: Color,
    val surfaceContainer: Color,
    val surfaceContainerHigh: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val error: Color,
    val errorContainer: Color,
    val warning: Color,
    val warningContainer: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textHint: Color,
    internal val tokens: AdsColorTokens
)

/**
 * One flag picks both the scheme and the tokens, so a set never mixes light and dark; the warning
 * and text colours come from the tokens and the rest from the scheme.
 */
private fun jiraColors(dark: Boolean): JiraColors {
    val scheme = if (dark) AdsM3DarkColors else AdsM3LightColors
    val tokens = if (dark) adsColorTokensDark else adsColorTokensLight
    return JiraColors(
        primary = scheme.primary,
        surface = scheme.surface,
        surfaceDim = scheme.surfaceDim,
        surfaceBright = scheme.surfaceBright,
        surfaceContainer = scheme.surfaceContainer,
        surfaceContainerHigh = scheme.surfaceContainerHigh,
        onSurface = scheme.onSurface,
        onSurfaceVariant = scheme.onSurfaceVariant,
        error = scheme.error,
        errorContainer = scheme.errorContainer,
        warning = tokens.text.warning,
        warningContainer = tokens.background.warning,
        textPrimary = tokens.text.primary,
        textSecondary = tokens.text.subtle,
        textHint = tokens.text.subtlest,
        tokens = tokens
    )
}

/**
 * Because the local is static, changing its value recomposes the whole provided subtree rather
 * than only the readers, which suits colours that change only with the theme. The default lets
 * colors be read without an enclosing JiraTheme, and that default is always light.
 */
private val LocalJiraColors: ProvidableCompositionLocal<JiraColors> = staticCompositionLocalOf { jiraColors(dark = false) }

object JiraTheme {

    val colors: JiraColors
        @Composable
        get() = LocalJiraColors.current

    /**
     * Typography is taken from whatever MaterialTheme is nearest in the composition.
     */
    val typography: Typography
        @Composable
        get() = MaterialTheme.typography

    /**
     * Wraps the content in the app's theme, light or dark as the system is unless told otherwise.
     */
    @Composable
    operator fun invoke(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        // ProvideJiraRipples reads textPrimary from these colours, so it has to stay inside this
        // provider; outside it, the ripple would use the light default. A new colour set is built
        // each time this call recomposes.
        CompositionLocalProvider(LocalJiraColors provides jiraColors(darkTheme)) {
            AdsTheme(useDarkTheme = darkTheme) {
                ProvideJiraRipples(content)
            }
        }
    }
}

/**
 * The design system's tokens that the colours come from.
 */
fun getTokens(colors: JiraColors): AdsColorTokens = colors.tokens
