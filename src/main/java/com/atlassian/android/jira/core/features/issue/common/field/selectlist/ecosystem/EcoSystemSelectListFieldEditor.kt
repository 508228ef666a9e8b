/*
 * Decides which option of a single-select field is ticked, and turns a picked option into an edit
 * request. The id "-1" links the two directions: a null selection ticks the "-1" option, and
 * picking "-1" sends a null value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.ecosystem

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import javax.inject.Inject

class EcoSystemSelectListFieldEditor @Inject constructor(
    private val fragmentManager: FragmentManager
) : SelectListFieldEditor(fragmentManager, EcoSystemDelegate) {

    override fun isFieldValueSelected(value: IssueFieldValue, field: IssueField, editRequest: EditRequest?): Boolean {
        // A pending request that is updating content wins; otherwise the id of the field's current
        // value is used.
        val selectedValue: String? = if (editRequest != null && editRequest.isUpdatingContent) {
            editRequest.getNullableRequestAs(String::class.java)
        } else {
            field.getNullableContentAs(IssueFieldValue::class.java)?.id
        }

        // "-1" is the id of the "none" option
        return if (selectedValue == null) {
            "-1" == value.id
        } else {
            selectedValue == value.id
        }
    }

    object EcoSystemDelegate : SelectListFieldEditor.Delegate {

        override fun createEditRequest(field: IssueField, selectedValue: IssueFieldValue): EditRequest =
            EditRequest(
                field.key,
                if (selectedValue.id == "-1") null else selectedValue.id,
                true,
                EditRequest.EditType.UPDATE
            )
    }
}
