/*
 * Builds a collapsible "pinned fields" section from the secondary issue's pinned fields, as a
 * header line, the pinned items, then a footer line. updateIssue replaces the stored State and
 * sets the pinned count; clicking the header flips the collapsed flag and pushes the new list to
 * onStateChanged. Each read of lineItems filters that State: it is empty when there are no pinned
 * fields, only the header and footer when collapsed, and every item when expanded.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.footer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.header
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.mobilekit.javaextensions.OptionalUtils

/**
 * Provides a collapsible custom section for pinned fields.
 */
class CollapsiblePinnedField : CollapsibleField {

    /**
     * When the container contents change, notify this listener
     */
    override var onStateChanged: ((List<FieldLineItem<*>>) -> Unit)? = null

    /**
     * Recomputed on every read, so it always matches the latest state and pinnedFieldCount.
     */
    override val lineItems: List<FieldLineItem<*>> get() = getLineItems(state)

    /**
     * Set only by updateIssue; it drives visibility and the header's count text.
     */
    private var pinnedFieldCount: Int = 0

    private val headerType = KnownType.AppSimpleHeader

    private val footerType = KnownType.AppSimpleFooter

    private var state = State(
        isCollapsed = false,
        items = emptyList()
    )

    /**
     * A null secondaryIssue leaves the state and count unchanged and never notifies.
     */
    override fun updateIssue(issue: Issue, notifyChanged: Boolean, secondaryIssue: SecondaryIssue?) {
        secondaryIssue?.let {
            val pinnedFields = secondaryIssue.pinnedFields
            // Must be assigned before createHeaderItem runs, because the header description reads
            // this count.
            pinnedFieldCount = pinnedFields.size

            // The collapsed flag carries over from the previous state, and the new header is built
            // from that same flag so they agree.
            val newState = if (pinnedFields.isNotEmpty()) {
                State(
                    isCollapsed = state.isCollapsed,
                    items = listOf(createHeaderItem(pinnedFields)) + pinnedFields + createFooterItem()
                )
            } else {
                // An empty list forces the section collapsed, so 0 pinned fields followed by 3
                // shows only the header and footer until the user expands it.
                State(isCollapsed = true, items = emptyList())
            }

            state = newState

            if (notifyChanged) {
                onStateChanged?.invoke(getLineItems(this@CollapsiblePinnedField.state))
            }
        }
    }

    private fun createHeaderItem(pinnedFields: List<FieldLineItem<*>>): FieldLineItem<*> {
        val field = header(
            IssueFieldId.PINNED_FIELDS.id,
            HeaderContent(
                title = HeaderContent.Title.StringResourceTitle(R.string.field_view_pinned_fields),
                description = OptionalUtils.asOptional(pinnedFieldCount.toString()),
                isCollapsed = state.isCollapsed,
                onClicked = { toggleCollapsedState() }
            )
        )

        return FieldLineItem(
            ViewInfo(
                field = field,
                state = ViewInfo.State.VIEWING,
                fieldAccessor = FieldAccessor(headerType, field)
            )
        )
    }

    private fun createFooterItem(): FieldLineItem<*> {
        // This local shadows the footerType property, which holds the same value.
        val footerType = KnownType.AppSimpleFooter
        val field = footer(
            IssueFieldId.PINNED_FIELDS.id,
            footerType
        )

        return FieldLineItem(
            ViewInfo(
                field = field,
                state = ViewInfo.State.VIEWING,
                fieldAccessor = FieldAccessor(footerType, field)
            )
        )
    }

    private fun isVisible(): Boolean {
        return pinnedFieldCount > 0
    }

    /**
     * Always notifies, unlike updateIssue, whose notifyChanged flag can suppress the callback.
     */
    private fun updateState(newState: State) {
        state = newState
        onStateChanged?.invoke(getLineItems(newState))
    }

    private fun toggleCollapsedState() {
        val newCollapsedState = !state.isCollapsed

        updateState(
            state.copy(
                isCollapsed = newCollapsedState,
                items = state.items.map {
                    // state.isCollapsed is read before updateState assigns the new state, so this
                    // equals newCollapsedState; for example, collapsed true gives false for both
                    // the state and the header.
                    setItemCollapsed(!state.isCollapsed, it)
                }
            )
        )
    }

    private fun setItemCollapsed(isCollapsed: Boolean, lineItem: FieldLineItem<*>): FieldLineItem<*> {
        // Only the header's content is rebuilt with the new flag; pinned items and the footer pass
        // through unchanged.
        if (lineItem.viewInfo.content.content is HeaderContent) {
            val headerField = lineItem.viewInfo.content.content as HeaderContent
            return FieldLineItem(
                lineItem.viewInfo.withContent(
                    lineItem.viewInfo.content.newBuilder().setContent(headerField.copy(isCollapsed = isCollapsed)).build()
                )
            )
        }
        return lineItem
    }

    private fun getLineItems(current: State): List<FieldLineItem<*>> {
        // Visibility comes from the stored count, not from the items list.
        return if (isVisible()) {
            if (current.isCollapsed) {
                getCollapsedItems(current)
            } else {
                getExpandedItems(current)
            }
        } else {
            emptyList()
        }
    }

    private fun getCollapsedItems(current: State): List<FieldLineItem<*>> {
        // For header, 3 pinned items and footer, this keeps 2 items, selected by field type.
        return current.items.filter {
            it.issueFieldType == headerType || it.issueFieldType == footerType
        }
    }

    private fun getExpandedItems(current: State): List<FieldLineItem<*>> {
        return current.items
    }

    /**
     * Immutable snapshot; every change replaces it wholesale with a new instance or copy.
     */
    data class State(
        val isCollapsed: Boolean,
        val items: List<FieldLineItem<*>>
    )
}
