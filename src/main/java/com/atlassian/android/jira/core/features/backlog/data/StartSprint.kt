/*
 * Starts a board's sprint with a name, date range and optional goal, emitting the resulting Sprint
 * through a Single.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint
import org.joda.time.DateTime
import rx.Single

interface StartSprint {

    /**
     * Start a sprint
     */
    fun execute(boardId: Long, sprintId: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?): Single<Sprint>

}
