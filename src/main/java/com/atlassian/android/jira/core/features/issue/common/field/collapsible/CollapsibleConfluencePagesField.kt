/*
 * Builds the line items of a collapsible Confluence pages section from a secondary issue: a header
 * showing the page count, the page items, then a footer. State holds the collapsed flag and the
 * full item list. lineItems and onStateChanged expose only the header and footer while collapsed,
 * all items when expanded, and nothing when the page count is zero. Clicking the header flips the
 * flag in both the state and the header's content, then notifies the listener. updateIssue
 * rebuilds the items but keeps the current collapsed flag.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.footer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.header
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.mobilekit.javaextensions.OptionalUtils

class CollapsibleConfluencePagesField : CollapsibleField {
    /**
     * Receives the visible items after every toggle, and after updateIssue only when notifyChanged
     * is true.
     */
    override var onStateChanged: ((List<FieldLineItem<*>>) -> Unit)? = null
    override val lineItems: List<FieldLineItem<*>>
        get() = getLineItems(state)

    /**
     * Counts only items of type AppConfluencePage. It drives both the header's description and
     * whether anything is shown.
     */
    private var confluencePageCount: Int = 0
    private val headerType = KnownType.AppSimpleHeader
    private val footerType = KnownType.AppSimpleFooter

    /**
     * Starts collapsed with no items, and is reused whenever the secondary issue has no Confluence
     * items.
     */
    private val empty = State(isCollapsed = true, items = emptyList())
    private var state: State = empty

    data class State(
        val isCollapsed: Boolean,
        val items: List<FieldLineItem<*>>
    )

    override fun updateIssue(issue: Issue, notifyChanged: Boolean, secondaryIssue: SecondaryIssue?) {
        /**
         * Without a secondary issue, the state and count stay as they were and no listener is
         * called.
         */
        secondaryIssue?.let { sIssue ->
            val confluenceFieldLineItems = sIssue.confluencePageFieldLineItems

            confluencePageCount = confluenceFieldLineItems.filter {
                it.issueFieldType == KnownType.AppConfluencePage
            }.size

            // Three page items give five items: header, the three pages, footer. createHeaderItem
            // reads state.isCollapsed before state is reassigned, so the header's flag matches the
            // kept one.
            state = if (confluenceFieldLineItems.isNotEmpty()) {
                State(
                    isCollapsed = state.isCollapsed,
                    items = listOf(createHeaderItem()) + confluenceFieldLineItems + createFooterItem()
                )
            } else {
                empty
            }

            if (notifyChanged) {
                onStateChanged?.let { it(getLineItems(state)) }
            }
        }
    }

    private fun createHeaderItem(): FieldLineItem<*> {
        val headerViewInfo = header(
            IssueFieldId.CONFLUENCE_PAGE.id,
            HeaderContent(
                title = HeaderContent.Title.StringResourceTitle(R.string.field_view_confluence_pages),
                description = OptionalUtils.asOptional(confluencePageCount.toString()),
                isCollapsed = state.isCollapsed,
                onClicked = { toggleCollapsedState() }
            )
        )

        return FieldLineItem(
            ViewInfo(
                headerViewInfo,
                ViewInfo.State.VIEWING,
                fieldAccessor = FieldAccessor(
                    headerType,
                    headerViewInfo
                )
            )
        )
    }

    private fun createFooterItem(): FieldLineItem<*> {
        val footerViewInfo = footer(IssueFieldId.CONFLUENCE_PAGE.id, footerType)
        return FieldLineItem(
            ViewInfo(
                footerViewInfo,
                ViewInfo.State.VIEWING,
                fieldAccessor = FieldAccessor(
                    footerType,
                    footerViewInfo
                )
            )
        )
    }

    private fun isVisible(): Boolean {
        // Depends on the count, not the item list: a non-empty list without any AppConfluencePage
        // items still shows nothing.
        return confluencePageCount > 0
    }

    private fun updateState(newState: State) {
        state = newState
        // Notifies on every call, unlike updateIssue, which notifies only when asked.
        onStateChanged?.apply { this(getLineItems(state)) }
    }

    private fun toggleCollapsedState() {
        updateState(
            state.copy(
                isCollapsed = !state.isCollapsed,
                items = state.items.map {
                    // Copy arguments are evaluated before state is reassigned, so this reads the
                    // old flag. Header and state therefore get the same new value: true becomes
                    // false for both.
                    setItemCollapsed(!state.isCollapsed, it)
                }
            )
        )
    }

    // Only header items carry the collapsed flag; other items are returned unchanged.
    private fun setItemCollapsed(isCollapsed: Boolean, lineItem: FieldLineItem<*>):
        FieldLineItem<*> {
        return lineItem.viewInfo.let { viewInfo ->
            val content = viewInfo.content
            val headerContent = content.content as? HeaderContent

            headerContent?.let { headerContent ->
                FieldLineItem(
                    viewInfo.withContent(
                        content.newBuilder().setContent(
                            headerContent.copy(isCollapsed = isCollapsed)
                        ).build()
                    )
                )
            } ?: lineItem
        }
    }

    private fun getLineItems(state: State): List<FieldLineItem<*>> {
        return if (isVisible()) {
            if (state.isCollapsed) getCollapsedItems(state) else getExpandedItems(state)
        } else {
            listOf()
        }
    }

    // When collapsed, only the header and footer stay visible.
    private fun getCollapsedItems(state: State): List<FieldLineItem<*>> = state.items.filter {
        // Items are matched by field type, so any item typed as a simple header or footer stays
        // visible when collapsed.
        it.issueFieldType == headerType || it.issueFieldType == footerType
    }

    private fun getExpandedItems(state: State): List<FieldLineItem<*>> = state.items
}
