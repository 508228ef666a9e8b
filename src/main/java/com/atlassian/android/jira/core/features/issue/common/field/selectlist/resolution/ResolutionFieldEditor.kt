/*
 * Edits a resolution field with the shared select-list editor, offering as choices the values that
 * the field's edit metadata allows.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.SelectListFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import javax.inject.Inject

class ResolutionFieldEditor @Inject constructor(
    fragmentManager: FragmentManager
) : SelectListFieldEditor(fragmentManager) {
    /**
     * The allowed values are passed through as they are, so the list keeps their order and
     * contents.
     */
    override fun getListValues(context: Context, field: IssueField): List<IssueFieldValue> {
        return field.requireEditMeta().allowedValues
    }
}
