/*
 * Holds the state of an issue's linked-issues field and the reducers that update it for each
 * IssueLinksAction. Each private reducer is built with the reducer helper, which runs its body
 * when the action has the matching subtype and otherwise returns the state unchanged. compose
 * combines them into issueLinkStateReducer, and issueLinksStore passes that to Store along with an
 * initial state and middlewares. displayState carries the links already on the issue, while
 * createSummary and createIssueSearch carry link creation in progress: link types, picked issues
 * and search results. Search results are filtered with getLinkedIssueKeys so that already-linked
 * issues and the issue itself are not offered again.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data
import com.atlassian.android.jira.core.arch.Middleware
import com.atlassian.android.jira.core.arch.Store
import com.atlassian.android.jira.core.arch.compose
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import kotlin.math.max
import kotlin.math.min

/**
 * issueId stays -1 and issueKey stays empty until an IssueChanged action fills them in; error
 * holds the last top-level failure and is cleared by DismissError or LinkIssues.
 */
data class IssueLinksState(
    val issueId: Long = -1L,
    val issueKey: String = "",
    val isCreating: Boolean = false,
    val displayState: IssueLinksDisplayState = IssueLinksDisplayState(),
    val createSummary: CreateSummary = CreateSummary(),
    val createIssueSearch: IssueSearch = IssueSearch(),
    val error: IssueLinksError? = null
)

/**
 * Drops the matching link from the displayed items entirely, whereas deleteLink only flags it.
 */
private val removeLink: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.RemoveLink ->

    state.copy(
        displayState = state.displayState.copy(
            items = state.displayState.items.filter { it.issueLink.id != action.issueLinkId }
        )
    )
}

/**
 * Flags the matching link as deleting; failedToDeleteLink clears the flag, and issueChanged keeps
 * it across refreshes through isDeleting.
 */
private val deleteLink: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.DeleteIssueLink ->

    state.copy(
        displayState = state.displayState.copy(
            items = state.displayState.items
                .map { if (it.issueLink.id == action.issueLinkId) it.copy(isDeleting = true) else it }
        )
    )
}

/**
 * minus removes the first element equal to the action's issue from the issues picked for new
 * links.
 */
private val deleteIssue: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.DeleteIssue ->

    state.copy(
        createSummary = state.createSummary.run {
            copy(linkedIssues = linkedIssues.minus(action.issue))
        }
    )
}

/**
 * Stores the cause and clears the deleting flag on the matching link so that it shows as a normal
 * entry again.
 */
private val failedToDeleteLink: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.FailedToDeleteLink ->

    state.copy(
        error = action.cause,
        displayState = state.displayState.copy(
            items = state.displayState.items
                .map { if (it.issueLink.id == action.issueLinkId) it.copy(isDeleting = false) else it }
        )
    )
}

private val toggleCollapsed: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, _: IssueLinksAction.ToggleCollapsed ->

    state.copy(
        displayState = state.displayState.copy(isCollapsed = !state.displayState.isCollapsed)
    )
}

/**
 * Only sets the loading flag; the existing items and selection stay until IssueLinkTypes arrives.
 */
private val getIssueLinkTypes: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, _: IssueLinksAction.GetIssueLinkTypes ->

    state.copy(
        createSummary = state.createSummary.let {
            it.copy(
                issueLinkTypes = it.issueLinkTypes.copy(
                    isLoading = true
                )
            )
        }
    )
}

/**
 * Stores the cause on createSummary rather than in the top-level error.
 */
private val failedToGetIssueLinkTypes: (IssueLinksState, IssueLinksAction) -> IssueLinksState =
        reducer { state, action: IssueLinksAction.FailedToGetIssueLinks ->

            state.copy(
                createSummary = state.createSummary.let {
                    it.copy(
                        issueLinkTypes = it.issueLinkTypes.copy(
                            isLoading = false
                        ),
                        error = action.cause
                    )
                }
            )
        }

