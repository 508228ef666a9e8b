/*
 * Bundles projects, favourite projects and user-centric boards with the time they were fetched,
 * and reports when that snapshot counts as expired.
 */
package com.atlassian.android.jira.core.features.project.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class ProjectsAndUserCentricBoards(
    val projects: List<ProjectInfo> = emptyList(),
    val favouriteProjects: List<ProjectInfo> = emptyList(),
    val userCentricBoards: List<BoardInfo> = emptyList(),
    val timestamp: DateTime? = null
) : Expirable {
    /**
     * total boards calculated as projects' boards and user centric boards
     */
    val totalNumberOfBoards = projects.fold(0) { total, project ->
        total + project.boards.size
    } + userCentricBoards.size

    /**
     * Expired once more than Expirable.DEFAULT_EXPIRY milliseconds have passed from timestamp to
     * the given dateTime.
     */
    override fun expiredAt(dateTime: DateTime) =
        Duration(timestamp, dateTime).millis > Expirable.DEFAULT_EXPIRY
}
