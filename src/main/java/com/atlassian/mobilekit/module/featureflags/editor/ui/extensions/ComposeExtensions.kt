/*
 * Picks chip colors for a flag's evaluation reason, using the yellow palette for overrides and the
 * red palette for errors. The darker 800 shade is used in dark theme and the lighter 200 shade
 * otherwise.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.extensions

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ChipColors
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.module.featureflags.EvaluationReason

@Composable
internal fun SuggestionChipDefaults.chipColorsFrom(reason: EvaluationReason): ChipColors {
    val overrideColor = if (isSystemInDarkTheme()) { AdsColorPalette.yellow800 } else { AdsColorPalette.yellow200 }
    val errorColor = if (isSystemInDarkTheme()) { AdsColorPalette.red800 } else { AdsColorPalette.red200 }
    // Any reason other than Override or Error falls back to the default suggestion chip colors,
    // with no custom container color.
    return when (reason) {
        is EvaluationReason.Override -> suggestionChipColors(overrideColor)
        is EvaluationReason.Error -> suggestionChipColors(errorColor)
        else -> suggestionChipColors()
    }
}
