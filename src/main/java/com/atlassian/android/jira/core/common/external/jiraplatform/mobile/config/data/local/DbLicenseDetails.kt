/*
 * Holds one license entry; every field, including the default group list, is nullable, so readers
 * must handle each one being absent.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.local

data class DbLicenseDetails(
    val licenseStatus: String?,
    val daysToExpiry: Long?,
    val defaultGroups: List<String>?,
    val selectedByDefault: Boolean?,
    val numberOfSeats: Long?,
    val name: String?
)
