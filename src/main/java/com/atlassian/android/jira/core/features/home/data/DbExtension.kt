/*
 * Holds the issue key carried alongside an issue's other fields.
 */
package com.atlassian.android.jira.core.features.home.data

data class DbExtension(val issueKey: String)
