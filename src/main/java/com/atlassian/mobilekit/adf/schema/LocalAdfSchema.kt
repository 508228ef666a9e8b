package com.atlassian.mobilekit.adf.schema

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.atlassian.prosemirror.model.Schema

/**
 * The schema of the document being edited; null outside an editor.
 */
val LocalAdfSchema: ProvidableCompositionLocal<Schema?> = compositionLocalOf { null }
