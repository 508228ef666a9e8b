/*
 * Shows a bottom sheet for editing an iterable-value field and wires it to the editor. When the
 * dialog is ready, the fragment is stored on the editor and bound right away with the editor state
 * and the last known create-button flag. A coroutine in the editor's lifecycle scope then works
 * out the create-button flag, saves it, and rebinds the sheet once the lifecycle is started.
 * Dismissal goes to the editor's onDialogDismiss.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit so the display step can be handed around as a plain function; all
 * collaborators are fixed at construction.
 */
internal class DisplayBottomSheetOnStarted(
    private val editor: IterableValueFieldEditor,
    private val field: IssueField,
    private val parent: FieldView,
    private val existingEdit: EditRequest,
) : () -> Unit {
    override fun invoke() {
        // The editor's per-field tag names the dialog in the fragment manager.
        displayBaseBottomSheetDialogFragment(
            fragmentManager = editor.fragmentManager,
            tag = editor.getEditorDialogTag(field),
            fragmentCreator = { BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>() },
            onDialogReady = { bottomSheetFragment ->
                editor.bottomSheetFragment = bottomSheetFragment

                val state = editor.editorState
                editor.bindBottomSheetEditor(
                    bottomSheetFragment = bottomSheetFragment,
                    parent = parent,
                    field = field,
                    existingEdit = existingEdit,
                    state = state,
                    hasSeenOnboarding = editor.hasSeenOnboarding,
                    showCreateAction = editor.showCreateButtonStateFlow.value,
                )

                // Resolve the create button visibility and rebind once the lifecycle is at least started
                editor.showCreateButtonCollectionJob?.cancel()
                editor.showCreateButtonCollectionJob = editor.lifecycleOwner.lifecycleScope.launch {
                    // The flag is computed before waiting for STARTED, so only the rebind waits on
                    // the lifecycle.
                    val showCreateButton = editor.shouldShowCreateButton()
                    // Saving the flag in the flow means the next display binds with it from the
                    // start.
                    editor.showCreateButtonStateFlow.value = showCreateButton

                    // Suspends until the lifecycle is at least STARTED, so the sheet is not
                    // rebound while the host is stopped.
                    editor.lifecycleOwner.lifecycle.withStarted {
                        editor.rebindBottomSheetEditor(showCreateButton = showCreateButton)
                    }
                }

                parent.hideSoftKeyboard()
            },
            onDialogDismissed = { editor.onDialogDismiss(parent, field) },
        )
    }
}
