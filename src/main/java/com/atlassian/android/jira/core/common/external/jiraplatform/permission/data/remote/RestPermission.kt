/*
 * Holds one permission entry with its key and whether the user has it; @Keep stops code shrinking
 * from removing it.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote

import androidx.annotation.Keep

@Keep
data class RestPermission(
    val id: Int,
    val key: String,
    val name: String,
    val type: String,
    val description: String?,
    val havePermission: Boolean,
    val deprecatedKey: Boolean
)