private val issueLinkTypes: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.IssueLinkTypes ->

    state.copy(
        createSummary = state.createSummary.let {
            val types = it.issueLinkTypes

            it.copy(
                issueLinkTypes = types.run {
                    // The clamp keeps the old selection inside the new list. For example, selected
                    // 5 with 3 items gives min(5,2)=2. With an empty list, lastIndex is -1, so min
                    // gives -1 and max raises it to 0.
                    copy(
                            lastFetched = action.timestamp,
                            items = action.items,
                            isLoading = false,
                            selected = max(0, min(selected, action.items.lastIndex))
                    )
                }
            )
        }
    )
}

/**
 * Rebuilds the displayed links from the issue's LINKS field and falls back to an empty list when
 * the field or its content is absent.
 */
private val issueChanged: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.IssueChanged ->

    val issueLinks = action.issue
            .getNullableField(IssueFieldId.LINKS)
            ?.getNullableContentAs(IssueLinks::class.java) ?: IssueLinks(emptyList())

    // isDeleting reads the old items, so a link that was flagged deleting before the refresh stays
    // flagged if its id is still present.
    state.copy(
        issueId = action.issue.id,
        issueKey = action.issue.key,
        displayState = state.displayState.copy(
                items = issueLinks.map { IssueLinkState(it, state.isDeleting(it.id)) }
        )
    )
}

private val selectIssueLinkType: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.SelectIssueLinkType ->
    state.copy(
        createSummary = state.createSummary.let {
            it.copy(
                issueLinkTypes = it.issueLinkTypes.run {
                    // indexOfFirst yields -1 when no loaded type has the given name.
                    copy(
                        selected = items.indexOfFirst { it.name == action.name },
                        direction = action.direction
                    )
                }
            )
        }
    )
}

/**
 * Records the query as the current one; onSearchResults and onSearchFailed compare against it to
 * discard responses to earlier queries.
 */
private val newSearch: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.NewSearch ->

    state.copy(
        createIssueSearch = state.createIssueSearch.copy(
            query = action.query,
            isLoading = true
        )
    )
}

/**
 * Applies the response only when its query equals the latest NewSearch query. That way an earlier,
 * slower request cannot overwrite newer results. It replaces the issue list rather than appending
 * to it.
 */
private val onSearchResults: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.OnSearchResults ->

    if (action.query == state.createIssueSearch.query) {
        state.copy(
            createIssueSearch = state.createIssueSearch.copy(
                isLoading = false,
                total = action.issueSearchResult.total,
                issues = action.issueSearchResult.issues.filter { it.key !in state.getLinkedIssueKeys() }
            )
        )
    } else {
        state
    }
}

private val loadMore: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, _: IssueLinksAction.LoadMoreIssues ->

    state.copy(
        createIssueSearch = state.createIssueSearch.copy(isLoading = true)
    )
}

/**
 * Appends the next page of issues to the existing list after dropping linked keys, and takes total
 * from the response.
 */
private val moreSearchResults: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.OnMoreSearchResults ->

    state.copy(
        createIssueSearch = state.createIssueSearch.copy(
            isLoading = false,
            total = action.issueSearchResult.total,
            issues = state.createIssueSearch.issues + action.issueSearchResult.issues.filter {
                it.key !in state.getLinkedIssueKeys()
            }
        )
    )
}

/**
 * Resets the search to empty and adds the picked issue. distinctBy keeps the first entry per
 * issueKey, so picking the same key twice leaves one entry.
 */
private val selectIssue: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.SelectIssue ->

    state.copy(
        createIssueSearch = IssueSearch(
            query = "",
            isLoading = false,
            issues = emptyList(),
            total = -1
        ),
        createSummary = state.createSummary.let {
            it.copy(
                    linkedIssues = it.linkedIssues.plus(action.issue)
                            .distinctBy { it.issueKey }
            )
        }
    )
}

