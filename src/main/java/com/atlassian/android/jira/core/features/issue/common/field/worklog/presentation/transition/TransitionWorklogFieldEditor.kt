/*
 * Edits a worklog during an issue transition through a bottom-sheet dialog. bindEditor reads any
 * worklog params already held in the edit request and seeds the dialog's arguments from them. It
 * then reports the outcome to the FieldView: a submit becomes a CREATE request, clearing an
 * existing entry cancels the edit, and dismissing the sheet also cancels. editorInactive dismisses
 * the sheet under the same per-field tag that bindEditor shows it with. The companion helper is
 * shared with the display class to read params out of a request.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.TimeTrackingFieldUtils
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.EditWorklogDialogFragment
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import com.atlassian.mobilekit.module.editor.content.Content
import javax.inject.Inject

/**
 * This is a prefix only; getEditorDialogTag appends the field key so each field has its own tag.
 */
private const val BOTTOM_SHEET_FRAGMENT_TAG = "TRANSITION_WORKLOG_BOTTOM_SHEET_FRAGMENT_TAG"

open class TransitionWorklogFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager
) : FieldEditor {
    /**
     * Serves as the default comment argument when there are no params or no comment, so the dialog
     * is given empty editor content instead of null.
     */
    private val emptyADFContent = Content.emptyContentJSON()

    /**
     * Every new edit is accepted, whatever edit already exists.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean =
        true

    override fun bindEditor(parent: FieldView, field: IssueField, editRequest: EditRequest?) {
        val editWorklogParams = getWorklogEditParams(editRequest)

        fragmentManager.displayBaseBottomSheetDialogFragment(
            getEditorDialogTag(field),
            {
                EditWorklogDialogFragment(
                    object : EditWorklogDialogFragment.EditWorklogListener {
                        override fun onSubmit(
                            editWorklogParams: WorklogEditParams,
                            worklogItem: WorklogItem?
                        ) {
                            // Wraps the submitted params in a CREATE request for this field; the
                            // worklogItem argument is not used.
                            parent.onCompleteEdit(
                                EditRequest(
                                    field.key,
                                    editWorklogParams,
                                    true,
                                    EditRequest.EditType.CREATE
                                )
                            )
                        }

                        override fun onCleared() {
                            // Clearing acts only when the request already held worklog params;
                            // with none, the callback does nothing.
                            if (editWorklogParams != null) {
                                // Resets the incomplete edit to null before cancelling.
                                parent.onIncompleteEdit(null)
                                parent.onCancelEdit()
                            }
                        }
                    }
                ).apply {
                    arguments = Bundle().apply {
                        // With no params, timeSpent is null and asEstimateOrDefault supplies the
                        // estimate; the date may be null as well.
                        putParcelable("estimate", TimeTrackingFieldUtils.asEstimateOrDefault(editWorklogParams?.timeSpent))
                        putSerializable("date", editWorklogParams?.started)
                        putString("comment", editWorklogParams?.comment ?: emptyADFContent)
                        putInt("submitText", R.string.edit_worklog_submit)
                        // The clear action is always shown; what it does is decided in onCleared.
                        putBoolean("clearVisible", true)
                    }
                }
            },
            onDialogCancelled = { parent.onCancelEdit() }
        )
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        // Uses the same per-field tag as bindEditor, so the sheet dismissed is the one for this
        // field.
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    /**
     * There is nothing to set up here, and parent updates need no handling either.
     */
    override fun initEditor(parent: FieldView) {
    }

    override fun onParentUpdated(parent: FieldView) {
    }

    /**
     * The field key is appended with no separator, for example key "worklog" gives
     * TRANSITION_WORKLOG_BOTTOM_SHEET_FRAGMENT_TAGworklog.
     */
    private fun getEditorDialogTag(field: IssueField) = BOTTOM_SHEET_FRAGMENT_TAG + field.key

    companion object {
        // Only requests that update content carry worklog params.
        fun getWorklogEditParams(request: EditRequest?): WorklogEditParams? =
            request.takeIf { it?.isUpdatingContent == true }?.getNullableRequestAs(
                WorklogEditParams::class.java
            )
    }
}
