/*
 * Models one user returned by the picker request, where only avatarUrl and accountType may be
 * null.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user

data class RestPickerUser(
        val displayName: String,
        val name: String,
        val avatarUrl: String?,
        val accountId: String,
        val accountType: String? = null
)
