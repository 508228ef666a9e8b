/*
 * Edits an issue's type through a single-select bottom sheet built on SelectListFieldEditor. It
 * refuses to start an edit for subtasks and lists only allowed values that are not subtasks. It
 * marks the current type as selected by id and shows a fixed description above the list.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.bindWithDescription
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import javax.inject.Inject

class IssueTypeFieldEditor @Inject constructor(
    fragmentManager: FragmentManager
) : SelectListFieldEditor(fragmentManager) {

    /**
     * An issue whose current type is a subtask cannot start an edit here.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean =
        !field.getContentAs(IssueType::class.java).isSubtask

    override fun getListValues(context: Context, field: IssueField): List<IssueFieldValue> =
        field.requireEditMeta().allowedValues.filterNot { it.isSubtask == true }

    override fun bindEditorItem(
        singleSelectState: SelectableState<IssueFieldValue>,
        view: IconTitleSubtitleItemView,
    ) {
        view.bindWithDescription(singleSelectState)
    }

    override fun isFieldValueSelected(
        value: IssueFieldValue,
        field: IssueField,
        editRequest: EditRequest?,
    ): Boolean {
        // The content id is turned into a string to compare with the value id, so content id 10001
        // matches a value with id "10001". The edit request is ignored, so the selection comes
        // from the field content only.
        return field.getContentAs(IssueType::class.java).id.toString() == value.id
    }

    override fun getSubHeaderConfiguration(context: Context): SubHeaderConfiguration<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<IssueFieldValue>, IconTitleSubtitleItemView>> {
        return SubHeaderConfiguration.HasSubheader.TextOnly(
            context.getString(R.string.issue_type_editor_description)
        )
    }
}
