/*
 * Wraps a flow of project lists so that each emitted list reaches collectors as a Projects value;
 * collection is delegated to the mapped upstream.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.Projects
import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ContextProjectOrRecentFlow(
    private val upstream: Flow<List<Project>>
) : Flow<Projects> by upstream.map({ projects -> Projects(projects) })
