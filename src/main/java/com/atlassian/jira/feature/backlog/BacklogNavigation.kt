/*
 * Builds the board's backlog tab for the project view.
 */
package com.atlassian.jira.feature.backlog

import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

/**
 * Builds the backlog tab of a board.
 */
interface BacklogNavigation {
    /**
     * Analytics and board values go into the tab's arguments; the implementation shown leaves
     * projectInfo, which may be null, unused.
     */
    fun buildBacklogTab(
        analyticAttributeMeta: AnalyticAttributeMeta,
        boardMeta: BoardMeta,
        projectInfo: ProjectInfo?
    ): Fragment
}
