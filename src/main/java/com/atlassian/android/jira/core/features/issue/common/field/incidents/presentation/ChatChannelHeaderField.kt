/*
 * Builds the header field and line item for the chat channel section. Unlike ChatChannelField, the
 * field carries no content and its key is a fixed string, so every call returns a field with the
 * same key and type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

object ChatChannelHeaderField {
    /**
     * Like the channel entries, the header is always in VIEWING state, with no listeners, request
     * or error attached.
     */
    fun createLineItem(): FieldLineItem<*> {
        val field = from()

        return FieldLineItem(
            viewInfo = ViewInfo(
                field = field,
                state = ViewInfo.State.VIEWING,
                editListener = null,
                request = null,
                isCreating = false,
                error = null,
                mentionListener = null,
                fieldAccessor = SimpleCastFieldAccessor(IssueFieldType.KnownType.AppChatChannelHeader, field)
            )
        )
    }

    /**
     * The key does not depend on any input, so every header field built here shares it.
     */
    private fun createChatChannelHeaderKey() =
        "com.atlassian.android.jira.core.base:communication.chat.header"

    fun from(): IssueField {
        return IssueField.Builder(
            key = createChatChannelHeaderKey(),
            fieldType = IssueFieldType.KnownType.AppChatChannelHeader
        )
            .build()
    }
}
