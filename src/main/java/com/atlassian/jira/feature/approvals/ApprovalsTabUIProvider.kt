package com.atlassian.jira.feature.approvals

import androidx.fragment.app.Fragment

/**
 * Builds the approvals tab of a project's board.
 */
interface ApprovalsTabUIProvider {
    fun approvalsTab(boardId: Long): Fragment
}
