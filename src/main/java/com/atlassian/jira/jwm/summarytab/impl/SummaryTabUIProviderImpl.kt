package com.atlassian.jira.jwm.summarytab.impl

import androidx.fragment.app.Fragment
import com.atlassian.jira.jwm.summarytab.SummaryTabUIProvider
import javax.inject.Inject

/**
 * The summary tab reads its board from the project view that hosts it, which shows the board
 * [summaryTab] is asked for.
 */
class SummaryTabUIProviderImpl @Inject constructor() : SummaryTabUIProvider {

    override fun summaryTab(boardId: Long): Fragment = SummaryTabFragment()
}
