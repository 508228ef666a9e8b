/*
 * Holds a user shown in a picker; only avatarUrl and accountType may be absent.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user

data class PickerUser(
    val displayName: String,
    val avatarUrl: String?,
    val accountId: String,
    val accountType: String? = null
)
