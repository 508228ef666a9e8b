/*
 * Turns the linked-issues state held in a store into the collapsible list of line items shown for
 * an issue's links, and routes user actions back into that store. Setting onStateChanged
 * subscribes a listener that rebuilds lineItems on every state emission and calls the callback
 * only while the shouldNotify flag allows it; clearing the callback unsubscribes. updateIssue
 * fills the header title and pushes the issue into the store. Deleting a link dispatches a marker
 * action, calls the issue provider on the lifecycle scope, then dispatches either a removal or a
 * failure that carries retry and dismiss callbacks.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import androidx.lifecycle.LifecycleCoroutineScope

import com.atlassian.android.jira.core.arch.Store
import com.atlassian.android.jira.core.arch.Subscription
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.footer
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.groupHeader
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.header
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.HeaderContent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.issueLink
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.mobilekit.javaextensions.OptionalUtils

import kotlinx.coroutines.launch

import kotlin.properties.Delegates
import com.atlassian.android.jira.core.features.issue.common.data.IssueField

class IssueLinksField(
    private val store: Store<IssueLinksState, IssueLinksAction>,
    private val issueProvider: IssueProvider,
    private val openLink: (TaskItem) -> Unit,
    private val showLinkIssues: () -> Unit,
    private val editorListener: ViewInfo.FieldEditListener,
    private val lifecycleScope: LifecycleCoroutineScope
) : CollapsibleField {

    /**
     * Kept so that clearing onStateChanged can unsubscribe the listener from the store.
     */
    private var subscription: Subscription? = null

    override var lineItems: List<FieldLineItem<*>> = emptyList()
        private set

    /**
     * Only the null-to-set and set-to-null transitions act, so swapping one callback for another
     * keeps the existing subscription. Subscribing runs under invoke(false), so any state the
     * store delivers during subscribe updates lineItems without calling the new callback.
     */
    override var onStateChanged: ((List<FieldLineItem<*>>) -> Unit)? by Delegates.observable(null) { _, old, new ->
        when {
            new != null && old == null -> {
                subscription = invoke(false) { store.subscribe(listener) }
            }

            old != null && new == null -> {
                subscription?.unsubscribe()
            }
        }
    }

    /**
     * Stays empty until updateIssue runs, and also when the issue has no LINKS field.
     */
    private var title = ""

    /**
     * Read by the listener on each emission and changed only through invoke.
     */
    private var shouldNotify = true

    // Runs the block with notifications switched as given, then restores the previous setting.
    private operator fun <R> invoke(notifyChanged: Boolean = true, block: () -> R): R {
        val oldShouldNotify = shouldNotify

        try {
            shouldNotify = notifyChanged
            return block()
        } finally {
            shouldNotify = oldShouldNotify
        }
    }

    override fun updateIssue(issue: Issue, notifyChanged: Boolean, secondaryIssue: SecondaryIssue?) {
        invoke(notifyChanged) {
            // The title is set before the dispatch, so a header rebuilt by the listener during
            // that dispatch already shows the new title.
            title = issue.getNullableField(IssueFieldId.LINKS)?.title ?: ""
            store.dispatch(IssueLinksAction.IssueChanged(issue))
        }
    }

    fun linkIssues() {
        store.dispatch(linkIssuesAction)
    }

    fun clear() {
        onStateChanged = null
    }

    /**
     * Passed to the header as its click handler; forcing notification makes the collapsed or
     * expanded list reach the callback whatever the current flag is.
     */
    private val toggleCollapsedState: () -> Unit = {
        invoke(true) {
            store.dispatch(IssueLinksAction.ToggleCollapsed)
        }
    }

    private val listener: (IssueLinksState) -> Unit = { state ->
        lineItems = state.toViewInfoList()

        if (shouldNotify) {
            onStateChanged?.invoke(lineItems)
        }
    }

    /**
     * Thunk-style action that ignores the state, dispatches LinkIssues and then opens the
     * link-issues screen.
     */
    private val linkIssuesAction: (IssueLinksState, ((IssueLinksState) -> IssueLinksAction) -> Unit) -> Unit =
        { _, dispatch ->
            dispatch {
                IssueLinksAction.LinkIssues
            }

            showLinkIssues()
        }

    /**
     * Example: with two links where one is being deleted, the list is header, group headers with
     * one link, the link button and footer; if every link is being deleted the list is empty and
     * the section disappears.
     */
    private fun IssueLinksState.toViewInfoList(): List<FieldLineItem<*>> = mutableListOf<FieldLineItem<*>>().apply {
        val activeIssueLinkStateList = displayState.items
            .asSequence()
            .filterNot(IssueLinkState::isDeleting)
            .map(IssueLinkState::issueLink)
            .toList()

        if (activeIssueLinkStateList.isEmpty()) return@apply

        add(createHeaderItem(displayState))

        if (!displayState.isCollapsed) {
            addAll(getContentViewInfoList(this@toViewInfoList))
            // The member property has a different signature, so this calls the top-level builder;
            // tapping the button dispatches the same thunk that linkIssues uses.
            val linkButton = linkIssuesAction(KnownType.AppLinkIssues) {
                store.dispatch(linkIssuesAction)
            }

            add(
                FieldLineItem(
                    ViewInfo(
                        field = linkButton,
                        state = ViewInfo.State.VIEWING,
                        editListener = editorListener,
                        fieldAccessor = FieldAccessor(KnownType.AppLinkIssues, linkButton)
                    )
                )
            )
        }

        add(createFooterItem())
    }

    /**
     * groupBy keeps groups in order of first appearance: links grouped "blocks", "is blocked by",
     * "blocks" give two groups, "blocks" first with two rows, each group preceded by its own
     * header row.
     */
    private fun getContentViewInfoList(state: IssueLinksState) = state.displayState.run {
        items.asSequence()
            .filterNot(IssueLinkState::isDeleting)
            .map(IssueLinkState::issueLink)
            .groupBy(IssueLink::getGroup)
            .flatMap { (group, issueLinkGroup) ->
                val groupHeader =
                    groupHeader(key = IssueFieldId.LINKS.id, title = group)

                val issueLinks = issueLinkGroup.asSequence()
                    .map { issueLink(it, open = openLink, removeLink = ::deleteIssueLink) }
                    .map { item ->
                        ViewInfo(
                            field = item,
                            state = ViewInfo.State.VIEWING,
                            editListener = editorListener,
                            fieldAccessor = FieldAccessor(KnownType.AppIssueLink, item)
                        )
                    }
                    .map { InlinerViewInfo -> FieldLineItem(InlinerViewInfo) }
                    .toList()

                listOf(
                    FieldLineItem(
                        ViewInfo(
                            field = groupHeader,
                            state = ViewInfo.State.VIEWING,
                            editListener = editorListener,
                            fieldAccessor = FieldAccessor(KnownType.AppIssueLinksGroupHeader, groupHeader)
                        )
                    )
                ) + issueLinks
            }
    }

    /**
     * The count skips links being deleted, matching the rows shown; three items with one deleting
     * give the description "2".
     */
    private fun createHeaderItem(displayState: IssueLinksDisplayState): FieldLineItem<HeaderContent> {
        val field = header(
            key = IssueFieldId.LINKS.id,
            content = HeaderContent(
                title = title,
                description = OptionalUtils.asOptional(displayState.items.count { !it.isDeleting }.toString()),
                isCollapsed = displayState.isCollapsed,
                onClicked = toggleCollapsedState
            )
        )

        return FieldLineItem(
            ViewInfo(
                field = field,
                state = ViewInfo.State.VIEWING,
                editListener = editorListener,
                fieldAccessor = FieldAccessor(KnownType.AppSimpleHeader, field)
            )
        )
    }

    private fun deleteIssueLink(issueLink: IssueLink) {
        invoke {
            // The lookup runs against the current state inside the thunk; an unknown id or a link
            // already being deleted returns early, so repeated taps never start a second request.
            store.dispatch { state, dispatch ->
                val issueLinkState = state.getIssueLink(issueLink.id) ?: return@dispatch

                dispatch { IssueLinksAction.DeleteIssueLink(issueLinkState.id) }

                // The result is dispatched after invoke has already restored the flag, so whether
                // that update notifies depends on shouldNotify when the request finishes.
                lifecycleScope.launch {
                    val action = try {
                        issueProvider.deleteIssueLink(issueLinkState)

                        IssueLinksAction.RemoveLink(issueLinkState.id)
                    } catch (e: Throwable) {
                        // Errors pass through nonFatalOrThrow and are then turned into a
                        // FailedToDeleteLink action, so a failed request ends up in state instead
                        // of propagating out of the coroutine.
                        onRemoveIssueLinkError(issueLinkState)(e.nonFatalOrThrow())
                    }

                    dispatch {
                        action
                    }
                }
            }
        }
    }

    /**
     * Entries marked as deleting are treated as absent.
     */
    private fun IssueLinksState.getIssueLink(issueLinkId: String): IssueLink? =
        displayState.items
            .firstOrNull { it.issueLink.id == issueLinkId && !it.isDeleting }
            ?.issueLink

    /**
     * Retry reruns the whole deleteIssueLink, including the lookup, so it does nothing unless the
     * link is back in state and not marked as deleting. Dismiss forwards its own argument into a
     * DismissError action.
     */
    private fun onRemoveIssueLinkError(issueLink: IssueLink): (Throwable) -> IssueLinksAction.FailedToDeleteLink = { error ->
        val issueLinksError = IssueLinksError(
            what = IssueLinksError.What.RemoveLink,
            cause = error,
            retry = { deleteIssueLink(issueLink) },
            dismiss = { store.dispatch { _ -> IssueLinksAction.DismissError(it) } }
        )

        IssueLinksAction.FailedToDeleteLink(issueLink.id, issueLinksError)
    }

    /**
     * The footer is added whether or not the section is collapsed, but never when the list is
     * empty.
     */
    private fun createFooterItem(): FieldLineItem<*> {
        val footer = footer(
            key = IssueFieldId.LINKS.id
        )

        val viewInfo = ViewInfo(
            field = footer,
            state = ViewInfo.State.VIEWING,
            editListener = editorListener,
            fieldAccessor = FieldAccessor(KnownType.AppSimpleFooter, footer)
        )

        return FieldLineItem(viewInfo)
    }
}

/**
 * Builds a non-editable IssueField under a fixed key whose content is the click callback.
 */
fun linkIssuesAction(fieldType: KnownType<*>, linkIssues: () -> Unit): IssueField =
    IssueField.Builder("com.atlassian.android.jira.core.base:link_issues", fieldType)
        .setEditable(false)
        .setContent(linkIssues)
        .build()

/**
 * A link with an inwardIssue is grouped under the link type's inward phrasing; any other link
 * falls under the outward phrasing.
 */
internal fun IssueLink.getGroup(): String {
    return if (inwardIssue != null) issueLinkType.inward else issueLinkType.outward
}