private val createLinks: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, _: IssueLinksAction.CreateLinks ->

    state.copy(isCreating = true)
}

/**
 * Replaces the displayed links with the ones returned, none of them flagged deleting.
 */
private val onLinksCreated: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.OnLinksCreated ->

    state.copy(
        isCreating = false,
        displayState = state.displayState.copy(
                items = action.issueLinks.map { IssueLinkState(it, false) }
        )
    )
}

private val onFailedToCreateLinks: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.OnFailedToCreateLinks ->

    state.copy(
            isCreating = false,
            error = action.cause
    )
}

/**
 * Clears the error only if it equals the one being dismissed, so dismissing a stale error leaves a
 * newer one in place.
 */
private val dismissError: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.DismissError ->

    if (state.error == action.error) {
        state.copy(error = null)
    } else {
        state
    }
}

/**
 * Resets the whole creation flow and the top-level error to their defaults.
 */
private val linkIssues: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, _: IssueLinksAction.LinkIssues ->

    state.copy(
            createSummary = CreateSummary(),
            createIssueSearch = IssueSearch(),
            error = null
    )
}

/**
 * Uses the same query guard as onSearchResults and stores the cause on the search state.
 */
private val onSearchFailed: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.OnSearchFailed ->

    if (state.createIssueSearch.query == action.query) {
        state.copy(
                createIssueSearch = state.createIssueSearch.copy(
                        isLoading = false,
                        error = action.cause
                )
        )
    } else {
        state
    }
}

private val updateShowOnBoarding: (IssueLinksState, IssueLinksAction) -> IssueLinksState = reducer {
    state, action: IssueLinksAction.UpdateShowOnBoarding ->

    state.copy(createSummary = state.createSummary.copy(showOnBoarding = action.showOnBoarding))
}

val issueLinkStateReducer: (IssueLinksState, IssueLinksAction) -> IssueLinksState = compose(
        removeLink,
        deleteLink,
        deleteIssue,
        failedToDeleteLink,
        failedToGetIssueLinkTypes,
        toggleCollapsed,
        issueChanged,
        getIssueLinkTypes,
        failedToGetIssueLinkTypes,
        issueLinkTypes,
        selectIssueLinkType,
        newSearch,
        onSearchResults,
        loadMore,
        selectIssue,
        createLinks,
        moreSearchResults,
        onLinksCreated,
        onFailedToCreateLinks,
        dismissError,
        linkIssues,
        onSearchFailed,
        updateShowOnBoarding
)

@JvmOverloads
fun issueLinksStore(
    initialState: IssueLinksState = IssueLinksState(),
    reducer: (IssueLinksState, IssueLinksAction) -> IssueLinksState = issueLinkStateReducer,
    middlewares: Iterable<Middleware<IssueLinksState, IssueLinksAction>> = listOf()
) = Store(
    initialState,
    reducer,
    middlewares
)

// Wraps a reducer so it only runs for actions of type T and passes other actions through unchanged.
private inline fun <reified T : IssueLinksAction> reducer(
    noinline reducer: (IssueLinksState, T) -> IssueLinksState
): (IssueLinksState, IssueLinksAction) -> IssueLinksState {
    return { state, action -> if (action is T) reducer(state, action) else state }
}

/**
 * True when an item with this id exists and is flagged deleting.
 */
private fun IssueLinksState.isDeleting(issueLinkId: String): Boolean {
    return displayState.items.find { it.issueLink.id == issueLinkId && it.isDeleting } != null
}

/**
 * Combines the picked issues' keys, the keys of issues in displayed links, and the issue's own
 * key. It may contain duplicates and is used for membership checks.
 */
private fun IssueLinksState.getLinkedIssueKeys(): List<String> {
    return createSummary.linkedIssues.map { it.issueKey } + displayState.items.map { it.issueLink.linkedIssue.key } + issueKey
}
