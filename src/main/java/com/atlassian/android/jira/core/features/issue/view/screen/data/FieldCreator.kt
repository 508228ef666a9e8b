/*
 * Turns an issue's ecosystem extensions into screen line items tied to that issue. Context panels
 * become glance items and content panels become content-panel items, and every glance item comes
 * before every content-panel item in the result.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.contentpanel.ContentPanelField
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.contentpanel.ContentPanelFieldContent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance.GlanceField
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.glance.GlanceFieldContent

/**
 * Holds the issue so that each line item's content is paired with it.
 */
class FieldCreator(private val issue: Issue) {

    /**
     * Within each group the input order is kept, and two empty panel lists give an empty result.
     */
    fun buildEcoSystemApps(issueExtensions: IssueExtensions): List<FieldLineItem<*>> =
        issueExtensions.contextPanels.map { panel ->
            GlanceField.createLineItem(GlanceFieldContent(panel, issue))
        } + issueExtensions.contentPanels.map { panel ->
            ContentPanelField.createLineItem(ContentPanelFieldContent(panel, issue))
        }
}
