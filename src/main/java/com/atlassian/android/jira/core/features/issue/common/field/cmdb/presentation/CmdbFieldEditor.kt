/*
 * Turns a CMDB field edit into a bottom-sheet object picker and reports the outcome to the parent
 * FieldView as an EditRequest. bindEditor reads the field's content and shows a picker only when
 * the checks pass. The issue id decides whether the edit is a create or an update. A flag shared
 * by the save and dismiss callbacks makes a dismissal cancel the edit only when nothing was saved.
 * Each sheet is tagged with the field key, so editorInactive can dismiss the right one.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.flushCallbacksAndDismiss
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbObject
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.displayBaseBottomSheetDialogFragment
import javax.inject.Inject

/**
 * Prefix of each sheet's tag; the field key is appended so every field gets its own sheet.
 */
private const val CMDB_BOTTOM_SHEET = "CMDB_BOTTOM_SHEET"

/**
 * Edits a CMDB field in the single or multiple object picker, as the field's configuration says.
 * When Insight is unavailable or the field has no configuration, no picker opens: the edit ends
 * with the matching [InsightStatus], which the screens report as an error.
 */
class CmdbFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val getIssueId: GetIssueId
) : FieldEditor {

    override fun initEditor(parent: FieldView) {
        // No op
    }

    override fun onParentUpdated(parent: FieldView) {
        // No op
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        // Finds the sheet by the same tag showPicker used to display it.
        fragmentManager.flushCallbacksAndDismiss(getEditorDialogTag(field))
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        val cmdbObject = field.getNullableContentAs(CmdbObject::class.java)
        val fieldConfig = cmdbObject?.fieldConfig
        when {
            // Checked before the config: a missing content object and an unavailable Insight both
            // end as UNAVAILABLE. These requests pass false where a save passes true.
            cmdbObject == null || !cmdbObject.isInsightAvailable ->
                parent.onCompleteEdit(EditRequest(field.key, InsightStatus.UNAVAILABLE, false, EditRequest.EditType.UPDATE))
            fieldConfig == null ->
                parent.onCompleteEdit(EditRequest(field.key, InsightStatus.FIELD_CONFIG_ERROR, false, EditRequest.EditType.UPDATE))
            else -> showPicker(parent, field, cmdbObject, fieldConfig.multiple, field.getCmdbItems(existingEdit).orEmpty())
        }
    }

    private fun showPicker(
        parent: FieldView,
        field: IssueField,
        cmdbObject: CmdbObject,
        multiple: Boolean,
        selectedItems: List<CmdbItem>
    ) {
        val issueId = getIssueId.issueId
        // Without an issue the field is being filled in for a new one.
        val editType = if (issueId == null) EditRequest.EditType.CREATE else EditRequest.EditType.UPDATE
        // Set by onSave and read by onDismissed, so a dismissal that follows a save does not also
        // cancel the edit.
        var editCompleted = false
        val onSave = { items: List<CmdbItem> ->
            parent.onCompleteEdit(EditRequest(field.key, items, true, editType))
            editCompleted = true
        }
        val onDismissed = {
            if (!editCompleted) {
                parent.onCancelEdit()
            }
        }
        if (multiple) {
            fragmentManager.displayBaseBottomSheetDialogFragment(
                getEditorDialogTag(field),
                {
                    CmdbMultiPickerFragment.newInstance(
                        issueId, cmdbObject.autoCompleteUrl, selectedItems, field.title, editType, emptyMap()
                    )
                },
                { fragment: CmdbMultiPickerFragment -> fragment.onSave = onSave },
                onDismissed
            )
        } else {
            fragmentManager.displayBaseBottomSheetDialogFragment(
                getEditorDialogTag(field),
                {
                    CmdbSinglePickerFragment.newInstance(
                        issueId, cmdbObject.autoCompleteUrl, selectedItems, field.title, editType, emptyMap()
                    )
                },
                { fragment: CmdbSinglePickerFragment -> fragment.onCmdbItemSelected = onSave },
                onDismissed
            )
        }
    }

    /**
     * Every new edit is accepted, whatever the existing one holds.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?) = true

    /**
     * For example, a field key "customfield_1" gives the tag "CMDB_BOTTOM_SHEETcustomfield_1".
     */
    private fun getEditorDialogTag(field: IssueField) = "$CMDB_BOTTOM_SHEET${field.key}"
}
