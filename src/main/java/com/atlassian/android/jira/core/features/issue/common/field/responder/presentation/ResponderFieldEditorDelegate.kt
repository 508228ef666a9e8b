/*
 * Declares the hook that binds an editor for a field into a FieldView, given any existing edit,
 * the FragmentManager it can show screens through, and the GetIssueId.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.presentation

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField

interface ResponderFieldEditorDelegate {
    fun bindEditor(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?,
        fragmentManager: FragmentManager,
        getIssueId: GetIssueId
    )
}
