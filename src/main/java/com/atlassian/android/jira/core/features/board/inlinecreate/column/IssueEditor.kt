/*
 * Defines the contract that board views use for inline issue creation. The setters each receive
 * one field value at a time, and editorState publishes the resulting IssueEditorState as LiveData
 * for the views to observe. The session ends through createIssue, createIssueWithMedia or
 * cancelCreate.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.BoardSprint
import com.atlassian.android.jira.core.features.board.data.BoardStatus
import com.atlassian.android.jira.core.features.board.data.IssueParentSelection
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.Member

/**
 * Operations used by the board views to enable inline creation of issues.
 */
interface IssueEditor {

    val editorState: LiveData<IssueEditorState>

    fun setSummary(summary: CharSequence)

    fun setSprint(sprint: BoardSprint)

    fun setStatus(status: BoardStatus)

    fun setIssueType(issueType: BoardIssueType)

    fun setIssueParent(issueParent: IssueParentSelection)

    fun setAssignee(assignee: Member)

    /**
     * These tracking calls report the assignee picker opening and closing, apart from setAssignee,
     * which delivers the chosen member.
     */
    fun trackAssigneePickerClicked()

    fun trackAssigneePickerDismissed()

    fun createIssue()

    fun createIssueWithMedia()

    fun cancelCreate()

}
