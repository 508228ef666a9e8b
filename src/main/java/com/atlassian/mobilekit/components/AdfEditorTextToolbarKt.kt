/*
 * Holds the composition local that supplies the editor text toolbar; it defaults to null.
 */
@file:JvmName("AdfEditorTextToolbarKt")

package com.atlassian.mobilekit.components

import androidx.compose.runtime.compositionLocalOf

internal val LocalAdfEditorTextToolbar = compositionLocalOf<AdfEditorTextToolbar?> { null }
