/*
 * Opens the mention typeahead when an @ is typed at the start of a word. Construction registers
 * the @ trigger, its provider, the item id mapping and the click handler with the toolbar
 * typeahead. Both runShortcut overloads go through processShortcut, which looks at the text before
 * the cursor and then calls startTypeahead. A chosen entry is inserted as a mention node in one
 * transaction, reported to the event handler, and the composition is then cleared.
 */
package com.atlassian.mobilekit.editor.actions

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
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
import com.atlassian.mobilekit.module.mentions.MentionProvider
import com.atlassian.mobilekit.module.mentions.MentionTypeaheadEntry
import com.atlassian.mobilekit.module.mentions.MentionTypeaheadProvider
import com.atlassian.mobilekit.adf.schema.nodes.MentionNodeSupport

// @ (mention typeahead) can be triggered using keyboard.
internal class InsertMentionTypeaheadKeyboardShortcut(
    private val toolbar: NativeEditorToolbar,
    val mentionProvider: MentionProvider,
    val analyticsContextProvider: AnalyticsContextProvider?,
) : GlobalKeyboardShortcut, ShortcutMatcher {

    /**
     * Used by matches to test incoming events, and by processShortcut to check whether the @ is
     * already in the text.
     */
    override val shortcut = "@"

    /**
     * The init block reads this while registering, so in practice it is built during construction.
     */
    private val mentionTypeaheadProvider: MentionTypeaheadProvider by lazy {
        MentionTypeaheadProvider(mentionProvider, analyticsContextProvider)
    }

    init {
        toolbar.typeahead.register(
            trigger = '@',
            typeaheadProvider = mentionTypeaheadProvider,
            toId = { item -> item.mention.id },
            onItemClickListener = ::onMentionItemClicked,
            accessibility = TypeaheadAccessibility(
                closeButtonDescription = R.string.typeahead_container_close_mentions_button_description,
                containerDescription = R.string.typeahead_container_mentions_description,
            ),
        )
    }

    override fun runShortcut(
        event: EditCommand,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        // The edit-command path passes composing = true and, unlike the key path, does not require
        // an empty selection.
        if (matches(event) && processShortcut(state, eventHandler, true)) return true
        return false
    }

    override fun runShortcut(
        event: KeyEvent,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        // The key-event path passes composing = false and only proceeds when there is no selected
        // range.
        return matches(event) && state.pmState.selection.empty && processShortcut(state, eventHandler, false)
    }

    private fun processShortcut(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        composing: Boolean,
    ): Boolean {
        // If the two characters end with @, the one before it is checked; otherwise the last one
        // is. For example, " @" gives " " and "a@" gives "a".
        val lastCharacters = getLastCharacters(state, 2)?.let {
            // show mention dialog only if start of word
            if (it.endsWith(shortcut)) it.take(1) else it.takeLast(1)
        }
        // A null or blank result means the @ begins a word, so the typeahead starts and its result
        // is returned. After a letter the method returns false and nothing opens.
        return if (lastCharacters.isNullOrBlank()) {
            toolbar.typeahead.startTypeahead('@', state, eventHandler, composing)
        } else false
    }

    private fun onMentionItemClicked(
        mentionEntry: MentionTypeaheadEntry,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
    ) {
        // The mention node insertion and the nodeInserted report share one transaction block. The
        // report is tagged as toolbar input.
        state.applyTransaction { val transaction = this
            with(MentionNodeSupport) { transaction.insertMention(mentionEntry.mention) }
            eventHandler?.nodeInserted(InputMethod.TOOLBAR, MentionNodeSupport.name)
        }
        // This runs after the transaction so the pending IME composition does not go on past the
        // inserted mention.
        state.clearComposition()
    }

    companion object
}
