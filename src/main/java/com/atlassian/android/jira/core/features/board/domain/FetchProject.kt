/*
 * Declares a use case that loads project info by id, which may yield null.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import rx.Single

interface FetchProject {
    fun execute(projectId: Long): Single<ProjectInfo?>
}
