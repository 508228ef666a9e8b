/*
 * Contract for creating a named sprint on a board and returning it.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint
import rx.Single

interface CreateSprint {
    fun execute(boardId: Long, name: String): Single<Sprint>
}
