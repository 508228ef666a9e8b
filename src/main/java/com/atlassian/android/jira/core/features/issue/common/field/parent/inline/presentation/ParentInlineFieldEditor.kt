/*
 * Edits the parent field by drawing ParentInlineField into the field's active ComposeView and
 * opening a parent picker bottom sheet in the fragment's child fragment manager. A picked result
 * becomes an UPDATE EditRequest for the field key and is passed to onCompleteEdit. Dismissing the
 * sheet calls onCancelEdit. The sheet's tag is derived from the field key, so editorInactive can
 * find the same sheet and flush and dismiss it. initEditor does nothing, so bindEditor requires
 * the active view to already be a ComposeView.
 */
package com.atlassian.android.jira.core.features.issue.common.field.parent.inline.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentHierarchySearchFragment
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentUpdateParams
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBottomSheetForResult
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import javax.inject.Inject

class ParentInlineFieldEditor @Inject constructor(private val fragment: Fragment) : FieldEditor {

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        // Both checks throw IllegalArgumentException when the active view is missing or is not a
        // ComposeView.
        val view = requireNotNull(parent.activeView) {
            "the active view should not be null, init was not called correctly"
        }
        require(view is ComposeView) {
            "the active view is not of type ${ComposeView::class.java.simpleName}, init was not called correctly"
        }

        view.setContent {
            ParentInlineField(parent, field, existingEdit)
        }

        // The current parent comes from the existing edit if there is one, otherwise from the
        // field content. Its id, which is null when no parent is set, seeds the picker.
        val task = field.getRequestElseContentAs(Task::class.java, existingEdit)
        fragment.childFragmentManager.displayBottomSheetForResult(
            getDialogTag(field),
            resultKey = "frag_result_key_issue_parent_picker",
            fragment,
            resultListener = { result ->
                val updateParams = IssueParentUpdateParams.from(result)

                val editRequest = EditRequest(field.key, updateParams.parent, true, EditRequest.EditType.UPDATE)
                parent.onCompleteEdit(editRequest)
            },
            contentFactory = {
                IssueParentHierarchySearchFragment.create(task?.id)
            },
            onDismissListener = parent::onCancelEdit
        )
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        fragment.childFragmentManager.flushCallbacksAndDismiss(getDialogTag(field))
    }

    /**
     * For the field key "parent", the tag is
     * "ISSUE_PARENT_PICKER_BOTTOM_SHEET_FRAGMENT_TAGparent", so each field key gets its own sheet.
     */
    private fun getDialogTag(field: IssueField) = "ISSUE_PARENT_PICKER_BOTTOM_SHEET_FRAGMENT_TAG${field.key}"

    /**
     * Every new edit is accepted, whatever the existing edit is.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?) = true

    override fun onParentUpdated(parent: FieldView) {
        // No impl
    }

    override fun initEditor(parent: FieldView) {
        // No impl
    }
}
