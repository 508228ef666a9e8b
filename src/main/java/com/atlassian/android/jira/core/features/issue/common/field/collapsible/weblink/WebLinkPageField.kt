/*
 * Turns a web link into an issue field and a line item for the issue view. from builds the
 * IssueField keyed by the link id with type AppWebLinkPage, and createLineItem wraps that field in
 * a viewing-state ViewInfo with the given edit listener and an accessor of the same type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

/**
 * Builder for IssueField for rendering a single [Link] (WebLinkPage).
 */
object WebLinkPageField {

    /**
     * Creates a weblinkPage key based on the id
     */
    fun createWebLinkPageKey(webLinkPageId: Long) = IssueFieldId.WEB_LINK_PAGE.toString() + ":" + webLinkPageId

    /**
     * Creates a field line item for the given [Link] using the given [editListener].
     */
    @JvmStatic
    fun createLineItem(
        content: WebLinkPageFieldContent,
        editListener: ViewInfo.FieldEditListener
    ): FieldLineItem<*> {
        // The AppWebLinkPage type used here matches the type CollapsibleWeblinkPagesField counts
        // as a page.
        val field = from(content)
        return FieldLineItem(
            ViewInfo(
                field,
                ViewInfo.State.VIEWING,
                editListener = editListener,
                fieldAccessor = FieldAccessor(
                    fieldType = KnownType.AppWebLinkPage,
                    field = field
                )
            )
        )
    }

    @JvmStatic
    fun from(content: WebLinkPageFieldContent): IssueField {
        // The key joins the WEB_LINK_PAGE id string and the link id with a colon, so links with
        // distinct ids get distinct keys.
        val key = createWebLinkPageKey(content.webLinkPage.id)
        return IssueField.Builder(key, KnownType.AppWebLinkPage)
            .setContent(content)
            .build()
    }
}
