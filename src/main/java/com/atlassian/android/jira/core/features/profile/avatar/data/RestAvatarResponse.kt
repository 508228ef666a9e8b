package com.atlassian.android.jira.core.features.profile.avatar.data

/**
 * The server's answer to an avatar upload: the address of the new avatar.
 */
data class RestAvatarResponse(
    val url: String
)
