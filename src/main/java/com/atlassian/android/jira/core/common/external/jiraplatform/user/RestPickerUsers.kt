/*
 * Wraps the list of users returned by the user picker request.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user

data class RestPickerUsers(val users: List<RestPickerUser>)
