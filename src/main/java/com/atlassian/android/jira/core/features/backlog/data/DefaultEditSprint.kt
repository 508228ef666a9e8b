/*
 * Saves changes to an existing sprint by handing the whole Sprint object to the backlog
 * repository's update call.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint
import javax.inject.Inject

class DefaultEditSprint @Inject constructor(
    private val repository: BacklogRepository,
) : EditSprint {
    override fun execute(sprint: Sprint) = repository.updateSprint(sprint)
}
