package com.atlassian.android.jira.core.features.backlog.data.remote

data class RestBacklogAssignee(
    val avatarUrls: Map<String, String>?,
    val displayName: String?,
    val accountId: String
) {
    companion object {
        const val S48_48 = "48x48"
    }
    /**
     * Null when avatarUrls is null or empty. It falls back to the first entry when there is no
     * 48x48 key.
     */
    val avatarUrl: String?
        get() = avatarUrls?.let { it[S48_48] ?: it.values.firstOrNull() }
}
