/*
 * Holds issue screen state in a ViewModel, written through MutableIssueScreenState and read
 * through IssueScreenState. Every field starts null. Each require getter throws
 * IllegalArgumentException from requireNotNull until its field is set, so the screen must assign
 * project, issue type id and issue id before consumers read them. issueKey has no require form and
 * may stay null.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.screenstate

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

class IssueScreenViewModel : ViewModel(), IssueScreenState, MutableIssueScreenState {

    override var project: BasicProject? = null

    override val requireProject: BasicProject
        get() = requireNotNull(
            project,
            { "project should be initialised by the issue screen before consumed" }
        )

    override var issueTypeId: Long? = null

    override val requireIssueTypeId: Long
        get() = requireNotNull(
            issueTypeId,
            { "issue type id should be initialised by the issue screen before consumed" }
        )

    override var issueId: Long? = null

    override val requireIssueId: Long
        get() = requireNotNull(
            issueId,
            { "issue id should be initialised by the issue screen before consumed" }
        )

    override var issueKey: String? = null
}
