package com.atlassian.jira.feature.backlog.impl.di

import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.pvs.ui.backlog.BacklogTabFragment
import com.atlassian.jira.feature.backlog.BacklogNavigation
import javax.inject.Inject

/**
 * The backlog tab hands its arguments on to the backlog it hosts, so they are the backlog's own.
 * The tab is opened without a trace of the screen before, as the board tab is.
 */
class BacklogNavigationImpl @Inject constructor() : BacklogNavigation {

    override fun buildBacklogTab(
        analyticAttributeMeta: AnalyticAttributeMeta,
        boardMeta: BoardMeta,
        projectInfo: ProjectInfo?
    ): Fragment = BacklogTabFragment().apply {
        arguments = BacklogFragment.buildArguments(
            analyticAttributeMeta,
            boardMeta,
            AnalyticStackTrace.UNKNOWN_STACKTRACE
        )
    }
}
