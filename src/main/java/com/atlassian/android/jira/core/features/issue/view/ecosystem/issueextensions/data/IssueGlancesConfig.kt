/*
 * Holds glance filtering settings: names to avoid, a supported whitelist, and a flag for
 * overriding that whitelist.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

data class IssueGlancesConfig(
    val glancesAvoidList: List<String>,
    val supportedGlancesWhitelist: List<String>,
    val shouldOverrideWhitelist: Boolean
)
