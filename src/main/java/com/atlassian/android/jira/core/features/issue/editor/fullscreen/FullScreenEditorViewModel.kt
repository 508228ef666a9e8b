/*
 * Holds the fullscreen editor's document state, undo/redo availability and whether the content may
 * be submitted, each exposed as a read-only StateFlow for the fragment to observe. The
 * AdfEditorState is created once with a history plugin, and loading, undo and redo then change
 * that same object in place rather than replacing it.
 */
package com.atlassian.android.jira.core.features.issue.editor.fullscreen

import androidx.lifecycle.ViewModel
import com.atlassian.mobilekit.adf.schema.adfSchema
import com.atlassian.jira.infrastructure.editor.emptyDoc
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.UndoRedoState
import com.atlassian.mobilekit.editor.UnsubmittableReason
import com.atlassian.mobilekit.editor.safelyParseContent
import com.atlassian.prosemirror.history.HistoryPlugin
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FullScreenEditorViewModel @Inject constructor() : ViewModel() {

    private val _undoRedoState = MutableStateFlow(UndoRedoState(
        isUndoEnabled = false,
        isRedoEnabled = false
    ))
    val undoRedoState: StateFlow<UndoRedoState> = _undoRedoState.asStateFlow()

    private val _state = MutableStateFlow(createInitialState())
    val state: StateFlow<AdfEditorState> = _state.asStateFlow()

    private val _contentSubmittableState = MutableStateFlow(true)
    val contentSubmittableState: StateFlow<Boolean> = _contentSubmittableState.asStateFlow()

    fun updateUndoRedo(state: AdfEditorState) {
        _undoRedoState.value = state.undoRedoState
    }

    /**
     * A null or unparseable doc leaves the current content unchanged. Parsed content is applied to
     * the existing state object, so the state flow emits no new value.
     */
    fun updateState(doc: String?) {
        if (doc != null) {
            val content = safelyParseContent(adfSchema, doc)
            if (content != null) {
                _state.value.update(content)
            }
        }
    }

    fun updateContentSubmittableState(reasons: List<UnsubmittableReason>?) {
         // Null or an empty list gives true; a list holding even one reason gives false.
         _contentSubmittableState.value = reasons.isNullOrEmpty()
    }

    fun undo() {
        _state.value.undo()
    }

    fun redo() {
        _state.value.redo()
    }

    private fun createInitialState() =
        AdfEditorState(
            doc = emptyDoc,
            expanded = true,
            additionalPlugins = listOf(HistoryPlugin())
        )
}
