package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Reads with no provider above them get a registry from this default factory.
 */
val LocalUiNodesRegistry: ProvidableCompositionLocal<UiNodesRegistry> = compositionLocalOf { UiNodesRegistry() }
