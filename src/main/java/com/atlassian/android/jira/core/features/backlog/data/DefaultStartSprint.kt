/*
 * Starts a sprint by passing its id, name, start and end dates and optional goal on to the backlog
 * repository.
 */
package com.atlassian.android.jira.core.features.backlog.data

import org.joda.time.DateTime
import javax.inject.Inject

class DefaultStartSprint @Inject constructor(
    private val backlogRepository: BacklogRepository,
) : StartSprint {
    override fun execute(boardId: Long, sprintId: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?) =
        backlogRepository.startSprint(sprintId, name, startDate, endDate, goal)
}
