package com.atlassian.jira.feature.approvals.impl

import androidx.fragment.app.Fragment
import com.atlassian.jira.feature.approvals.ApprovalsTabUIProvider
import javax.inject.Inject

/**
 * The approvals tab reads its board from the project view that hosts it, which shows the board
 * [approvalsTab] is asked for.
 */
class ApprovalsTabUIProviderImpl @Inject constructor() : ApprovalsTabUIProvider {

    override fun approvalsTab(boardId: Long): Fragment = ApprovalsTabFragment()
}
