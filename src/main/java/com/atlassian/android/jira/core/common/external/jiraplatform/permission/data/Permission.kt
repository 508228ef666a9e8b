/*
 * Anything with a string key that permission queries can request.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data

interface Permission {
    val key: String
}
