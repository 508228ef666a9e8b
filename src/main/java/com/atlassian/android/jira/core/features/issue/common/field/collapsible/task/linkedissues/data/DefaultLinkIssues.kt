/*
 * Drives the flow for linking other issues to the current one. On construction it loads the
 * onboarding-seen flag and the link types. After that, each user action dispatches actions into
 * the shared store and starts an Rx request whose result or error is dispatched back on the main
 * scheduler. The screen shown comes from combining the store's state with the mapper held in
 * viewStateFactory, which switches between the summary, issue search and finished screens. Search
 * text goes through searchQuery and is only debounced and run while the Subscription returned by
 * subscribe is alive. Failures become IssueLinksError values whose retry reruns the guarded
 * operation and whose dismiss dispatches DismissError.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data
import com.atlassian.android.jira.core.arch.Store
import com.atlassian.android.jira.core.arch.Subscription
import com.atlassian.android.jira.core.arch.state
import com.atlassian.android.jira.core.arch.invoke
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Computation
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.jira.feature.issue.search.SearchProvider
import com.atlassian.jira.feature.issue.search.data.IssueSearchResult
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

/**
 * 3 * 60 * 1000 = 180000 milliseconds, which is three minutes.
 */
private const val ISSUE_LINK_TYPES_TTL_MILLIS = 3 * 60 * 1000

/**
 * Ignores the state; pushing this mapper into viewStateFactory moves the UI to the finished
 * screen.
 */
internal val toFinishedViewState = { _: IssueLinksState -> ViewState.Finished }

/**
 * Used for summary rows, where a linked issue can be deleted but not selected.
 */
internal val NOOP_SELECT_ACTION: () -> Unit = {}

/**
 * Used for search result rows, where an issue can be selected but not deleted.
 */
internal val NOOP_DELETE_ACTION: () -> Unit = {}

/**
 * debounce is read as milliseconds by the search pipeline in subscribe, and debouncScheduler runs
 * that timer.
 */
