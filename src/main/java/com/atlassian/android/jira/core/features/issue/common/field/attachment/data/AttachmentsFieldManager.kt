/*
 * Manages the attachments issue field as a collapsible section. The header shows the field title
 * and, as its description, the current media item count. The body is always a single
 * AttachmentField line item in viewing state. The count lives in mediaItemsCount, which
 * updateAttachmentsCount writes and getHeaderContent reads. The section starts expanded, and
 * expandAttachmentField can re-expand it later.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleFieldManager
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation.AttachmentField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.media.MediaViewManager
import com.atlassian.mobilekit.javaextensions.Optional

class AttachmentsFieldManager(
    private val attachmentCallback: AttachmentField.AttachmentContent.AttachmentCallback,
    private val mediaViewManager: MediaViewManager
) : CollapsibleFieldManager<Unit>(IssueFieldId.ATTACHMENT.id) {

    /**
     * Starts at 0, so the header has no description until updateAttachmentsCount sets a count.
     */
    private var mediaItemsCount = 0

    init {
        // Expands the section at construction and leaves every item unchanged.
        updateItems(isCollapsed = false) { it }
    }

    override fun getHeaderContent(issueField: IssueField, isCollapsed: Boolean, onHeaderClicked:
    () -> Unit): HeaderContent {
        // title is force-unwrapped, so a field without a title throws here.
        return HeaderContent(
            issueField.title!!, // if it is null we have something unexpected happened, crash
            description = getAsHeaderDescription(mediaItemsCount),
            isCollapsed = isCollapsed,
            onClicked = onHeaderClicked
        )
    }

    override fun getContent(issueField: IssueField): List<FieldLineItem<*>> = listOf(
        AttachmentField.from(attachmentCallback, mediaViewManager).let {
            FieldLineItem(
                ViewInfo(
                    field = it, state = ViewInfo.State.VIEWING,
                    fieldAccessor = FieldAccessor(KnownType.AppAttachment, it)
                )
            )
        }
    )

    /**
     * The count is always stored. When updateItems is false, existing items keep their old
     * description and the new count only shows up the next time a header is built.
     */
    fun updateAttachmentsCount(count: Int, updateItems: Boolean) {
        mediaItemsCount = count
        if (updateItems) {
            updateItems { attachmentLineItem ->
                if (attachmentLineItem.content.content is HeaderContent) {
                    attachmentLineItem.withContent(attachmentLineItem.content.newBuilder().setContent((attachmentLineItem.content.content as HeaderContent)
                        .copy(description = getAsHeaderDescription(count))).build())
                } else {
                    attachmentLineItem
                }
            }
        }
    }

    fun expandAttachmentField() {
        // Expands the field, passing every item through unchanged.
        updateItems(isCollapsed = false) { attachmentLineItem -> attachmentLineItem }
    }

    /**
     * A count of 0 gives no description, so no "0" is shown. A count of 3 gives "3".
     */
    private fun getAsHeaderDescription(count: Int): Optional<String> =
        if (count == 0) Optional.Empty else Optional.Value(count.toString())

    /**
     * Always collapsible and always visible, even when the content list is empty.
     */
    override fun isCollapsible(content: List<FieldLineItem<*>>): Boolean = true

    override fun isVisible(content: List<FieldLineItem<*>>): Boolean = true
}
