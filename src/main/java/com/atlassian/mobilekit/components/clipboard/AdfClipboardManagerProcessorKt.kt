/*
 * Supplies the clipboard processor to composables, and reading it without a provider throws
 * IllegalStateException.
 */
@file:JvmName("AdfClipboardManagerProcessorKt")

package com.atlassian.mobilekit.components.clipboard

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalAdfClipboardManagerProcessor: ProvidableCompositionLocal<AdfClipboardManagerProcessor> =
    compositionLocalOf {
        error("CompositionLocal LocalAdfClipboardManagerProcessor not present")
    }
