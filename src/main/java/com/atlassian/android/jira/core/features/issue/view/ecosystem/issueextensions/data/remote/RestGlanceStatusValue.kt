/*
 * Status value with a required label and an optional type.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

data class RestGlanceStatusValue(val label: String, val type: String?)
