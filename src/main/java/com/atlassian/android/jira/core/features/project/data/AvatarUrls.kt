/*
 * Holds four nullable avatar URL strings under the x16, x24, x32 and x48 fields.
 */
package com.atlassian.android.jira.core.features.project.data

data class AvatarUrls(
        val x16: String?,
        val x24: String?,
        val x32: String?,
        val x48: String?
)
