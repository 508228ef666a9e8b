/*
 * Remote glance status that pairs a type string with a required value.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

data class RestGlanceStatus(val type: String, val value: RestGlanceStatusValue)
