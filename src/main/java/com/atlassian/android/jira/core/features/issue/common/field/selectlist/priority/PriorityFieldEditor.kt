/*
 * Priority select-list editor. The options are the allowed values from the field's edit metadata,
 * and an option counts as selected when its name equals the name of the field's current content.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import javax.inject.Inject

class PriorityFieldEditor @Inject constructor(
    fragmentManager: FragmentManager
) : SelectListFieldEditor(fragmentManager) {

    /**
     * Options are passed on as given, in the order the edit metadata lists them.
     */
    override fun getListValues(context: Context, field: IssueField): List<IssueFieldValue> =
        field.requireEditMeta().allowedValues

    override fun isFieldValueSelected(value: IssueFieldValue, field: IssueField, editRequest: EditRequest?): Boolean {
        // Selection is matched by name against field.content only; editRequest is not consulted.
        // Null content means no option is selected.
        return field.content?.let {
            val content = it as IssueFieldValue
            content.name == value.name
        } ?: false
    }

}
