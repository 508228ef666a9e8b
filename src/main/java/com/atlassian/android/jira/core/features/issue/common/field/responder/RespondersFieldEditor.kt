/*
 * Opens the editor for a responders field on an issue. When an issue id is available it shows a
 * glance dialog; otherwise it shows a bottom-sheet multi-picker. Both paths report a chosen value
 * to the parent FieldView as an UPDATE EditRequest keyed by the field key. The glance path also
 * reports cancellation. The remaining FieldEditor hooks do nothing, and every new edit is
 * accepted.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.util.showDialogFragmentWithCallBacks
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest.EditType
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getResponderList
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.ResponderInfo
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceFragment
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersMultiPickerFragment
import javax.inject.Inject

private const val RESPONDERS_GLANCE_FRAGMENT_TAG = "incident_responder_glance_fragment"

internal class RespondersFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val getIssueId: GetIssueId
) : FieldEditor {
    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        // requireNotNull throws IllegalArgumentException when the edit meta has no
        // autoCompleteUrl, before any dialog opens. The glance screen returns Unit, which is
        // non-null, so the elvis branch runs only when issueId is null.
        requireNotNull(field.requireEditMeta().autoCompleteUrl).let { autoCompleteUrl ->
            getIssueId.issueId?.let {
                showAddResponderGlanceScreen(parent, field, existingEdit, autoCompleteUrl)
            } ?: showAddResponderMultiPicker(parent, field, existingEdit, autoCompleteUrl)
        }
    }

    override fun acceptNewEdit(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ): Boolean = true

    override fun initEditor(parent: FieldView) {
        // No override necessary
    }

    override fun onParentUpdated(parent: FieldView) {
        // No override necessary
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        // No override necessary
    }

    private fun showAddResponderGlanceScreen(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        autoCompleteUrl: String
    ) {
        // The tag is built per field, so each field gets its own dialog entry in the fragment
        // manager.
        val dialogTag = getEditorDialogTag(field)

        fragmentManager
            .showDialogFragmentWithCallBacks(
                dialogTag,
                {
                    // The issue id is read again here rather than passed in from bindEditor, and
                    // requireNotNull throws if it is null at this point.
                    val issueId: Long = requireNotNull(getIssueId.issueId)
                    val responderList: List<Responder> = getResponderList(field, existingEdit)

                    // The glance fragment also gets the title, which must be non-null, and the
                    // field's editable flag, so it can decide whether changes are allowed.
                    val responderInfo = ResponderInfo(
                        autoCompleteUrl,
                        responderList,
                        requireNotNull(field.title),
                        field.key,
                        field.requireEditMeta().isEditable
                    )

                    RespondersGlanceFragment.newInstance(issueId, responderInfo)
                },
                onDialogDismissed = { result ->
                    when (result) {
                        is Issue ->
                            parent.onCompleteEdit(
                                EditRequest(
                                    field.key,
                                    result,
                                    true,
                                    EditType.UPDATE
                                )
                            )
                        else -> parent.onCancelEdit()
                    }
                }
            )

        // This runs the pending dialog transaction at once instead of leaving it queued on the
        // fragment manager.
        fragmentManager.executePendingTransactions()
    }

    private fun showAddResponderMultiPicker(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        autoCompleteUrl: String
    ) {
        // The second lambda sets up the created fragment. Only its onSave callback reports back,
        // sending the chosen responders as the edit value. This path registers no dismissal
        // handler.
        fragmentManager.displayBottomSheetDialogFragment(
            getEditorDialogTag(field),
            {
                val responderList: List<Responder> = getResponderList(field, existingEdit)
                RespondersMultiPickerFragment.newInstance(
                    autoCompleteUrl,
                    responderList,
                    requireNotNull(field.title)
                )
            },
            { fragment ->
                fragment.onSave = { responders ->
                    parent.onCompleteEdit(
                        EditRequest(field.key, responders, true, EditType.UPDATE)
                    )
                }
            }
        )
    }

    /**
     * A null list from the field extension becomes an empty list, so both fragments always receive
     * a list.
     */
    fun getResponderList(field: IssueField, existingEdit: EditRequest?): List<Responder> =
        field.getResponderList(existingEdit) ?: emptyList()

    /**
     * For example, a field key "responders" gives the tag
     * "incident_responder_glance_fragmentresponders".
     */
    private fun getEditorDialogTag(field: IssueField): String =
        RESPONDERS_GLANCE_FRAGMENT_TAG + field.key
}
