package com.atlassian.android.jira.core.common.external.jiraplatform.depricated

/**
 * Who may see a comment: the members of a role or of a group, named by [value].
 */
data class RestVisibility(
    val type: String,
    val value: String
) {
    companion object {
        @JvmStatic
        fun role(roleLevel: String): RestVisibility = RestVisibility("role", roleLevel)

        @JvmStatic
        fun group(groupLevel: String): RestVisibility = RestVisibility("group", groupLevel)
    }
}
