/*
 * Location record nested in DbBoardInfo; avatarUrl defaults to null when the caller omits it.
 */
package com.atlassian.android.jira.core.features.project.data.local

data class DbLocation(
    val type: String,
    val id: Long,
    val key: String,
    val name: String,
    val avatarUrl: String? = null
)
