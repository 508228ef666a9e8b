/*
 * One dev info row per issue, with instance lists held as JSON strings.
 */
package com.atlassian.android.jira.core.features.issue.common.field.devinfo

data class DbDevInfo(val issueId: Long, val authorizedInstancesJson: String, val unauthorizedInstancesJson: String, val timestamp: String)
