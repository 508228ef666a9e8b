package com.atlassian.mobilekit.configuration

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The experiments the editor was given; null when none is provided higher in the composition.
 */
val LocalAdfExperiments: ProvidableCompositionLocal<AdfExperiments?> = compositionLocalOf { null }
