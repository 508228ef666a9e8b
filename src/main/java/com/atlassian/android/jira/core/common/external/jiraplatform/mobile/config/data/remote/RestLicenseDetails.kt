/*
 * Holds one license entry from RestConfig.licenseDetails; every field may be null.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote

data class RestLicenseDetails(
    val licenseStatus: String?,
    val daysToExpiry: Long?,
    val defaultGroups: List<String>?,
    val selectedByDefault: Boolean?,
    val numberOfSeats: Long?,
    val name: String?
)
