/*
 * Registers mention support. configure captures the analytics context and mention provider from
 * the composition, which the keyboard shortcut needs, while the quick insert entry is offered
 * whether or not a provider exists.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Mention
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.actions.InsertMentionTypeaheadKeyboardShortcut
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.events.LocalEditorAnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.mentions.MentionProvider

class MentionEditableSupport : EditableSupportWithToolbar<Mention>() {
    private var analyticsContextProvider: AnalyticsContextProvider? = null
    private var mentionProvider: MentionProvider? = null

    /**
     * Recomputed on each read; the properties are copied to locals so both null checks hold for
     * the constructor call.
     */
    override val shortcuts: List<KeyboardShortcut> get() {
        val toolbar = toolbar
        val mentionProvider = mentionProvider
        // Empty until configure has run with a non-null LocalMentionProvider, or while no toolbar
        // is attached; the analytics provider may stay null.
        return if (toolbar != null && mentionProvider != null) {
            listOf(
                InsertMentionTypeaheadKeyboardShortcut(
                    toolbar,
                    mentionProvider,
                    analyticsContextProvider
                )
            )
        } else {
            emptyList()
        }
    }

    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        analyticsContextProvider = LocalEditorAnalyticsContextProvider.current
        mentionProvider = LocalMentionProvider.current
    }

    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> {
        return listOf(QuickInsertToolbarItem(
            option = QuickInsertOption.MENTION,
            title = R.string.editor_toolbar_mention_button_tooltip,
            action = AddMentionAction(composition = true) { toolbar }
        ))
    }
}
