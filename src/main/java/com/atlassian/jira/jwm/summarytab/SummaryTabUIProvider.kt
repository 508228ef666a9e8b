package com.atlassian.jira.jwm.summarytab

import androidx.fragment.app.Fragment

/**
 * Builds the summary tab of a business project's board.
 */
interface SummaryTabUIProvider {
    fun summaryTab(boardId: Long): Fragment
}
