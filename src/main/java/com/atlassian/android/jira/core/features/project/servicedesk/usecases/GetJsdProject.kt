package com.atlassian.android.jira.core.features.project.servicedesk.usecases

import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import rx.Observable

/**
 * Gets the info for a JSD project including the full list
 * of categories ([com.atlassian.android.jira.core.features.project.data.Category]) and
 * queues ([com.atlassian.android.jira.core.features.project.data.Queue]).
 */
interface GetJsdProject {
    /**
     * force true fetches only from the network; otherwise cached data is used unless expired.
     */
    fun execute(projectId: String, force: Boolean): Observable<ProjectInfo>
}
