/*
 * Describes one license entry: its status, days to expiry, default groups, default selection, seat
 * count and name; every field defaults to null.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data

data class LicenseDetails(
    val licenseStatus: String? = null,
    val daysToExpiry: Long? = null,
    val defaultGroups: List<String>? = null,
    val selectedByDefault: Boolean? = null,
    val numberOfSeats: Long? = null,
    val name: String? = null
)
