/*
 * Carries the issue extension strings opted out of user-agent darkening.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

data class GlanceFeatureConfig(
    val issueExtensionsOptedOutFromUserAgentDarkening: List<String>
)
