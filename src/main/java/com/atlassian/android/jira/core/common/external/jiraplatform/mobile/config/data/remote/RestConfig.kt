/*
 * Mirrors the REST mobile config response. Every field is nullable, so any value may be missing
 * from a response.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote

data class RestConfig(
    val versionName: String?,
    val versionNumber: Int?,
    val attachmentUploadLimit: Long?,
    val users: Long?,
    val onBoardingCompleted: Boolean?,
    val projects: Long?,
    val licenseDetails: List<RestLicenseDetails>?,
    val enabledBooleanFlags: List<String>?,
    val mobileFlags: List<RestFlagDetails>?
)
