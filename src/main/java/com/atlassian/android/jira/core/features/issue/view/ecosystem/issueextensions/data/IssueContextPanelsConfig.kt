/*
 * Pairs two string lists: context panels to avoid and supported ones.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

data class IssueContextPanelsConfig(
    val contextPanelsAvoidList: List<String>,
    val supportedContextPanelsWhitelist: List<String>
)
