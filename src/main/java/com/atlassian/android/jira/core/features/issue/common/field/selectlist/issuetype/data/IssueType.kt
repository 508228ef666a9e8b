package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data

import java.io.Serializable

/**
 * Serializable, so every field added here must be serializable too; icon and hierarchy level may be
 * null.
 */
data class IssueType(
        val id: Long,
        val name: String,
        val isSubtask: Boolean,
        val description: String,
        val icon: String?,
        val hierarchyLevel: Int? = null
) : Serializable
