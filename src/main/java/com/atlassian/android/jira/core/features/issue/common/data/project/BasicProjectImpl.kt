/*
 * Immutable data-class implementation of BasicProject, with a factory that builds one from the
 * REST model.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.features.issue.common.IssueUtils
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestBasicProject

data class BasicProjectImpl(
    override val id: Long,
    override val name: String,
    override val key: String,
    override val avatar: String?,
    override val projectType: ProjectType
) : BasicProject {
    companion object {
        /**
         * Fixed serialization version for the Serializable contract inherited from BasicProject.
         */
        const val serialVersionUID = 1L

        /**
         * Converts the REST id to Long, resolves the avatar through IssueUtils and maps the type
         * key through ProjectType.CREATOR.
         */
        fun from(rest: RestBasicProject): BasicProject = BasicProjectImpl(
            id = rest.id.toLong(),
            name = rest.name,
            key = rest.key,
            avatar = IssueUtils.getProjectAvatar(rest),
            projectType = ProjectType.CREATOR.from(rest.projectTypeKey)
        )
    }
}
