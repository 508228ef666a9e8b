/*
 * Maps project info to basic project objects and loads the user's recent projects as that type.
 */
package com.atlassian.android.jira.core.features.search.project.data

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.kotlinx.coroutines.rx1.awaitFirst

/**
 * The id is converted to Long; the other fields are copied across unchanged.
 */
fun ProjectInfo.toBasicProject(): BasicProjectImpl =
    BasicProjectImpl(
        id = id.toLong(),
        name = name,
        key = key,
        avatar = avatarUrl,
        projectType = projectType
    )

/**
 * Fetches the user's recent projects from the site, then reads them back as basic projects.
 */
suspend fun ProjectRepository.fetchRecentBasicProjects(): List<BasicProject> {
    // The fetch completes before the read below starts; its own result is not used.
    fetchRecentProjectsAndUserCentricBoards().await()
    // Only the first emission of the stream is taken, and only its projects are mapped; its boards
    // are dropped.
    return recentProjectsAndUserCentricBoards().awaitFirst().projects.map { it.toBasicProject() }
}
