/*
 * Holds one configuration snapshot: version, upload limit, counts, onboarding state, license
 * entries, and flags, both as plain enabled boolean keys and as full FlagDetails entries; every
 * field defaults to null, so any may be absent.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data

data class Config(
    val versionName: String? = null,
    val versionNumber: Int? = null,
    val attachmentUploadLimit: Long? = null,
    val users: Long? = null,
    val onBoardingCompleted: Boolean? = null,
    val projects: Long? = null,
    val licenseDetails: List<LicenseDetails>? = null,
    val enabledBooleanFlags: List<String>? = null,
    val mobileFlags: List<FlagDetails>? = null
)
