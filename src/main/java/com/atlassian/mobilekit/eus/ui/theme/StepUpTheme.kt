/*
 * Reads the current StepUpColors, and only works inside a StepUpTheme composable.
 */
package com.atlassian.mobilekit.eus.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object StepUpTheme {

    val colors: StepUpColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current
}
