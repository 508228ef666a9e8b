/*
 * Composition local holding the editor's MentionProvider; it is null when no provider is supplied
 * higher in the tree.
 */
@file:JvmName("MentionEditableSupportKt")

package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.atlassian.mobilekit.module.mentions.MentionProvider

val LocalMentionProvider: ProvidableCompositionLocal<MentionProvider?> = compositionLocalOf { null }
