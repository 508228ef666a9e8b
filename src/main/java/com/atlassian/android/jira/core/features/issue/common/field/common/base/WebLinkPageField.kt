/*
 * Turns web link page content into an issue field and a list line item, keyed by the page id.
 * createLineItem builds its field through from, so both share the key from createWebLinkPageKey,
 * and it wraps that field in a ViewInfo with a cast accessor for the AppWebLinkPage type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.base

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

object WebLinkPageField {

    /**
     * The key is IssueFieldId.WEB_LINK_PAGE, a colon, then the id, so id 42 ends in ":42".
     */
    fun createWebLinkPageKey(webLinkPageId: Long): String = IssueFieldId.WEB_LINK_PAGE + ":" + webLinkPageId

    @JvmStatic
    fun createLineItem(content: WebLinkPageFieldContent): FieldLineItem<*> {
        val field = from(content)
        // The line item starts in the VIEWING state.
        return FieldLineItem(
            ViewInfo(
                field, ViewInfo.State.VIEWING, null, null, false, null, null,
                SimpleCastFieldAccessor(IssueFieldType.KnownType.AppWebLinkPage, field)
            )
        )
    }

    @JvmStatic
    fun from(content: WebLinkPageFieldContent): IssueField = IssueField.Builder(
        key = createWebLinkPageKey(content.webLinkPage.id),
        fieldType = IssueFieldType.KnownType.AppWebLinkPage
    )
        .setContent(content = content)
        .build()
}
