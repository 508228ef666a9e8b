/*
 * Edits the sub-header by delegating to a summary editor and an assignee editor. Parent-update,
 * init and inactive calls go to both delegates. bindEditor routes only by the existing edit's
 * field key and does nothing for a null edit or any other key. Every new edit is accepted
 * unconditionally. The assignee editor is built here from the fragment manager and the breadcrumb
 * flag, which is read once at construction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.subheader

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation.SubHeaderAssigneeFieldEditor
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import javax.inject.Inject

class SubHeaderFieldEditor @Inject constructor(
    fragmentManager: FragmentManager,
    private val summaryEditor: SummarySubHeaderFieldEditor,
    viewIssueRemoteConfig: ViewIssueFeatureFlagConfig
) : FieldEditor {

    private val isHierarchyBreadcrumbsEnabled = viewIssueRemoteConfig.isHierarchyBreadcrumbsEnabled()
    /**
     * Relies on isHierarchyBreadcrumbsEnabled being declared above it, since Kotlin runs property
     * initializers in declaration order.
     */
    private val assigneeEditor = SubHeaderAssigneeFieldEditor(
        fragmentManager = fragmentManager,
        isHierarchyBreadcrumbsEnabled = isHierarchyBreadcrumbsEnabled
    )

    override fun onParentUpdated(parent: FieldView) {
        assigneeEditor.onParentUpdated(parent)
        summaryEditor.onParentUpdated(parent)
    }

    override fun initEditor(parent: FieldView) {
        summaryEditor.initEditor(parent)
        assigneeEditor.initEditor(parent)
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        when (existingEdit?.fieldKey) {
            SUMMARY_KEY -> summaryEditor.bindEditor(parent, field, existingEdit)
            ASSIGNEE_KEY -> assigneeEditor.bindEditor(parent, field, existingEdit)
        }
    }

    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean = true

    override fun editorInactive(parent: FieldView, field: IssueField) {
        summaryEditor.editorInactive(parent, field)
        assigneeEditor.editorInactive(parent, field)
    }
}
