/*
 * Remote glance payload whose icon, content and status may each be absent.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

data class RestGlanceDynamicContent(
    val icon: RestIssueExtensionIcon?,
    val content: String?,
    val status: RestGlanceStatus?
)
