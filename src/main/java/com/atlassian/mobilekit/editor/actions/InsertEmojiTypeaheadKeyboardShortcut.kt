/*
 * Opens the emoji typeahead when ':' is typed and inserts the emoji picked from it. Construction
 * registers the typeahead with the toolbar under ':' so that clicks reach onEmojiItemClicked. Both
 * runShortcut overloads go through processShortcut, which starts the typeahead only when the
 * character it checks before the colon is missing or blank.
 */
package com.atlassian.mobilekit.editor.actions

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import com.atlassian.mobilekit.adf.schema.nodes.EmojiNodeSupport
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.nodes.getLastCharacters
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.TypeaheadAccessibility
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.emoji.Emoji
import com.atlassian.mobilekit.module.emoji.EmojiTypeaheadProvider

class InsertEmojiTypeaheadKeyboardShortcut(
    private val toolbar: NativeEditorToolbar,
    emojiTypeaheadProvider: EmojiTypeaheadProvider,
    private val analyticsContextProvider: AnalyticsContextProvider?,
) : GlobalKeyboardShortcut, ShortcutMatcher {

    override val shortcut: String = ":"

    /**
     * Runs at construction, so building an instance registers it with the toolbar's typeahead;
     * list items are identified by their emoji id.
     */
    init {
        // Register the emoji typeahead for ':' and insert the chosen emoji on click
        toolbar.typeahead.register(
            trigger = ':',
            typeaheadProvider = emojiTypeaheadProvider,
            toId = { item -> item.id },
            onItemClickListener = ::onEmojiItemClicked,
            accessibility = TypeaheadAccessibility(
                R.string.typeahead_container_close_emoji_button_description,
                R.string.typeahead_container_emoji_description,
            ),
        )
    }

    override fun runShortcut(
        event: KeyEvent,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        // For key events the selection must also be empty; matches is checked first, so a key that
        // doesn't match never looks at the selection.
        if (matches(event)) {
            return state.pmState.selection.empty && processShortcut(state, eventHandler, composing = false)
        }
        return false
    }

    override fun runShortcut(
        event: EditCommand,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        // Edit commands skip the empty-selection check and start the typeahead in composing mode.
        if (matches(event)) {
            return processShortcut(state, eventHandler, composing = true)
        }
        return false
    }

    private fun processShortcut(state: AdfEditorState, eventHandler: EditorEventHandler?, composing: Boolean): Boolean {
        // Only start the typeahead when the ':' has nothing or whitespace before it.
        val isMarkBefore = getLastCharacters(state, 2)?.let {
            // If the two characters end with ':', the character before that colon is checked,
            // otherwise the last one. Examples: ' :' checks ' ' and goes on to startTypeahead;
            // '::' checks ':' and returns false; 'ab' checks 'b' and returns false; null goes on
            // to startTypeahead.
            if (it.endsWith(':')) {
                it.take(1)
            } else {
                it.takeLast(1)
            }
        }
        return if (isMarkBefore.isNullOrBlank()) {
            toolbar.typeahead.startTypeahead(
                trigger = ':',
                state = state,
                eventHandler = eventHandler,
                fromComposingInput = composing,
            )
        } else {
            false
        }
    }

    internal fun onEmojiItemClicked(
        emoji: Emoji,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
    ) {
        // The insertion and the toolbar-sourced nodeInserted report happen inside one transaction,
        // with name resolved through the with block; the composition is cleared only after the
        // transaction has been applied.
        state.applyTransaction {
            with(EmojiNodeSupport) {
                insertEmoji(emoji)
                eventHandler?.nodeInserted(
                    inputMethod = InputMethod.TOOLBAR,
                    node = name,
                )
            }
        }
        state.clearComposition()
    }

    companion object
}
