/*
 * Request body pairing issue keys with the flag value to set.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data.remote

data class RestFlagIssueRequest(val issueKeys: List<String>, val flag: Boolean)
