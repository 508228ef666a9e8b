/*
 * Builds the line items for a collapsible communication section on an issue view and hands them to
 * a listener. updateIssue rebuilds the item list from the secondary issue's chat channel items: a
 * header, then the channel items, then a footer. Tapping the header flips the collapsed flag and
 * pushes the new visible list through onStateChanged. Visibility is decided each time items are
 * read. Nothing shows unless chat channels are enabled in ChatChannelConfig and the issue is a JSM
 * incident.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.isJsmIncident
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.footer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.header
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation.ChatChannelHeaderField
import com.atlassian.android.jira.core.incidents.ChatChannelConfig
import com.atlassian.mobilekit.javaextensions.OptionalUtils
import javax.inject.Inject

internal class CollapsibleCommunicationField @Inject constructor(private val chatChannelConfig: ChatChannelConfig) : com.atlassian.android.jira.core.features.issue.common.field.chat.CollapsibleCommunicationField {
    /**
     * Called with the visible items after each header toggle, and after updateIssue when
     * notifyChanged is true.
     */
    override var onStateChanged: ((List<FieldLineItem<*>>) -> Unit)? = null

    private val headerType = IssueFieldType.KnownType.AppSimpleHeader
    private val footerType = IssueFieldType.KnownType.AppSimpleFooter

    private var communicationChannelCount = 0
    /**
     * Starts collapsed with no items, so nothing beyond header and footer can show until
     * updateIssue runs.
     */
    private var state: State = State(true, emptyList())
    private var isJsmIncident = true

    /**
     * Recomputed from the current state on every read, so it reflects visibility and collapse at
     * that moment.
     */
    override val lineItems: List<FieldLineItem<*>> get() {
        return getLineItems(state)
    }

    override fun updateIssue(issue: Issue, notifyChanged: Boolean, secondaryIssue: SecondaryIssue?) {
        // With no secondary issue, the count, incident flag and state all stay as they were, and
        // no listener is called.
        if (secondaryIssue != null) {
            val fwdChatChannelFields = secondaryIssue.chatChannelFieldLineItems
            communicationChannelCount = fwdChatChannelFields.size
            isJsmIncident = issue.isJsmIncident

            // Example: with two forwarded channels the list is header, chat-channel header, the
            // two channels, then footer, which is five items. With zero channels it is just header
            // and footer.
            state = if (isJsmIncident) {
                val items = mutableListOf<FieldLineItem<*>>(
                    createHeaderItem()
                ).apply {
                    if (communicationChannelCount > 0) {
                        add(ChatChannelHeaderField.createLineItem())
                        addAll(fwdChatChannelFields)
                    }
                    add(createFooterItem())
                }.toList()

                // Copying keeps the current collapsed flag across refreshes. The header built
                // above also read that flag.
                state.copy(
                    items = items
                )
            } else {
                // A non-incident resets to collapsed and empty. getLineItems returns nothing for
                // it anyway.
                State(true, emptyList())
            }

            if (notifyChanged) {
                onStateChanged?.invoke(getLineItems(state))
            }
        }
    }

    private fun createHeaderItem(): FieldLineItem<*> {
        // The header shows the channel count as text, the current collapsed flag, and whether any
        // channel exists. Its click handler toggles collapse.
        val headerField = header(
            IssueFieldId.COMMUNICATION.id,
            HeaderContent(
                HeaderContent.Title.StringResourceTitle(
                    R.string.field_view_communication_header
                ),
                OptionalUtils.asOptional(communicationChannelCount.toString()),
                state.isCollapsed,
                null,
                communicationChannelCount > 0
            ) { toggleCollapsedState() }
        )

        return FieldLineItem(
            viewInfo = ViewInfo(
                field = headerField,
                state = ViewInfo.State.VIEWING,
                request = null,
                error = null,
                isCreating = false,
                editListener = null,
                mentionListener = null,
                fieldAccessor = SimpleCastFieldAccessor(
                    headerType,
                    headerField
                )
            )
        )
    }

    private fun createFooterItem(): FieldLineItem<*> {

        // The footer content and its accessor both use AppSimpleFooter, the type the collapsed
        // filter keeps.
        val footerType = IssueFieldType.KnownType.AppSimpleFooter

        val footerField = footer(IssueFieldId.CHAT_CHANNEL.id, footerType)
        return FieldLineItem(
            viewInfo = ViewInfo(
                field = footerField,
                state = ViewInfo.State.VIEWING,
                request = null,
                error = null,
                isCreating = false,
                editListener = null,
                mentionListener = null,
                fieldAccessor = SimpleCastFieldAccessor(
                    footerType,
                    footerField
                )
            )
        )
    }

    private fun isVisible(): Boolean =
        chatChannelConfig.areChatChannelsEnabled && isJsmIncident

    private fun updateState(newState: State) {
        state = newState
        onStateChanged?.invoke(getLineItems(newState))
    }

    private fun toggleCollapsedState() {
        // state is not reassigned until updateState, so !state.isCollapsed inside the map equals
        // newIsCollapsed.
        val newIsCollapsed = !state.isCollapsed
        val update = state.copy(
            isCollapsed = newIsCollapsed,
            items = state.items.map { setItemCollapsed(!state.isCollapsed, it) }
        )
        updateState(update)
    }

    /**
     * Only items whose content is HeaderContent are rebuilt with the new flag, so their view shows
     * the current collapse. Every other item is returned unchanged.
     */
    private fun setItemCollapsed(isCollapsed: Boolean, lineItem: FieldLineItem<*>): FieldLineItem<*> {
        val contentViewInfo = lineItem.viewInfo.content
        val content = contentViewInfo.content
        return when (content) {
            is HeaderContent -> FieldLineItem(
                viewInfo = lineItem.viewInfo.withContent(
                    contentViewInfo.newBuilder().setContent(
                        content.copy(isCollapsed = isCollapsed)
                    ).build()
                )
            )
            else -> lineItem
        }
    }

    private fun getLineItems(state: State): List<FieldLineItem<*>> {
        return when {
            // Hidden wins over collapse: with chat channels disabled or a non-incident issue, the
            // list is empty whatever the state.
            !isVisible() -> emptyList()
            state.isCollapsed -> getCollapsedItems(state)
            else -> getExpandedItems(state)
        }
    }

    private fun getCollapsedItems(collapsedState: State): List<FieldLineItem<*>> {
        // Keeps only items typed AppSimpleHeader or AppSimpleFooter. Items of other types stay
        // stored in state, so expanding shows them again without a rebuild.
        return collapsedState.items.filter { it.issueFieldType == headerType || it.issueFieldType == footerType }
    }

    private fun getExpandedItems(expandedState: State): List<FieldLineItem<*>> {
        return expandedState.items
    }

    data class State(val isCollapsed: Boolean, val items: List<FieldLineItem<*>>)
}
