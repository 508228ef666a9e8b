/*
 * Holds one switch telling whether development information is enabled.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

data class DevelopmentSummaryFeatureConfig(
    val isDevelopmentInformationEnabled: Boolean
)
