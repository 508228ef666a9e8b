package com.atlassian.android.jira.core.features.project.data.remote

/**
 * Contains a system and custom list of [RestProjectAvatar]s
 *
 * @param system list of [RestProjectAvatar]
 * @param custom list of [RestProjectAvatar]
 */
data class RestProjectAvatars(
    val system: List<RestProjectAvatar>,
    val custom: List<RestProjectAvatar>
)
