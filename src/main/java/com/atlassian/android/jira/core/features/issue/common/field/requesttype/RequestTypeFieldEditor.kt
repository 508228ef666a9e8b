/*
 * Edits a request type field through a bottom-sheet picker and turns the user's pick into an edit
 * request. bindEditor opens a RequestTypePickerFragment seeded with the current selection, which
 * is the pending edit's value if there is one and otherwise the field's stored content. The
 * fragment's callback stores the tapped IssueFieldValue in selectedValue. When the sheet is
 * dismissed, that value is rebuilt as a RequestType that keeps the field's existing practice, then
 * compared by id with the current selection. A different id completes the edit; the same id, or no
 * pick at all, cancels it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.Icon
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.Links
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestTypeContent
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import javax.inject.Inject

class RequestTypeFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val accessor: GetIssueId
) : SelectListFieldEditor(fragmentManager) {

    /**
     * No list is supplied here, because bindEditor shows its own picker, whose entries come from
     * the fragment's view model.
     */
    override fun getListValues(context: Context, field: IssueField): List<IssueFieldValue> = emptyList()

    /**
     * accessor.issueId is only read inside fragmentCreator, when the sheet actually creates the
     * fragment, and it must be non-null at that point.
     */
    override fun bindEditor(parent: FieldView, field: IssueField, editRequest: EditRequest?) {
        fragmentManager.displayBaseBottomSheetDialogFragment(
            tag = getEditorDialogTag(field),
            fragmentCreator = {
                createRequestTypeFragment(
                    title = field.title,
                    selectedRequestType = getSelectedRequestType(field, editRequest)
                )
            },
            onDialogReady = { fragment: RequestTypePickerFragment ->
                fragment.onIssueValueSelected = { value -> selectedValue = value }
            },
            onDialogDismissed = {
                val practice = field.getNullableContentAs(RequestType::class.java)?.content?.practice
                selectedValue
                    ?.toRequestType(practice = practice)
                    ?.let { selectedIssueType ->
                        if (selectedIssueType.isNotCurrentlySelected(field, editRequest)) {
                            // Only reached when the picked id differs from the current one, so
                            // reselecting the same request type never produces an update.
                            parent.onCompleteEdit(
                                EditRequest(
                                    IssueFieldId.JSD_REQUEST_TYPE,
                                    selectedIssueType,
                                    true,
                                    EditRequest.EditType.UPDATE
                                )
                            )
                        } else parent.onCancelEdit()
                    }
                    ?: parent.onCancelEdit()
            }
        )
    }

    /**
     * toRequestType always sets content, so the left side is never null. With no current selection
     * the right side is null, which counts as a change. Example: current id 5 and picked id 5
     * gives false, so the edit is cancelled.
     */
    private fun RequestType.isNotCurrentlySelected(field: IssueField, editRequest: EditRequest?): Boolean =
        content?.id != getSelectedRequestType(field, editRequest)?.content?.id

    /**
     * IssueFieldValue has no practice, so the caller passes the field's existing one.
     * requireNotNull throws IllegalArgumentException on a null id or name, and toLong throws
     * NumberFormatException on a non-numeric id. The icon URL is stored as the single entry of the
     * map, which is where RequestTypeInfoProvider reads the first value back.
     */
    private fun IssueFieldValue.toRequestType(practice: String?) = RequestType(
        content = RequestTypeContent(
            id = requireNotNull(id).toLong(),
            name = requireNotNull(name),
            description = description,
            icon = iconUrl?.let { Icon(links = Links(iconsUrl = mapOf("RESOLUTION_UNKNOWN" to it))) },
            practice = practice
        )
    )

    // A request type without content is treated as no selection.
    private fun getSelectedRequestType(field: IssueField, existingEdit: EditRequest?): RequestType? =
        field.getRequestElseContentAs(RequestType::class.java, existingEdit).takeIf { it?.content != null }

    /**
     * Throws IllegalArgumentException with the given message when the issue id is null; title and
     * selection may be null and are passed through as they are.
     */
    private fun createRequestTypeFragment(
        title: String?,
        selectedRequestType: RequestType?
    ): RequestTypePickerFragment =
        RequestTypePickerFragment.newInstance(
            issueId = requireNotNull(accessor.issueId) { "Issue id shouldn't be null here" },
            title = title,
            selectedRequestType = selectedRequestType
        )
}
