/*
 * Edits the assignee shown in an issue sub-header and renders the whole sub-header row. Binding
 * first runs the user-field binding, then pushes the SubHeaderContent values into the
 * SubHeaderFieldView: assignee, issue type, key, summary, major-incident flag, breadcrumbs setting
 * and listener. The other FieldEditor calls go to a second UserFieldEditor. Both editors use
 * SubheaderDelegate and the ASSIGNEE_VIEW_ISSUE mode. initEditor must have set a
 * SubHeaderFieldView as the active view before bindEditor runs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation

import androidx.fragment.app.FragmentManager
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SubHeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.subheader.SubHeaderFieldView
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

class SubHeaderAssigneeFieldEditor(
    fragmentManager: FragmentManager,
    private val isHierarchyBreadcrumbsEnabled: Boolean,
) : FieldEditor {

    private val userFieldEditor = UserFieldEditor(
        fragmentManager,
        SubheaderDelegate,
        UserPickerMode.ASSIGNEE_VIEW_ISSUE
    )

    /**
     * A separate instance from userFieldEditor, built with the same arguments; only bindEditor
     * goes through it.
     */
    private val subHeaderEditor = UserFieldEditor(
        fragmentManager,
        SubheaderDelegate,
        UserPickerMode.ASSIGNEE_VIEW_ISSUE
    )

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        subHeaderEditor.bindEditor(parent, field, existingEdit)
        val content = field.getContentAs(SubHeaderContent::class.java)

        // Both checks throw IllegalArgumentException with the given message when initEditor has
        // not installed a SubHeaderFieldView, rather than failing later inside bindAsViewing.
        val activeView = requireNotNull(parent.activeView) {
            "the active view should not be null, init was not called correctly"
        }
        require(activeView is SubHeaderFieldView) {
            "the active view is not of type ${SubHeaderFieldView::class.java.simpleName}, " +
                "init was not called correctly"
        }
        activeView.bindAsViewing(
            content.assignee?.getNullableContentAs(User::class.java),
            content.type.getContentAs(IssueType::class.java),
            content.key,
            content.summary.getContentAs(String::class.java),
            content.isMajorIncident,
            isHierarchyBreadcrumbsEnabled,
            content.listener
        )
    }

    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?) =
        userFieldEditor.acceptNewEdit(parent, field, existingEdit)

    override fun editorInactive(parent: FieldView, field: IssueField) =
        userFieldEditor.editorInactive(parent, field)

    override fun initEditor(parent: FieldView) =
        userFieldEditor.initEditor(parent)

    override fun onParentUpdated(parent: FieldView) =
        userFieldEditor.onParentUpdated(parent)
}
