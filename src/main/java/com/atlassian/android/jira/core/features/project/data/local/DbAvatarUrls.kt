/*
 * Holds four nullable avatar URL strings in fields x16 through x48; any may be null.
 */
package com.atlassian.android.jira.core.features.project.data.local

data class DbAvatarUrls(
    val x16: String?,
    val x24: String?,
    val x32: String?,
    val x48: String?
)
