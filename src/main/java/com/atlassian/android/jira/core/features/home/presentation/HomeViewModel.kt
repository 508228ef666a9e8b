/*
 * Loads and holds the home screen state, made of a quick-access section and a paged list of recent
 * issues, and exposes it as an Lce through homeScreenState. Each load first moves the state to
 * Loading, or keeps the current content flagged as refreshing or loading more. It then launches
 * one coroutine that collects quick access (except on next-page loads) and then recent issues, and
 * each flow merges its results into the current state. A failure keeps any existing content and
 * sends a one-off Event, and becomes Lce.Error when there is nothing to keep. Tracking calls are
 * forwarded to HomeScreenTracker, with apdex timing started by the initial load and cleared in
 * onCleared.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.home.data.quickaccess.GetQuickAccessUseCase
import com.atlassian.android.jira.core.features.home.data.recentissues.GetRecentIssuesUseCase
import com.atlassian.android.jira.core.features.home.domain.HomeScreenTracker
import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.PageMetaData
import com.atlassian.android.jira.core.features.home.domain.QuickAccessContainerType
import com.atlassian.android.jira.core.features.home.domain.QuickAccessTypes
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import kotlin.properties.Delegates
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

const val JWM_BUSINESS_PROJECT: String = "business"

@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel @AssistedInject constructor(
    private val eventTracker: HomeScreenTracker,
    private val recentIssuesUseCase: GetRecentIssuesUseCase,
    private val quickAccessUseCase: GetQuickAccessUseCase,
    private val dateTimeProvider: DateTimeProvider
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(): HomeViewModel
    }

    sealed class Event {
        object ShowLoadMoreRetry : Event()
        object ShowGenericError : Event()
    }

    companion object {
        /**
         * Page size for next-page loads; first-page loads request 15 items instead.
         */
        private const val NEXT_PAGE_SIZE = 30
        /**
         * Upper bound on quick-access items kept after the board and queue filters.
         */
        private const val QUICK_ACCESS_ITEMS_COUNT = 4
    }

    /**
     * The single in-flight load. Each new load cancels it before launching a replacement, so only
     * the latest load keeps writing state.
     */
    private var viewModelJob: Job? = null

    /**
     * Starts as Uninitialized, so the first load moves to a full Loading state instead of copying
     * content.
     */
    private val _mutableHomeState: MutableLiveData<Lce<HomeScreenState>> = MutableLiveData(Lce.Uninitialized)
    val homeEvent: EventLiveData<Event> = createEvent()

    /**
     * Observers get a value only when it differs from the previous one, so posting an equal state
     * again does not trigger a redraw.
     */
    val homeScreenState: LiveData<Lce<HomeScreenState>> = _mutableHomeState.distinctUntilChanged()

    /**
     * The cursor from the latest collected recent-issues state. Reading it before any has been
     * stored throws IllegalStateException, so next-page loads must follow a successful load.
     */
    private var lastFetchedCursor: String by Delegates.notNull()

    override fun onCleared() {
        super.onCleared()
        eventTracker.clearApdexTimer()
    }

    /**
     * The initial load passes both flags as false, which also starts apdex tracking.
     */
    init {
        loadHomeContent(loadNextPage = false, forceRefresh = false)
    }

    /**
     * Pull-to-refresh: a forced first-page load that keeps the existing content on screen, flagged
     * as refreshing.
     */
    fun loadFirstPage() = loadHomeContent(false, true)

    /**
     * Ignored unless content is shown and the last result reported another page.
     */
    fun loadNextPage() {
        val state = homeScreenState.value
        if (state is Lce.Content && state.value.hasNextPage) {
            loadHomeContent(loadNextPage = true, forceRefresh = false)
        }
    }

    fun trackScreenResumed() = eventTracker.trackScreenResumed()

    fun trackContentShown(homeScreenState: HomeScreenState) {
        eventTracker.trackContentShown()
        with(homeScreenState) {
            // Each section is reported only when it is non-empty, together with its item count.
            if (quickAccess.isNotEmpty()) eventTracker.trackQuickAccessViewed(quickAccess.size)
            if (recentIssues.isNotEmpty()) eventTracker.trackRecentIssuesViewed(recentIssues.size)
        }
    }

    fun trackCreateIssue() = eventTracker.trackIssueCreate()

    fun trackQuickAccessItemClicked(containerType: QuickAccessContainerType) {
        eventTracker.trackQuickAccessItemClicked(containerType)
    }

    fun trackRecentIssuesItemClicked(recentIssue: RecentIssues) {
        // Uses the time grouping of the header the issue gets against today's date from
        // dateTimeProvider, so clicks are tracked by section.
        val recentIssuesTimeGrouping =
            recentIssue.header(dateTimeProvider.now().toLocalDate()).recentIssuesTimeGrouping
        eventTracker.trackRecentIssuesItemClicked(recentIssuesTimeGrouping)
    }

    fun trackTrySearchClicked() = eventTracker.trackTrySearchClicked()

    /**
     * The two flags select the mode: both false is the initial load with apdex tracking,
     * forceRefresh alone is a refresh, and loadNextPage alone fetches the following page from the
     * saved cursor.
     */
    fun loadHomeContent(loadNextPage: Boolean, forceRefresh: Boolean) {
        if (!loadNextPage && !forceRefresh) eventTracker.startApdexTracking()
        val currentState = requireNotNull(_mutableHomeState.value)
        // First-page loads ask for 15 items from an empty cursor; next-page loads ask for
        // NEXT_PAGE_SIZE items starting at lastFetchedCursor.
        val pageMetaData = if (loadNextPage) PageMetaData(NEXT_PAGE_SIZE, lastFetchedCursor) else PageMetaData(15, "")
        // If a previous load is already in progress, skip refresh.
        if (currentState == Lce.Loading) return
        // Else, save state before loading, moving into loading.
        _mutableHomeState.update {
            // Existing content is kept and only flagged, so the list stays visible with a refresh
            // or load-more indicator. Any other state becomes a full Loading.
            when (currentState) {
                is Lce.Content -> Lce.Content(
                    currentState.value.copy(
                        isRefreshing = forceRefresh,
                        isLoadMoreRequest = loadNextPage
                    )
                )
                else -> Lce.Loading
            }
        }

        // Cancelling the previous job keeps its flows from writing stale results over the state of
        // this load.
        viewModelJob?.cancel()
        viewModelJob = viewModelScope.launch {
            if (!loadNextPage) {
                // Next-page loads skip quick access. Both flows are collected in sequence in one
                // coroutine, so recent issues are requested only after the quick-access flow
                // completes.
                getQuickAccessContent(loadNextPage)
            }
            getRecentIssuesContent(pageMetaData, forceRefresh, loadNextPage)
        }
    }

    /**
     * Each emission is merged into the current content, or into a fresh state if there is none,
     * and then passed through updateHomeState. On error, content marked hasContent is kept with
     * both flags cleared and an event is sent: ShowLoadMoreRetry for next pages, ShowGenericError
     * otherwise. Without such content the state becomes Lce.Error.
     */
    @VisibleForTesting
    internal suspend fun getRecentIssuesContent(
        pageMetaData: PageMetaData,
        forceRefresh: Boolean,
        loadNextPage: Boolean
    ) {
        recentIssuesUseCase.getRecentIssues(pageMetaData, forceRefresh)
            .transformLatest { recentIssuesDetails ->
                val newState = _mutableHomeState.value.let { homeState ->
                    if (homeState is Lce.Content) {
                        requireNotNull(homeState.value).copy(
                            recentIssues = recentIssuesDetails.recentIssues,
                            hasNextPage = recentIssuesDetails.hasNextPage
                        )
                    } else {
                        HomeScreenState(
                            recentIssues = recentIssuesDetails.recentIssues,
                            hasNextPage = recentIssuesDetails.hasNextPage
                        )
                    }
                }
                // On a next-page load the emission holds only the new page, for example 30 issues.
                // updateHomeState appends these to the 15 already held, giving 45.
                emit(updateHomeState(newState, loadNextPage))
            }
            .catch { error ->
                val currentState = requireNotNull(_mutableHomeState.value)
                eventTracker.trackRecentIssuesFailed(error)
                if (currentState is Lce.Content && currentState.value.hasContent) {
                    _mutableHomeState.update {
                        Lce.Content(currentState.value.copy(isRefreshing = false, isLoadMoreRequest = false))
                    }
                    if (loadNextPage) {
                        homeEvent.dispatch(Event.ShowLoadMoreRetry)
                    } else {
                        homeEvent.dispatch(Event.ShowGenericError)
                    }
                } else {
                    _mutableHomeState.update { Lce.Error(error) }
                }
            }
            .collectLatest { homeScreenState ->
                lastFetchedCursor = homeScreenState.lastFetchedCursor
                _mutableHomeState.update { Lce.Content(homeScreenState) }
            }
    }

    /**
     * Follows the same merge and error pattern as recent issues, but replaces only the filtered
     * quick-access list. An error while content is present always sends ShowGenericError and
     * clears only isRefreshing.
     */
    @VisibleForTesting
    internal suspend fun getQuickAccessContent(loadNextPage: Boolean) {
        quickAccessUseCase.execute()
            .transformLatest { quickAccessDetails ->
                val newState = _mutableHomeState.value.let { homeState ->
                    if (homeState is Lce.Content) {
                        requireNotNull(homeState.value).copy(
                            quickAccess = filteredQuickAccessItems(quickAccessDetails.items)
                        )
                    } else {
                        HomeScreenState(quickAccess = filteredQuickAccessItems(quickAccessDetails.items))
                    }
                }
                emit(updateHomeState(newState, loadNextPage))
            }
            .catch { error ->
                val currentState = requireNotNull(_mutableHomeState.value)
                eventTracker.trackQuickAccessFailed(error)
                if (currentState is Lce.Content && currentState.value.hasContent) {
                    _mutableHomeState.update {
                        Lce.Content(currentState.value.copy(isRefreshing = false))
                    }
                    homeEvent.dispatch(Event.ShowGenericError)
                } else {
                    _mutableHomeState.update { Lce.Error(error) }
                }
            }
            .collectLatest { homeScreenState ->
                _mutableHomeState.update { Lce.Content(homeScreenState) }
            }
    }

    // Applies the board and queue filters, then keeps only the first items.
    private fun filteredQuickAccessItems(quickAccessItems: List<Item>): List<Item> {
        return applyQueueItemsFilter(applyBoardItemsFilter(quickAccessItems)).take(QUICK_ACCESS_ITEMS_COUNT)
    }

    /**
     * Queue Filter:
     * If a project has a queue item then only the queue items are displayed.
     * Since, we can't find the project's key of the queue only using the quick access response
     * we are matching the metadata of the queue item with the title of the project to remove the project items.
     */
    private fun applyQueueItemsFilter(quickAccessList: List<Item>): List<Item> {
        val tempList = quickAccessList.toMutableList()

        var tempQuickAccessItem = tempList.filter {
            it.type == QuickAccessTypes.QUEUE.type
        }

        // Each queue removes at most one project, the first whose title equals the queue's
        // metadata. A second queue with the same metadata removes the next matching project, if
        // there is one.
        tempQuickAccessItem.forEach { queueQuickAccessItem ->
            val quickAccessItemToRemove = tempList.firstOrNull() {
                it.type == QuickAccessTypes.PROJECT.type && it.title == queueQuickAccessItem.metadata
            }

            quickAccessItemToRemove?.let {
                tempList.remove(it)
            }
        }

        return tempList
    }

    /**
     * Board Filter:
     * No duplication of PROJECT and BOARD_ITEM in QuickAccessList, i.e.
     * If the user has access to a board then only the board item is displayed.
     * Board and project items are matched by their project key.
     */
    private fun applyBoardItemsFilter(quickAccessList: List<Item>): List<Item> {
        val tempList = quickAccessList.toMutableList()
        val tempQuickItem = tempList.filter {
            it.type == QuickAccessTypes.BOARD.type
        }

        // Each board removes at most the first project with the same project key. requireNotNull
        // throws when a compared project or board item has no attributes; non-project items skip
        // the check because of the short-circuit.
        tempQuickItem.forEach { boardItem ->
            val quickProjectToRemove = tempList.firstOrNull {
                it.type == QuickAccessTypes.PROJECT.type
                    && requireNotNull(it.attributes).projectKey == requireNotNull(boardItem.attributes).projectKey
            }

            if (quickProjectToRemove != null) tempList.remove(quickProjectToRemove)
        }

        return tempList
    }

    /**
     * Returns the given state with both refresh flags cleared. On a next-page fetch, the recent
     * issues currently held are placed before the new ones; otherwise the new list replaces them.
     */
    private fun updateHomeState(
        homeScreenState: HomeScreenState,
        isNextPageFetch: Boolean
    ): HomeScreenState {
        val pageCurrentState = requireNotNull(_mutableHomeState.value)

        // Always persist the existing activities
        val currentRecentIssues = pageCurrentState.value?.recentIssues?.toMutableList() ?: mutableListOf()
        val newRecentIssues = homeScreenState.recentIssues
        val newQuickAccess = homeScreenState.quickAccess

        return if (!isNextPageFetch) {
            homeScreenState.copy(
                recentIssues = newRecentIssues,
                quickAccess = newQuickAccess,
                isRefreshing = false,
                isLoadMoreRequest = false
            )
        } else {
            homeScreenState
                .copy(
                    recentIssues = currentRecentIssues + newRecentIssues,
                    quickAccess = newQuickAccess,
                    isRefreshing = false,
                    isLoadMoreRequest = false
                )
        }
    }
}
