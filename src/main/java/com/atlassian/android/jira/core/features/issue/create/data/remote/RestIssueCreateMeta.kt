package com.atlassian.android.jira.core.features.issue.create.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueField
import com.google.gson.annotations.SerializedName

/**
 * The create meta resource's answer: for each project asked for, its issue types and the fields
 * each type's create screen has, by field key.
 */
data class RestIssueCreateMeta(
    val projects: List<Project> = emptyList()
) {
    data class Project(
        val id: Long,
        val key: String?,
        @SerializedName("issuetypes") val issueTypes: List<IssueType>?
    )

    data class IssueType(
        val id: Long,
        val name: String?,
        @SerializedName("fields") val issueFields: Map<String, RestIssueField> = emptyMap()
    )
}

/**
 * One page of the fields on the create screen of a project's issue type, and how many fields the
 * screen has in all.
 */
data class RestIssueCreateMetaFields(
    val startAt: Int = 0,
    val maxResults: Int = 0,
    val total: Int = 0,
    val fields: List<RestIssueField> = emptyList()
)
