/*
 * Exposes a composition local for the current EditorEventHandler; composables reading it get null
 * unless a provider supplies one.
 */
@file:JvmName("EditorEventHandlerKt")

package com.atlassian.mobilekit.events

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalEditorEventHandler: ProvidableCompositionLocal<EditorEventHandler?> = compositionLocalOf { null }