internal class DefaultLinkIssues @Inject constructor(
    private val store: Store<IssueLinksState, IssueLinksAction>,
    private val appInteractionRepository: AppInteractionRepository,
    @Main private val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler,
    @Computation private val debouncScheduler: Scheduler,
    @Process private val applicationScope: CoroutineScope,
    @Debounce private val debounce: Long,
    private val issueProvider: IssueProvider,
    private val searchProvider: SearchProvider
) : LinkIssues {

    /**
     * Queries pushed while nothing is subscribed are dropped by the PublishSubject, so searches
     * only happen between subscribe and unsubscribing.
     */
    private val searchQuery: PublishSubject<String> = PublishSubject.create()
    /**
     * Starts with the summary mapper, so the first combined emission renders the summary. It
     * replays the latest mapper to each new subscriber.
     */
    private val viewStateFactory: BehaviorSubject<(IssueLinksState) -> ViewState> = BehaviorSubject.create(::toSummaryViewState)

    /**
     * Retry calls createLinks again, which re-checks canCreateLinks against the state at that
     * moment.
     */
    private val onCreateIssueLinksError: (Throwable) -> IssueLinksAction = { throwable ->
        IssueLinksAction.OnFailedToCreateLinks(
            IssueLinksError(
                IssueLinksError.What.CreateLinks,
                throwable,
                ::createLinks) { id -> store.dispatch { IssueLinksAction.DismissError(id) } }
        )
    }

    /**
     * Retry reruns fetchIssueLinkTypes, so it only refetches if shouldFetchIssueLinkTypes still
     * passes.
     */
    private val onFetchIssueLinkTypesError: (Throwable) -> IssueLinksAction = { throwable ->
        IssueLinksAction.FailedToGetIssueLinks(
            IssueLinksError(
                IssueLinksError.What.FetchIssueLinkTypes,
                throwable,
                ::fetchIssueLinkTypes) { id -> store.dispatch { IssueLinksAction.DismissError(id) } }
        )
    }

    /**
     * Both loads start at construction, before any view subscribes; their results land in the
     * store and are picked up once subscribe combines the state.
     */
    init {
        fetchOnBoarding()
        fetchIssueLinkTypes()
    }

    /**
     * Onboarding is shown only when the prompt has not been seen yet, hence the negation before
     * dispatching.
     */
    private fun fetchOnBoarding() {
        rxSingle(Dispatchers.Unconfined) { appInteractionRepository.hasInteractionPromptBeenSeen(InteractionPrompt.LINK_ISSUE_ONBOARDING) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe { hasInteractionBeenSeen -> store.dispatch(IssueLinksAction.UpdateShowOnBoarding(!hasInteractionBeenSeen)) }
    }

    /**
     * Only emits the text; debouncing, waiting for idle and the actual search happen in the
     * pipeline set up by subscribe.
     */
    override fun searchIssue(query: String) = searchQuery.onNext(query)

    /**
     * Requests the next page (second argument true) for the query stored in state. The result is
     * tagged with that query, so it can be told apart from a newer search.
     */
    override fun loadMoreIssues() = store.dispatch { state, dispatch ->
        if (canLoadMore(state)) {
            // Dispatched before the request is started, ahead of any result or error action.
            dispatch { IssueLinksAction.LoadMoreIssues }

            searchProvider.getIssues(state.createIssueSearch.query, true)
                .toObservable()
                .map<IssueLinksAction> { searchResults -> IssueLinksAction.OnMoreSearchResults(state.createIssueSearch.query, searchResults) }
                .onErrorReturn(onLoadMoreIssuesError(state.createIssueSearch.query))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { action -> dispatch { action } }
        }
    }

    /**
     * Builds one request per chosen issue and runs them together with Completable.merge, which
     * fails as soon as any one fails. After all of them succeed, it reloads the current issue's
     * links and dispatches OnLinksCreated; otherwise it dispatches OnFailedToCreateLinks.
     */
    override fun createLinks() = store.dispatch { state, dispatch ->
        if (canCreateLinks(state)) {
            dispatch { IssueLinksAction.CreateLinks }

            Completable.merge(
                state.toCreateIssueLinksRequest()
                    .map { request ->
                        val dirtyIssueId = when (request.inwardIssueKey) {
                            state.issueKey -> request.outwardIssueKey
                            else -> request.inwardIssueKey
                        }

                        // Failures while marking the issue as incomplete are ignored
                        issueProvider.createIssueLink(request.linkTypeName, request.inwardIssueKey, request.outwardIssueKey)
                            .andThen (
                                    rxCompletable(Dispatchers.Unconfined) { issueProvider.markAsIncomplete(dirtyIssueId) }.onErrorComplete()
                                    )
                    }
            )
                .andThen(issueProvider.getIssueLinks(state.issueId))
                .map<IssueLinksAction> { IssueLinksAction.OnLinksCreated(it) }
                .onErrorReturn(onCreateIssueLinksError)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { action -> dispatch { action } }

            // These run right after the requests start, not when they finish, so the finished
            // screen appears while the links are still being created.
            markOnBoardingAsSeen()
            viewStateFactory.onNext(toFinishedViewState)
        }
    }

    // Launched in the application scope without waiting for it.
    //
    // Do not couple to the outcome of this operation
    private fun markOnBoardingAsSeen() {
        applicationScope.launch { appInteractionRepository.markInteractionPromptAsSeen(InteractionPrompt.LINK_ISSUE_ONBOARDING) }
    }

    /**
     * Sets up two pipelines whose lifetime is tied to the returned Subscription. The view pipeline
     * emits again whenever either the store state or the current mapper changes.
     */
    override fun subscribe(block: (ViewState) -> Unit): Subscription {
        val viewStateSubscription = Observable.combineLatest(
            store.state
                .subscribeOn(mainScheduler)
                .unsubscribeOn(mainScheduler),
            viewStateFactory
        ) { state, mapper -> toViewState(state, mapper) }
            .observeOn(mainScheduler)
            .subscribe { viewState -> block(viewState) }

        // Debounced queries are held back until no search is loading
        val searchSubscription = searchQuery.debounce(debounce, TimeUnit.MILLISECONDS, debouncScheduler)
            .delay { store.state
                    .subscribeOn(mainScheduler)
                    .unsubscribeOn(mainScheduler)
                    .filter { state -> !state.createIssueSearch.isLoading }
            }
                .observeOn(mainScheduler)
                .subscribe { query -> searchIssues(query) }

        // The caller must keep this to stop both the view updates and the search handling.
        return Subscription(viewStateSubscription, searchSubscription)
    }

    /**
     * Runs a search only if canSearch allows it. NewSearch is dispatched first, and the result or
     * failure carries the query it belongs to.
     */
    private fun searchIssues(query: String) = store.dispatch { state, dispatch ->
        if (canSearch(state, query)) {
            dispatch { IssueLinksAction.NewSearch(query) }

            newSearch(query)
                .map<IssueLinksAction> { searchResults -> IssueLinksAction.OnSearchResults(query, searchResults) }
                .onErrorReturn(onSearchIssuesError(query))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { action -> dispatch { action } }
        }
    }

    /**
     * Stamps the result with the current time, which shouldFetchIssueLinkTypes later compares
     * against.
     */
    private fun fetchIssueLinkTypes() = store.dispatch { state, dispatch ->
        if (shouldFetchIssueLinkTypes(state)) {
            dispatch { IssueLinksAction.GetIssueLinkTypes }

            issueProvider.getIssueLinkTypes()
                .map<IssueLinksAction> { IssueLinksAction.IssueLinkTypes(System.currentTimeMillis(), it) }
                .onErrorReturn(onFetchIssueLinkTypesError)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe { action -> dispatch { action } }
        }
    }

    /**
     * Switches the screen to issue search; the store state itself is unchanged.
     */
    private fun selectIssue() {
        viewStateFactory.onNext(::toIssueSearchViewState)
    }

    private fun toViewState(state: IssueLinksState, mapper: (IssueLinksState) -> ViewState): ViewState = mapper(state)

    /**
     * Rows appear in this order: an optional onboarding row, the link type picker, one row per
     * chosen issue, then an action button.
     */
    private fun toSummaryViewState(state: IssueLinksState): ViewState {
        val list = mutableListOf<ListItem>()

        if (state.createSummary.showOnBoarding) {
            list += ListItem.OnboardingItem
        }

        state.createSummary.apply {
            val linkItems = mutableListOf<ListItem.LinkPickerItem.LinkItem>()
            // Each type adds its outward label. It adds a separate inward item only when the
            // labels differ: a type labelled "blocks"/"is blocked by" gives two items, while one
            // labelled "relates to" both ways gives one.
            issueLinkTypes.items.forEach { type ->
                linkItems += ListItem.LinkPickerItem.LinkItem(type.name, type.outward, Direction.Outward)
                if (type.inward != type.outward) {
                    linkItems += ListItem.LinkPickerItem.LinkItem(type.name, type.inward, Direction.Inward)
                }
            }

            // Position of the selected link type in the selected direction, -1 if absent
            val selectedIndex = linkItems.indexOfFirst { item ->
                item.name == issueLinkTypes.items[issueLinkTypes.selected].name &&
                    item.direction == issueLinkTypes.direction
            }

            // Picking an item stores both its type name and its direction, which
            // toCreateIssueLinksRequest later uses to order the keys.
            list += ListItem.LinkPickerItem(selectedIndex, linkItems.toList()) { item ->
                store.dispatch(IssueLinksAction.SelectIssueLinkType(item.name, item.direction))
            }

            // Each chosen issue can be removed from the selection through a DeleteIssue dispatch.
            linkedIssues.forEach { linkableIssue ->
                list += ListItem.IssueItem(
                    linkableIssue,
                    true,
                    { store.dispatch(IssueLinksAction.DeleteIssue(linkableIssue)) },
                    NOOP_SELECT_ACTION
                )
            }

            // The button reads "select issue" until at least one issue is chosen, and "add
            // another" after that.
            list += ListItem.ActionItem(
                when {
                    linkedIssues.isEmpty() -> ListItem.ActionItem.Action.SelectIssue
                    else -> ListItem.ActionItem.Action.AddAnotherIssue
                },
                ::selectIssue
            )
        }

        // The loading indicator shows only while link types load with none cached, so a refresh
        // keeps showing the earlier list.
        val issueLinkTypes = state.createSummary.issueLinkTypes
        // The completion callback finishes the flow without creating links.
        return ViewState.Summary(
            state.createSummary.error,
            list,
            issueLinkTypes.isLoading && issueLinkTypes.items.isEmpty(),
        ) { ->
            markOnBoardingAsSeen()
            // Ends the flow just as createLinks does, but without sending any requests.
            viewStateFactory.onNext(toFinishedViewState)
        }
    }

    /**
     * Each search result becomes a LinkableIssue built from its summary, key and issue type icon.
     */
    private fun toIssueSearchViewState(state: IssueLinksState): ViewState =
        state.createIssueSearch.let { searchState ->
            val list = mutableListOf<ListItem>()
            searchState.issues
                .forEach { issue ->
                    val linkableIssue = LinkableIssue(
                        issue.getField(IssueFieldId.SUMMARY).getContentAs(String::class.java),
                        issue.key,
                        issue.getField(IssueFieldId.ISSUE_TYPE).getContentAs(IssueType::class.java).icon
                    )
                    list += ListItem.IssueItem(linkableIssue, false, NOOP_DELETE_ACTION) {
                        // Selecting adds the issue to the summary's list and switches straight
                        // back to the summary screen.
                        store.dispatch(IssueLinksAction.SelectIssue(linkableIssue))
                        viewStateFactory.onNext(::toSummaryViewState)
                    }
                }

            // The progress row is added only below existing results, which is the load-more case.
            if (searchState.isLoading && list.isNotEmpty()) {
                list += ListItem.ProgressItem
            }

            // For example, an initial search still loading with total -1 and no rows shows neither
            // a placeholder nor a progress row. A search that is done with zero results shows the
            // placeholder.
            if (list.isEmpty() && (searchState.total == 0 || !searchState.isLoading)) {
                list += ListItem.EmptySearchResult
            }

            // The back callback returns to the summary and keeps any issues already chosen.
            return@let ViewState.IssueSearch(
                searchState.query,
                state.createIssueSearch.error,
                list.toList(),
                searchState.isLoading
            ) { viewStateFactory.onNext(::toSummaryViewState) }
        }

    /**
     * A blank query, including one made only of whitespace, lists recently viewed issues. These
     * are wrapped as a finished result whose total equals the list size, so load-more has nothing
     * to fetch.
     */
    private fun newSearch(query: String): Observable<IssueSearchResult> =
        when {
            query.isBlank() -> searchProvider.getLastViewedIssues()
                .asObservable()
                .map { IssueSearchResult(it.size, it, true) }

            else -> searchProvider.getIssues(query, false)
                .toObservable()
        }

    /**
     * Retry calls searchIssues directly, skipping the debounce and the wait for idle in subscribe.
     */
    private fun onSearchIssuesError(query: String): (Throwable) -> IssueLinksAction.OnSearchFailed {
        return { fail ->
            IssueLinksAction.OnSearchFailed(
                query,
                IssueLinksError(
                    IssueLinksError.What.IssueSearch,
                    fail,
                    { searchIssues(query) }) { id -> store.dispatch { IssueLinksAction.DismissError(id) } }
            )
        }
    }

    /**
     * Retry reruns loadMoreIssues, which reads the current state again rather than reusing the
     * failed query.
     */
    private fun onLoadMoreIssuesError(query: String): (Throwable) -> IssueLinksAction {
        return { fail ->
            IssueLinksAction.OnSearchFailed(
                query,
                IssueLinksError(
                    IssueLinksError.What.LoadMoreIssues,
                    fail,
                    ::loadMoreIssues
                ) { id -> store.dispatch { IssueLinksAction.DismissError(id) } }
            )
        }
    }

    // Link types are refetched at most every three minutes
    private fun shouldFetchIssueLinkTypes(state: IssueLinksState): Boolean =
        !state.createSummary.issueLinkTypes.isLoading &&
            System.currentTimeMillis() - state.createSummary.issueLinkTypes.lastFetched > 180000L

    /**
     * Allows a search while none is loading, and either the query changed or total is -1.
     * Repeating a query that already has results is skipped.
     */
    private fun canSearch(state: IssueLinksState, query: String): Boolean =
        !state.createIssueSearch.isLoading &&
            (state.createIssueSearch.query != query || state.createIssueSearch.total == -1)

    /**
     * Prevents a second batch while one is being created and does nothing when no issues are
     * chosen.
     */
    private fun canCreateLinks(state: IssueLinksState): Boolean =
        state.createSummary.linkedIssues.isNotEmpty() && !state.isCreating

    /**
     * For example, 50 loaded of 120 total allows more. A total of -1 never does, since a size
     * cannot be below -1.
     */
    private fun canLoadMore(state: IssueLinksState): Boolean =
        !state.createIssueSearch.isLoading &&
            state.createIssueSearch.issues.size < state.createIssueSearch.total

    /**
     * Builds one CreateIssueLink per chosen issue, all with the selected type. It reads
     * items[selected], so a type must have been selected.
     */
    private fun IssueLinksState.toCreateIssueLinksRequest(): List<CreateIssueLink> {
        val issueLinkTypes = createSummary.issueLinkTypes
        val type = issueLinkTypes.items[issueLinkTypes.selected]
        val direction = issueLinkTypes.direction
        return createSummary.linkedIssues.map { issue ->
            val pair = when (direction) {
                // For Outward, the current issue is the inward key. On ABC-1 choosing ABC-2 gives
                // inward ABC-1 and outward ABC-2, and Inward swaps them.
                Direction.Outward -> issueKey to issue.issueKey
                Direction.Inward -> issue.issueKey to issueKey
            }
            CreateIssueLink(type.name, pair.first, pair.second)
        }
    }
}
