/*
 * Converts REST task payloads into the app's Task and TaskList models, and builds the body sent
 * back when a task is updated. The conversions are extension functions declared inside the class,
 * so callers need a transformer instance in scope to use them. A collection is converted by
 * running each element through the single-task conversion and wrapping the results in a TaskList.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote

import androidx.annotation.Keep
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.toModel
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskList
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskPriority
import com.atlassian.jira.feature.issue.remotedatasource.field.text.status.data.StatusTransformer
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.priority.data.remote.RestBasicPriority
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTask
import javax.inject.Inject

class RestTaskTransformer @Inject constructor() {

    /**
     * issueType and status are both force-unwrapped, so a payload missing either one throws
     * NullPointerException. A null priority leaves the Task's priority null. A new
     * StatusTransformer is made on each call.
     */
    fun RestTask.toAppModel(): Task {
        return Task(
            id = id,
            key = key,
            summary = summary,
            issueType = issueType!!.toModel(),
            status = StatusTransformer().let { statusTransformer ->
                status?.let { statusTransformer.toAppModel(it) }
            }!!,
            priority = priority?.toTaskPriority()
        )
    }

    fun RestBasicPriority.toTaskPriority(): TaskPriority {
        return run {
            TaskPriority(
                id = id,
                iconUrl = iconUrl ?: ""
            )
        }
    }

    fun Collection<RestTask>.toAppModel(): TaskList =
        map { it.toAppModel() }.toMutableList()
            .let { TaskList(it) }

    fun Task?.toRemoteUpdateModel(): Any =
        object {
            @Keep
            val id = this@toRemoteUpdateModel?.id?.toString()
        }
}
