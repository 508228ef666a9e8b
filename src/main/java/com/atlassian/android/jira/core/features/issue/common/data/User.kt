/*
 * Holds a user's identity and profile details, and every field may be null.
 */
package com.atlassian.android.jira.core.features.issue.common.data

data class User(
    val key: String?,
    val accountId: String?,
    val emailAddress: String?,
    val avatarUrl: String?,
    val displayName: String?,
    val active: Boolean?
)
