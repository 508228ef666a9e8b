/*
 * Builds the field and list rows for Confluence pages mentioned on an issue. `from` wraps page
 * content in an `IssueField` with a per-page key. `createLineItem` puts that field into a
 * viewing-state line item of type `AppConfluencePage`. `createHeaderLinkItem` builds the
 * "Mentioned on" group header row.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.baseobject

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.groupHeader
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

internal object ConfluencePageField {
    /**
     * The key is the `CONFLUENCE_PAGE` id's string form, a colon, then the page id. Each distinct
     * page therefore gets its own key, and two contents with the same page id share one.
     */
    fun createConfluencePageKey(confluencePageId: String) = IssueFieldId.CONFLUENCE_PAGE.toString().plus(":$confluencePageId")

    @JvmStatic
    fun createLineItem(content: ConfluencePageFieldContent): FieldLineItem<*> = from(content).let {
        FieldLineItem(
            ViewInfo(
                field = it,
                state = ViewInfo.State.VIEWING,
                fieldAccessor = FieldAccessor(
                    fieldType = KnownType.AppConfluencePage,
                    field = it
                )
            )
        )
    }

    @JvmStatic
    fun from(content: ConfluencePageFieldContent): IssueField {
        // Only key, type and content are set: no title, issue key, required flag or editability.
        return IssueField.Builder(key = createConfluencePageKey(content.confluencePage.id), fieldType = KnownType.AppConfluencePage).setContent(content).build()
    }

    @JvmStatic
    fun createHeaderLinkItem(): FieldLineItem<*> = groupHeader(
        IssueFieldId.CONFLUENCE_PAGE.id,
        "Mentioned on"
    ).let {
        FieldLineItem(
            ViewInfo(
                field = it,
                state = ViewInfo.State.VIEWING,
                fieldAccessor = FieldAccessor(
                    fieldType = KnownType.AppIssueLinksGroupHeader,
                    field = it
                )
            )
        )
    }
}
