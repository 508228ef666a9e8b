/*
 * Builds a read-only issue field and its line item from a ChatChannelFieldContent. from creates an
 * IssueField keyed per channel, and createLineItem wraps that field in a ViewInfo fixed to
 * VIEWING, with no edit, mention or request hooks. Both get their key from createChatChannelKey.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

object ChatChannelField {

    /**
     * The key comes from the external channel id, so channels with different ids get different
     * keys, and two contents with the same id get the same key.
     */
    fun from(content: ChatChannelFieldContent): IssueField {
        return IssueField.Builder(
            key = createChatChannelKey(content.chatChannel.externalChannelId),
            fieldType = IssueFieldType.KnownType.AppChatChannelInfo
        )
            .setContent(content)
            .build()
    }

    /**
     * The accessor gets the same AppChatChannelInfo type and the same field instance that from
     * produced.
     */
    fun createLineItem(content: ChatChannelFieldContent): FieldLineItem<*> {
        val field = from(content)
        return FieldLineItem(
            viewInfo = ViewInfo(
                field = field,
                state = ViewInfo.State.VIEWING,
                editListener = null,
                request = null,
                isCreating = false,
                error = null,
                mentionListener = null,
                fieldAccessor = SimpleCastFieldAccessor(IssueFieldType.KnownType.AppChatChannelInfo, field)
            )
        )
    }

    /**
     * For example, channel id C42 gives the CHAT_CHANNEL id value followed by ":C42".
     */
    fun createChatChannelKey(channelId: String) = "${IssueFieldId.CHAT_CHANNEL}:$channelId"
}
