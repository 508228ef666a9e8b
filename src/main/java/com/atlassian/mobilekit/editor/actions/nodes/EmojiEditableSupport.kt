/*
 * Provides emoji support: a keyboard shortcut that opens emoji typeahead and a Quick Insert entry
 * that adds an emoji. configure must run in composition first, because it copies the typeahead and
 * analytics providers out of composition locals into fields. The shortcut list stays empty until
 * both that typeahead provider and the inherited toolbar are non-null. The Quick Insert action
 * gets the toolbar through a lambda, so it reads the toolbar set at the time it runs, not when the
 * menu was built.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Emoji
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.actions.InsertEmojiTypeaheadKeyboardShortcut
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.events.LocalEditorAnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider

class EmojiEditableSupport : EditableSupportWithToolbar<Emoji>() {
    /**
     * Both fields are written only by configure.
     */
    private var emojiTypeaheadProvider: EmojiTypeaheadProvider? = null
    private var analyticsContextProvider: AnalyticsContextProvider? = null

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        analyticsContextProvider = LocalEditorAnalyticsContextProvider.current
        emojiTypeaheadProvider = LocalEmojiTypeaheadProvider.current
    }

    override val shortcuts: List<KeyboardShortcut>
        get() {
            // Local copies let the null checks smart-cast these mutable properties.
            val localToolbar = toolbar
            val localTypeaheadProvider = emojiTypeaheadProvider
            return if (localToolbar != null && localTypeaheadProvider != null) {
                // The analytics provider may still be null and is passed on unchanged.
                listOf(
                    InsertEmojiTypeaheadKeyboardShortcut(
                        toolbar = localToolbar,
                        emojiTypeaheadProvider = localTypeaheadProvider,
                        analyticsContextProvider = analyticsContextProvider
                    )
                )
            } else {
                emptyList()
            }
        }

    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> {
        return listOf(
            QuickInsertToolbarItem(
                QuickInsertOption.EMOJI,
                R.string.editor_toolbar_emoji_button_tooltip,
                AddEmojiAction(composition = true) { toolbar },
            )
        )
    }
}
