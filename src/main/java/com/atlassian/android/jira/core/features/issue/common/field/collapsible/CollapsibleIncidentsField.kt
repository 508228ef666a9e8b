/*
 * Turns a secondary issue's incident line items into a collapsible section made of a header
 * showing the incident count, the incidents themselves, and a footer. updateIssue rebuilds the
 * stored State from those items while keeping the current collapsed flag. lineItems and the
 * onStateChanged callback both read that State through getLineItems. When collapsed, only the
 * header and footer are returned; when expanded, every item is returned; with zero incidents,
 * nothing is returned. Clicking the header calls toggleCollapsedState, which flips the flag,
 * rewrites the header's content to match and always notifies the listener.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.FooterContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent.Title.StringResourceTitle
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.footer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.header
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.mobilekit.javaextensions.OptionalUtils

class CollapsibleIncidentsField : CollapsibleField {

    /**
     * Receives the visible line items after every header toggle, and after updateIssue only when
     * notifyChanged is true; while null, changes are not reported.
     */
    override var onStateChanged: ((List<FieldLineItem<*>>) -> Unit)? = null

    private val headerType = KnownType.AppSimpleHeader
    private val footerType = KnownType.AppSimpleFooter

    /**
     * Set from the latest non-null secondary issue; isVisible depends only on this count, not on
     * what state holds.
     */
    private var incidentsCount: Int = 0

    /**
     * Starts collapsed with no items, and is reused whenever the secondary issue carries no
     * incidents, which also resets the collapsed flag to true.
     */
    private val empty = State.emptyState()

    /**
     * Always holds the full list (header, incidents, footer) whatever the collapsed flag says;
     * filtering happens only when the items are read.
     */
    private var state: State = empty

    data class State(
        val isCollapsed: Boolean,
        val items: List<FieldLineItem<*>>
    ) {
        companion object {
            fun emptyState() = State(
                true,
                emptyList()
            )
        }
    }

    /**
     * In case there are no incidents to show, we will not show header and footer
     */
    private fun isVisible() = incidentsCount > 0

    override val lineItems get() = getLineItems(state)

    override fun updateIssue(
        issue: Issue,
        notifyChanged: Boolean,
        secondaryIssue: SecondaryIssue?
    ) {
        // A null secondary issue leaves the count, the state and the listener untouched.
        secondaryIssue?.let {
            val incidentFieldLineItems = it.incidentFieldLineItems

            incidentsCount = incidentFieldLineItems.size

            // The existing isCollapsed is carried into the new State, so a rebuild neither expands
            // nor collapses the section.
            state = when {
                incidentFieldLineItems.isNotEmpty() -> {
                    // Built before state is reassigned, so the header reads the previous collapsed
                    // flag, which is the same flag carried into the new State.
                    val createHeaderItem = createHeaderItem(incidentFieldLineItems)
                    val createFooterItem = createFooterItem()

                    // Header first and footer last; for example, 3 incidents give 5 stored items.
                    val listIncludingIncidentItems =
                        listOf(createHeaderItem) + incidentFieldLineItems + listOf(createFooterItem)

                    State(
                        state.isCollapsed,
                        listIncludingIncidentItems
                    )
                }
                else -> empty
            }

            if (notifyChanged) {
                onStateChanged?.invoke(getLineItems(state))
            }
        }
    }

    /**
     * The count text is the size of the given list, and the click handler toggles the collapsed
     * state of this instance.
     */
    private fun createHeaderItem(incidents: List<FieldLineItem<*>>): FieldLineItem<*> {
        val header = header(
            IssueFieldId.INCIDENTS.id,
            HeaderContent(
                StringResourceTitle(R.string.field_view_incidents_header),
                OptionalUtils.asOptional(incidents.size.toString()),
                onClicked = { toggleCollapsedState() },
                isCollapsed = state.isCollapsed
            )
        )

        return FieldLineItem(
            ViewInfo(
                header,
                ViewInfo.State.VIEWING,
                fieldAccessor = SimpleCastFieldAccessor<HeaderContent>(headerType, header)
            )
        )
    }

    private fun createFooterItem(): FieldLineItem<*> {
        val footer = footer(
            IssueFieldId.INCIDENTS.id,
            KnownType.AppSimpleFooter
        )
        return FieldLineItem(
            ViewInfo(
                footer,
                ViewInfo.State.VIEWING,
                fieldAccessor = SimpleCastFieldAccessor<FooterContent>(footerType, footer)
            )
        )
    }

    /**
     * Unlike updateIssue, this always notifies the listener.
     */
    private fun updateState(newState: State) {
        state = newState
        onStateChanged?.invoke(getLineItems(newState))
    }

    private fun toggleCollapsedState() {
        val newCollapsedState = !state.isCollapsed
        // !state.isCollapsed is read before updateState runs, so it equals newCollapsedState and
        // the header shows the new flag.
        val newCollapsedItems = state.items.map { setItemCollapsed(!state.isCollapsed, it) }
        updateState(state.copy(isCollapsed = newCollapsedState, items = newCollapsedItems))
    }

    /**
     * Returns a new line item with the HeaderContent copied and its isCollapsed replaced; any item
     * whose content is not HeaderContent comes back as is.
     */
    private fun setItemCollapsed(isCollapsed: Boolean, lineItem: FieldLineItem<*>): FieldLineItem<*> {
        val viewInfoContent = lineItem.viewInfo.content
        val content = viewInfoContent.content
        if (content is HeaderContent) {
            val copy = content.copy(isCollapsed = isCollapsed)
            val contentWithNewValue = viewInfoContent.newBuilder().setContent(copy).build()

            return FieldLineItem(
                lineItem.viewInfo.withContent(
                    contentWithNewValue
                )
            )
        } else {
            return lineItem
        }
    }

    /**
     * With 3 incidents, collapsed yields the 2 header and footer items and expanded yields all 5;
     * with 0 incidents the result is empty whatever the state.
     */
    private fun getLineItems(state: State) = when {
        isVisible() ->
            when (state.isCollapsed) {
                true -> getCollapsedItems(state)
                false -> getExpandedItems(state)
            }
        else -> emptyList()
    }

    /**
     * Selection is by issueFieldType, not by position in the list.
     */
    private fun getCollapsedItems(collapsedState: State): List<FieldLineItem<*>> {
        return collapsedState.items.filter {
            (it.issueFieldType == headerType || it.issueFieldType == footerType)
        }
    }

    private fun getExpandedItems(expandedState: State) = expandedState.items
}
