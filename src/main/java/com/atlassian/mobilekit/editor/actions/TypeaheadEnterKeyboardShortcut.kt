/*
 * Handles a newline while the toolbar's typeahead is active. Both matchers require an active
 * typeahead before the usual trigger check. processShortcut then decides. If the selection lies in
 * typeahead text and the picker is showing, the newline is appended to the typeahead query and
 * true is returned. Otherwise any typeahead found is ended without removing its text, its
 * cancellation is reported, and false is returned.
 */
package com.atlassian.mobilekit.editor.actions

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.nodes.TypeaheadEditableSupport
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.mobilekit.events.EditorEventHandler

internal class TypeaheadEnterKeyboardShortcut(
    private val toolbar: NativeEditorToolbar
) : GlobalKeyboardShortcut, ShortcutMatcher {
    override val shortcut: String = "\n"

    override fun matches(event: EditCommand): Boolean {
        return toolbar.typeahead.isActive() && super<ShortcutMatcher>.matches(event)
    }

    override fun matches(event: KeyEvent): Boolean {
        return toolbar.typeahead.isActive() && super<ShortcutMatcher>.matches(event)
    }

    override fun processShortcut(
        editorState: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ): Boolean {
        val selection = editorState.pmState.selection
        val typeaheadInfo = TypeaheadEditableSupport.typeaheadInfo(selection)
        // A null typeaheadInfo means the selection is not in typeahead text; that skips both
        // branches' typeahead work and returns false.
        return if (typeaheadInfo != null && !typeheadIsNotActive(typeaheadInfo)) {
            toolbar.typeahead.onTextChanged(typeaheadInfo.trigger, typeaheadInfo.text + "\n")
            true
        } else {
            typeaheadInfo?.let {
                // remove = false leaves the typed typeahead text in the document.
                TypeaheadEditableSupport.endTypeahead(editorState, typeaheadInfo.trigger, remove = false)
                eventHandler?.typeaheadCancel(typeaheadInfo.trigger)
            }
            false
        }
    }

    private fun typeheadIsNotActive(typeaheadInfo: TypeaheadEditableSupport.TypeaheadInfo): Boolean {
        // Treats the typeahead as inactive when its text is a single blank character, or when the
        // picker is hidden.
        return (typeaheadInfo.text.isBlank() && typeaheadInfo.text.length == 1)
                || !toolbar.typeahead.isPickerVisible
    }

    /**
     * Two instances are equal exactly when they hold equal toolbars, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TypeaheadEnterKeyboardShortcut

        return toolbar == other.toolbar
    }

    override fun hashCode(): Int {
        return toolbar.hashCode()
    }
}
