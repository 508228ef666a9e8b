/*
 * Opens the quick-insert typeahead when a / is typed at the start of a word and runs the chosen
 * item's action. The item list comes from the editable support registry once, at construction,
 * with each title resolved to a string through the context. This instance serves as the item
 * source for the typeahead provider that the init block registers under the / trigger. Both
 * runShortcut overloads go through processShortcut, which checks the character before the cursor.
 * It then reports the menu opening to the experiments and starts the typeahead.
 */
package com.atlassian.mobilekit.editor.actions

import android.content.Context
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.nodes.getLastCharacters
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.TypeaheadAccessibility
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertItemsProvider
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertTypeaheadProvider
import com.atlassian.mobilekit.events.EditorEventHandler

// `/` (behaviours typeahead) can be triggered using keyboard.
internal class InsertNodeTypeaheadKeyboardShortcut(
    private val context: Context,
    private val toolbar: NativeEditorToolbar,
    private val editableSupportRegistry: EditableSupportRegistry,
) : GlobalKeyboardShortcut, QuickInsertItemsProvider, ShortcutMatcher {

    override val shortcut = "/"

    /**
     * This is declared before the init block, so it is already set when the provider built there
     * receives this.
     */
    override val quickInsertItems: List<QuickInsertItem> = editableSupportRegistry
        .quickInsertItems()
        .map { QuickInsertItem(it.optionId, context.getString(it.title)) }

    private val quickInsertTypeaheadProvider: QuickInsertTypeaheadProvider by lazy {
        QuickInsertTypeaheadProvider(this, false, 50)
    }

    init {
        toolbar.typeahead.register(
            trigger = '/',
            typeaheadProvider = quickInsertTypeaheadProvider,
            toId = { item -> item.id },
            onItemClickListener = ::onQuickInsertItemClicked,
            accessibility = TypeaheadAccessibility(
                closeButtonDescription = R.string.typeahead_container_close_quick_insert_button_description,
                containerDescription = R.string.typeahead_container_quick_insert_description,
            ),
        )
    }

    override fun runShortcut(
        event: EditCommand,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        // Edit commands start the typeahead as composing and skip the selection check used for key
        // events.
        if (matches(event) && processShortcut(state, eventHandler, adfExperiments, true)) return true
        return false
    }

    override fun runShortcut(
        event: KeyEvent,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        // A key press only counts when nothing is selected, and it passes composing = false.
        return matches(event) && state.pmState.selection.empty &&
            processShortcut(state, eventHandler, adfExperiments, false)
    }

    private fun processShortcut(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
        composing: Boolean,
    ): Boolean {
        // Only one preceding character is checked. A null or blank value, such as start of text or
        // a space, allows the menu, while a letter before / returns false.
        val lastCharacters = getLastCharacters(state, 1)
        return if (lastCharacters.isNullOrBlank()) {
            // This is called only when the menu is actually about to start. With a null
            // adfExperiments nothing is reported.
            adfExperiments?.quickInsertMenuOpened()
            toolbar.typeahead.startTypeahead('/', state, eventHandler, composing)
        } else false
    }

    private fun onQuickInsertItemClicked(
        quickInsertItem: QuickInsertItem,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
    ) {
        // The registry is searched again by optionId, and the first matching entry's action is
        // run. If no option matches, or it has no action, the click does nothing.
        editableSupportRegistry
            .quickInsertItems()
            .firstOrNull { it.optionId == quickInsertItem.id }
            ?.action
            ?.process(state, eventHandler)
    }

    companion object
}
