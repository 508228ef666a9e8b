/*
 * Adapts a flow by casting each element to Project, wrapping it in a single-item Projects and
 * emitting it downstream in the same order.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.common.data.project.Projects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProjectsMappingFlow<T>(private val source: Flow<T>) : Flow<Projects> {
    override suspend fun collect(collector: FlowCollector<Projects>) {
        // A non-Project element throws ClassCastException during collection.
        source.collect { project ->
            collector.emit(Projects(listOf(project as Project)))
        }
    }
}
