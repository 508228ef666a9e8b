/*
 * Compose local for an optional emoji typeahead provider; it defaults to null, so readers with no
 * provider above them get null.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider

val LocalEmojiTypeaheadProvider: ProvidableCompositionLocal<EmojiTypeaheadProvider?> =
    compositionLocalOf<EmojiTypeaheadProvider?> { null }
