/*
 * Builds the line items for the collapsible web link pages section of an issue: a header showing
 * the page count, the page items, then a footer. updateIssue rebuilds the stored State from the
 * secondary issue, and the header's click handler flips the collapsed flag and pushes the new
 * visible list through onStateChanged. Every read of lineItems filters the stored State through
 * getLineItems, so a collapsed section shows only header and footer and one with no pages shows
 * nothing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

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
 * Renders a single Main Weblinks Field (with a collapsible header and footer).
 */
class CollapsibleWeblinkPagesField : CollapsibleField {

    /**
     * Holds the full item list, header and footer included, whatever the collapsed flag; hiding
     * happens only when reading through getLineItems.
     */
    data class State(
        val isCollapsed: Boolean,
        val items: List<FieldLineItem<*>>
    )

    override var onStateChanged: ((List<FieldLineItem<*>>) -> Unit)? = null

    override val lineItems: List<FieldLineItem<*>>
        get() {
            return getLineItems(state)
        }

    private val headerType = KnownType.AppSimpleHeader
    private val footerType = KnownType.AppSimpleFooter

    /**
     * Starts collapsed with no items, so a first update with pages shows only the header and
     * footer until the header is clicked; an update with no items resets to this collapsed state.
     */
    private val empty = State(isCollapsed = true, items = emptyList())
    private var state = empty
    /**
     * Counts only items of type AppWebLinkPage, and drives both the header description and
     * visibility.
     */
    private var weblinkPageCount = 0

    override fun updateIssue(
        issue: Issue,
        notifyChanged: Boolean,
        secondaryIssue: SecondaryIssue?
    ) {
        // A null secondary issue leaves the state and count untouched and sends no notification.
        if (secondaryIssue != null) {
            val weblinkLineItems = secondaryIssue.webLinkPageFieldLineItems
            // Set before the header is built, because createHeaderItem reads it for the
            // description; three page items give the text "3".
            this.weblinkPageCount = weblinkLineItems.filter {
                it.issueFieldType == KnownType.AppWebLinkPage
            }.size
            state = if (weblinkLineItems.isNotEmpty()) {
                val header = createHeaderItem()
                val footer = createFooterItem()
                // Keeps the existing collapsed flag so a refresh does not expand or collapse the
                // section.
                State(state.isCollapsed, listOf(header) + weblinkLineItems + footer)
            } else {
                empty
            }

            if (notifyChanged) {
                onStateChanged?.invoke(getLineItems(state))
            }
        }
    }

    /**
     * Creates a new header line item for the field.
     */
    private fun createHeaderItem(): FieldLineItem<*> {
        val content = HeaderContent(
            title = HeaderContent.Title.StringResourceTitle(R.string.field_view_web_link_pages),
            description = OptionalUtils.asOptional(weblinkPageCount.toString()),
            isCollapsed = state.isCollapsed,
            onClicked = { toggleCollapsedState() }
        )
        val field = header(IssueFieldId.WEB_LINK_PAGE.id, content)
        return FieldLineItem(
            ViewInfo(
                field,
                ViewInfo.State.VIEWING,
                fieldAccessor = FieldAccessor(headerType, field)
            )
        )
    }

    /**
     * Creates a new footer line item for the field.
     */
    private fun createFooterItem(): FieldLineItem<*> {
        val footerField = footer(IssueFieldId.WEB_LINK_PAGE.id, footerType)
        return FieldLineItem(
            ViewInfo(
                footerField,
                ViewInfo.State.VIEWING,
                fieldAccessor = FieldAccessor(footerType, footerField)
            )
        )
    }

    private fun isVisible() = weblinkPageCount > 0

    private fun updateState(newState: State) {
        state = newState
        onStateChanged?.invoke(getLineItems(newState))
    }

    private fun toggleCollapsedState() {
        // The map below reads state before updateState replaces it, so !state.isCollapsed there
        // equals newState and the header content gets the new flag.
        val newState = !state.isCollapsed
        updateState(
            state.copy(
                isCollapsed = newState,
                items = state.items.map {
                    setItemCollapsed(!state.isCollapsed, it)
                }
            )
        )
    }

    private fun setItemCollapsed(isCollapsed: Boolean, lineItem: FieldLineItem<*>): FieldLineItem<*> {
        val viewInfoContent = lineItem.viewInfo.content
        // Only the header carries a collapsed flag; every other item is returned as the same
        // instance.
        val newViewContent = when (val content = viewInfoContent.content) {
            is HeaderContent -> viewInfoContent.newBuilder()
                .setContent(content.copy(isCollapsed = isCollapsed))
                .build()
            else -> null // Other line items don't know anything about collapsing
        }

        return newViewContent?.let {
            FieldLineItem(lineItem.viewInfo.withContent(it))
        } ?: lineItem
    }

    private fun getLineItems(state: State): List<FieldLineItem<*>> {
        return when {
            // If items are present but none is an AppWebLinkPage, the count stays zero and the
            // section renders as empty.
            isVisible() -> {
                if (state.isCollapsed) {
                    getCollapsedItems(state)
                } else {
                    getExpandedItems(state)
                }
            }
            else -> {
                emptyList()
            }
        }
    }

    private fun getCollapsedItems(collapsedState: State): List<FieldLineItem<*>> {
        // With three pages the stored list has five items; collapsed returns two, the header and
        // the footer.
        return collapsedState.items.filter { it.issueFieldType == headerType || it.issueFieldType == footerType }
    }

    private fun getExpandedItems(expandedState: State): List<FieldLineItem<*>> {
        return expandedState.items
    }
}
