/*
 * Groups configuration values and nested license and flag detail lists into one immutable data
 * class, compared by value.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.local

/**
 * The scalar fields may be null, but the three lists may not, so an absent collection must be
 * passed as an empty list.
 */
data class DbConfig(
    val versionName: String?,
    val versionNumber: Int?,
    val attachmentUploadLimit: Long?,
    val users: Long?,
    val onBoardingCompleted: Boolean?,
    val projects: Long?,
    val licenseDetails: List<DbLicenseDetails>,
    val enabledBooleanFlags: List<String>,
    val mobileFlags: List<DbFlagDetails>
)
