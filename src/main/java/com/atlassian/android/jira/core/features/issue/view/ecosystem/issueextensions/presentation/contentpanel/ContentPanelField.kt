/*
 * Wraps a content panel and its issue as a read-only field line item. The content becomes an
 * IssueField of type AppContentPanel, titled with the panel name and keyed by the panel iframe's
 * addon and module keys. That field is placed in a ViewInfo in VIEWING state, whose accessor reads
 * from the same field.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.contentpanel

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContentPanel

object ContentPanelField {

    /**
     * Builds the field once and uses it both as the ViewInfo's field and as the source for the
     * SimpleCastFieldAccessor.
     */
    @JvmStatic
    fun createLineItem(
        content: ContentPanelFieldContent
    ): FieldLineItem<ContentPanelFieldContent> =
        from(content).let {
            FieldLineItem(
                ViewInfo(
                    field = it,
                    state = ViewInfo.State.VIEWING,
                    fieldAccessor = SimpleCastFieldAccessor(IssueFieldType.KnownType.AppContentPanel, it)
                )
            )
        }

    private fun from(content: ContentPanelFieldContent): IssueField {
        return IssueField
            .Builder(
                generateKey(content.contentPanel),
                IssueFieldType.KnownType.AppContentPanel
            ).setContent(content).setTitle(content.contentPanel.name).build()
    }

    /**
     * For example, addonKey "a" and moduleKey "m" give
     * "com.atlassian.android.jira.core.base:contentpanel:a:m", so two panels with equal addon and
     * module keys get the same key.
     */
    fun generateKey(contentPanel: IssueContentPanel): String {
        return "com.atlassian.android.jira.core.base:contentpanel:" + contentPanel.iframe.addonKey + ":" + contentPanel.iframe.moduleKey
    }
}
