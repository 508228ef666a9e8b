/*
 * Holds the key and name of one application role.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user

data class RestApplicationRole(val key: String, val name: String)
