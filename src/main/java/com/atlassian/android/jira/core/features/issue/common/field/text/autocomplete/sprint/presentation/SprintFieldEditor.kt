/*
 * Edits a sprint field through a bottom sheet picker and turns the final choice into an edit when
 * the sheet closes. bindEditor stores the starting sprint in sprintSelected and uses a feature
 * flag to choose between the two picker fragments. Each sheet writes the user's picks back into
 * that field through its callback. On dismissal, the last pick is compared with the starting
 * sprint to either send an UPDATE edit or cancel. editorInactive closes the sheet by the same
 * per-field tag.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import javax.inject.Inject

internal class SprintFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val sprintFeatureFlagConfig: SprintFeatureFlagConfig
) : FieldEditor {

    /**
     * Current pick, shared by bindEditor, the sheet callbacks and the dismiss handlers. It is
     * reset to the field's sprint on each bind.
     */
    private var sprintSelected: BasicSprint? = null

    override fun initEditor(parent: FieldView) = Unit

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        val initialSprint = field.getRequestElseContentAs(BasicSprint::class.java, existingEdit)
        sprintSelected = initialSprint
        // The flag is read on every bind, so a change takes effect the next time the editor is
        // bound.
        if (sprintFeatureFlagConfig.isNewSprintExperienceEnabled()) {
            showSprintPickerV2(field, initialSprint, parent)
        } else {
            showSprintPicker(field, initialSprint, parent)
        }
    }

    private fun showSprintPicker(
        field: IssueField,
        initialSprint: BasicSprint?,
        parent: FieldView
    ) {
        // The ready callback passes sprintSelected rather than initialSprint. If the dialog
        // becomes ready after a pick has been made, it shows that pick.
        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = getEditorDialogTag(field),
            fragmentCreator = { SprintSearchFragment() },
            onDialogReady = {
                it.onSprintSelected = {
                    sprintSelected = it
                }
                it.setCurrentlySelectedSprint(sprintSelected)
            },
            onDialogDismissed = {
                if (sprintSelected != initialSprint) {
                    // Reached only when the last pick differs from the starting sprint by
                    // equality, including a change to or from null. Picking the starting sprint
                    // again, or picking nothing, goes to onCancelEdit instead.
                    parent.sendEdit(field, sprintSelected)
                } else {
                    parent.onCancelEdit()
                }
            }
        )
    }

    private fun showSprintPickerV2(
        field: IssueField,
        initialSprint: BasicSprint?,
        parent: FieldView
    ) {
        // Same flow as showSprintPicker, but the second fragment sets its callback through a
        // setter and also receives the field's issue key.
        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = getEditorDialogTag(field),
            fragmentCreator = { SprintSearchFragmentV2() },
            onDialogReady = {
                it.setOnSprintSelected {
                    sprintSelected = it
                }
                it.setCurrentlySelectedSprint(sprintSelected)
                it.setCurrentIssueKey(field.issueKey)
            },
            onDialogDismissed = {
                if (sprintSelected != initialSprint) {
                    parent.sendEdit(field, sprintSelected)
                } else {
                    parent.onCancelEdit()
                }
            }
        )
    }

    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean {
        return true
    }

    /**
     * Uses the same tag as the bind path, so it targets the sheet opened for this field.
     */
    override fun editorInactive(parent: FieldView, field: IssueField) {
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    override fun onParentUpdated(parent: FieldView) = Unit

    /**
     * Constant prefix plus field key. For example, key customfield_10020 gives
     * SPRINT_BOTTOM_SHEETcustomfield_10020, which keeps sheets for different fields apart.
     */
    private fun getEditorDialogTag(field: IssueField): String = SPRINT_BOTTOM_SHEET + field.key

    /**
     * Wraps the pick as an UPDATE request keyed by the field; a null pick is sent as a null value.
     * The soft keyboard is hidden after onCompleteEdit returns.
     */
    private fun FieldView.sendEdit(field: IssueField, request: Any?) {
        onCompleteEdit(EditRequest(field.key, request, true, EditRequest.EditType.UPDATE)).also {
            hideSoftKeyboard()
        }
    }
}
