/*
 * Wraps a TaskContainer as the field container for one issue link and adds a meatballs button with
 * a popup that removes the link. Each bind call goes to the TaskContainer first and then stores
 * the field. The popup reads the link item from that stored field each time it sets its label or
 * handles a click. A bind must run before the first tap, because issueField is lateinit. Active
 * view, edit anchor and validation are passed straight to the TaskContainer.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.View
import android.widget.PopupMenu
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.presentation.TaskContainer
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import javax.inject.Inject

class IssueLinkContainer : FieldContainer {

    /**
     * Set only in bindStateless. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var issueField: IssueField

    /**
     * Recomputed on every read from the current field. The cast throws ClassCastException if the
     * field's task is not an IssueLinkItem.
     */
    private val issueLinkItem: TaskItem.IssueLinkItem
        get() {
            val content = issueField.getContentAs(TaskContent::class.java)
            return content.task as TaskItem.IssueLinkItem
        }

    private val taskContainer: TaskContainer

    /**
     * Built on first tap. The item label is formatted again with the current key before each show,
     * and the click handler resolves issueLinkItem again on each click.
     */
    private val popupMenu: PopupMenu by lazy {
        // requireNotNull throws IllegalArgumentException if the TaskContainer still has no
        // binding.
        val meatballs = requireNotNull(taskContainer.binding).meatballs
        PopupMenu(meatballs.context, meatballs).also { menu ->
            menu.menu.add(
                meatballs.context.getString(R.string.remove_issue_link, issueLinkItem.key)
            )
            // Returning true marks the menu click as handled.
            menu.setOnMenuItemClickListener {
                issueLinkItem.remove()
                true
            }
        }
    }

    /**
     * The injectable constructor creates its own TaskContainer. The private one stores it, so the
     * delegate stays the same for the whole life of the container.
     */
    @Inject constructor() : this(TaskContainer())

    private constructor(taskContainer: TaskContainer) {
        this.taskContainer = taskContainer
    }

    override fun initContainer(parent: FieldView) {
        taskContainer.initContainer(parent)

        val meatballs = requireNotNull(taskContainer.binding).meatballs

        meatballs.setOnClickListener {
            // Item 0 is the only item added in popupMenu. Its title is set again here so that
            // after a rebind to another link, for example ABC-2, the label shows the new key
            // rather than the one from the first tap.
            popupMenu.menu.getItem(0).title =
                meatballs.context.getString(R.string.remove_issue_link, issueLinkItem.key)
            popupMenu.show()
        }
        // Nothing in this class hides the button again once it is shown here.
        meatballs.visibility = View.VISIBLE
    }

    /**
     * Delegating first and then recording field means the popup always uses the field from the
     * latest bind, whichever state that bind showed.
     */
    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ): Unit =
        taskContainer.bindAsViewing(parent, field, request, isCreating).also {
            bindStateless(field)
        }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ): Unit =
        taskContainer.bindAsLoading(parent, field, request, isCreating).also {
            bindStateless(field)
        }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ): Unit =
        taskContainer.bindAsEditing(parent, field, request, isCreating).also {
            bindStateless(field)
        }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ): Unit =
        taskContainer.bindAsError(parent, field, request, exception, isCreating).also {
            bindStateless(field)
        }

    // Keeps the latest field so the popup menu can resolve the linked issue
    private fun bindStateless(field: IssueField) {
        issueField = field
    }

    /**
     * The active view and the edit anchor live only in the TaskContainer; this class keeps no copy
     * of them.
     */
    override fun getActiveView(): View? = taskContainer.activeView

    override fun setActiveView(view: View?) {
        taskContainer.activeView = view
    }

    override fun getEditAnchor(): View = taskContainer.editAnchor

    override fun onValidationStateChanged(result: ValidationResult) {
        taskContainer.onValidationStateChanged(result)
    }
}
