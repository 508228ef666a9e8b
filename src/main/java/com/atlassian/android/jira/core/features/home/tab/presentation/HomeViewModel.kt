/*
 * Builds the home screen state from two sources, quick-access items and paged recent issues, and
 * merges them into one Lce<HomeScreenState>. The UI observes that state through a LiveData that
 * skips repeated equal values. Each accepted load marks the state as loading or refreshing,
 * cancels the previous job and starts a coroutine that collects the use-case flows. Each emission
 * is merged into whatever state is current at that moment. A failure keeps the existing content
 * and sends a one-off event when there is content to show; otherwise it replaces the state with an
 * error.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.Lce.Content
import com.atlassian.android.jira.core.arch.Lce.Loading
import com.atlassian.android.jira.core.arch.Lce.Uninitialized
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.home.tab.data.quickaccess.GetQuickAccessUseCase
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.GetRecentIssuesUseCase
import com.atlassian.android.jira.core.features.home.tab.domain.HomeScreenTracker
import com.atlassian.android.jira.core.features.home.tab.domain.Item
import com.atlassian.android.jira.core.features.home.tab.domain.QuickAccessContainerType
import com.atlassian.android.jira.core.features.home.tab.domain.RecentIssues
import com.atlassian.android.jira.core.features.home.tab.presentation.QuickAccessTypes.BOARD
import com.atlassian.android.jira.core.features.home.tab.presentation.QuickAccessTypes.PROJECT
import com.atlassian.android.jira.core.features.home.tab.presentation.QuickAccessTypes.QUEUE
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Created through Factory. The init block starts the first load, so the state leaves Uninitialized
 * as soon as an instance exists.
 */
class HomeViewModel(
    private val eventTracker: HomeScreenTracker,
    private val recentIssuesUseCase: GetRecentIssuesUseCase,
    private val quickAccessUseCase: GetQuickAccessUseCase,
    private val dateTimeProvider: DateTimeProvider
) : ViewModel() {

    /**
     * Holds the single active load. It is replaced on every accepted load, so only the newest
     * collection keeps running.
     */
    private var viewModelJob: Job? = null
    /**
     * Starts as Uninitialized rather than null, so the requireNotNull reads in loadHomeContent and
     * updateHomeState hold from the first call.
     */
    private val _mutableHomeState = MutableLiveData<Lce<HomeScreenState>>(Uninitialized)

    val homeEvent: EventLiveData<Event> = createEvent()
    /**
     * distinctUntilChanged drops a value equal to the last one, for example a flow emission that
     * merges into content identical to the current state.
     */
    val homeScreenState: LiveData<Lce<HomeScreenState>> = Transformations.distinctUntilChanged(_mutableHomeState)

    /**
     * Delegates.notNull throws if this is read before its first assignment. It is written only
     * when a recent-issues page is collected and read only for next-page requests.
     */
    private var lastFetchedCursor: String by Delegates.notNull()

    /**
     * Runs with forceRefresh false, so the state moves from Uninitialized straight to Loading.
     */
    init {
        loadHomeContent(
            loadNextPage = false,
            forceRefresh = false
        )
    }

    override fun onCleared() {
        super.onCleared()
        eventTracker.clearApdexTimer()
    }

    /**
     * Passes forceRefresh true. If content is already showing, it stays visible with isRefreshing
     * set instead of being replaced by Loading.
     */
    fun loadFirstPage() = loadHomeContent(loadNextPage = false, forceRefresh = true)

    fun loadNextPage() {
        // The call does nothing unless the state is Content with hasNextPage true. Loading, Error,
        // Uninitialized and the last page all leave it idle.
        val currentContent = homeScreenState.value as? Content
        if (currentContent?.value?.hasNextPage == true) {
            loadHomeContent(loadNextPage = true, forceRefresh = false)
        }
    }

    fun trackScreenResumed() {
        eventTracker.trackScreenResumed()
    }

    fun trackContentShown(homeScreenState: HomeScreenState) {
        eventTracker.trackContentShown()

        // Counts are reported only for non-empty sections. For example, three quick-access items
        // and no recent issues report content shown and quick access viewed only.
        if (homeScreenState.quickAccess.isNotEmpty()) {
            eventTracker.trackQuickAccessViewed(itemsCount = homeScreenState.quickAccess.size)
        }

        if (homeScreenState.recentIssues.isNotEmpty()) {
            eventTracker.trackRecentIssuesViewed(itemsCount = homeScreenState.recentIssues.size)
        }
    }

    fun startApdexTracking() {
        eventTracker.startApdexTracking()
    }

    fun trackCreateIssue() {
        eventTracker.trackIssueCreate()
    }

    fun trackQuickAccessItemClicked(containerType: QuickAccessContainerType) {
        eventTracker.trackQuickAccessItemClicked(container = containerType)
    }

    fun trackRecentIssuesItemClicked(recentIssue: RecentIssues) {
        // The header is computed against today's date, so the same issue can report a different
        // time grouping on another day.
        val today = dateTimeProvider.now().toLocalDate()
        val timeGrouping = recentIssue.header(today).recentIssuesTimeGrouping
        eventTracker.trackRecentIssuesItemClicked(recentIssuesTimeGrouping = timeGrouping)
    }

    fun trackTrySearchClicked() {
        eventTracker.trackTrySearchClicked()
    }

    private fun loadHomeContent(loadNextPage: Boolean, forceRefresh: Boolean) {
        // Holds because the field starts non-null and is only ever given Lce values.
        val currentState = requireNotNull(_mutableHomeState.value)
        // A first page asks for 15 items with an empty cursor. A next page asks for NEXT_PAGE_SIZE
        // items starting from the cursor of the last collected page.
        val requestedPageData = if (loadNextPage) {
            PageMetaData(pageSize = NEXT_PAGE_SIZE, cursor = lastFetchedCursor)
        } else {
            PageMetaData(pageSize = 15, cursor = "")
        }

        // A request made while Loading is dropped. Content keeps showing with its flags updated,
        // and any other state becomes Loading.
        if (currentState != Loading) {
            _mutableHomeState.update {
                val newState = if (currentState is Content) {
                    Content(
                        currentState.value.copy(
                            isRefreshing = forceRefresh,
                            isMoreDataLoading = loadNextPage
                        )
                    )
                } else {
                    Loading
                }

                return@update newState
            }

            // Cancelling first stops an older collection from writing its results over a newer
            // request.
            viewModelJob?.cancel()
            viewModelJob = viewModelScope.launch {
                // Next-page loads touch only recent issues and leave quick access as it is.
                if (loadNextPage) {
                    getRecentIssuesContent(
                        pageMetaData = requestedPageData,
                        forceRefresh = forceRefresh,
                        loadNextPage = loadNextPage,
                        currentState = currentState
                    )
                } else {
                    // This runs first, and recent issues start only after this flow finishes
                    // collecting, because both run in the same coroutine.
                    getQuickAccessContent(loadNextPage = loadNextPage, currentState = currentState)
                    getRecentIssuesContent(
                        pageMetaData = requestedPageData,
                        forceRefresh = forceRefresh,
                        loadNextPage = loadNextPage,
                        currentState = currentState
                    )
                }
            }
        }
    }

    /*  We are observing and updating [recentIssues and quick access] separately to handle the
        case where they might have different errors and also to isolate the failure of one
        from affecting the other section. */
    private suspend fun getRecentIssuesContent(
        pageMetaData: PageMetaData,
        forceRefresh: Boolean,
        loadNextPage: Boolean,
        currentState: Lce<HomeScreenState>
    ) {
        // transformLatest merges each page into the current state, so the quick-access section
        // already published is kept.
        recentIssuesUseCase.getRecentIssues(pageMetaData, forceRefresh)
            .transformLatest { activities ->
                val updatedHomeScreenState = _mutableHomeState.value?.let { lce ->
                    when (lce) {
                        is Content -> requireNotNull(lce.value).copy(
                            recentIssues = activities.recentIssues,
                            hasNextPage = activities.hasNextPage
                        )
                        else -> HomeScreenState(
                            recentIssues = activities.recentIssues,
                            hasNextPage = activities.hasNextPage
                        )
                    }
                } ?: run {
                    // Fallback used only if the LiveData value is null.
                    HomeScreenState(
                        recentIssues = activities.recentIssues,
                        hasNextPage = activities.hasNextPage
                    )
                }

                // Clears both loading flags and, for a next page, appends the new issues to the
                // ones already shown.
                val finalModel = updateHomeState(updatedHomeScreenState, loadNextPage)
                emit(finalModel)
            }
            .catch { error ->
                eventTracker.trackRecentIssuesFailed(error)
                // Restores the snapshot taken before the load with its flags cleared, so visible
                // content survives the failure.
                if (currentState is Content && currentState.value.getHasContent()) {
                    _mutableHomeState.update {
                        Content(
                            currentState.value.copy(
                                isRefreshing = false,
                                isMoreDataLoading = false
                            )
                        )
                    }
                    // A failed next page offers a load-more retry, while a failed first page or
                    // refresh shows a generic error.
                    val event = if (loadNextPage) {
                        Event.ShowLoadMoreRetry
                    } else {
                        Event.ShowGenericError
                    }
                    homeEvent.dispatch(event)
                } else {
                    // With no content to keep, the error replaces the whole state, including the
                    // quick-access section.
                    _mutableHomeState.update { Lce.Error(error) }
                }
            }
            .collectLatest { response ->
                lastFetchedCursor = response.getLastFetchedCursor()
                _mutableHomeState.update { Content(response) }
            }
    }

    private suspend fun getQuickAccessContent(
        loadNextPage: Boolean,
        currentState: Lce<HomeScreenState>
    ) {
        // Handled apart from recent issues so a failure here does not clear the recent issues
        // already shown.
        quickAccessUseCase.execute()
            .transformLatest { quickAccess ->
                val filteredQuickAccessItems = filteredQuickAccessItems(quickAccess.items)
                val updatedHomeScreenState = _mutableHomeState.value?.let { lce ->
                    when (lce) {
                        is Content -> requireNotNull(lce.value).copy(quickAccess = filteredQuickAccessItems)
                        else -> HomeScreenState(quickAccess = filteredQuickAccessItems)
                    }
                } ?: run {
                    HomeScreenState(quickAccess = filteredQuickAccessItems)
                }
                val finalModel = updateHomeState(updatedHomeScreenState, loadNextPage)
                emit(finalModel)
            }
            .catch { error ->
                eventTracker.trackQuickAccessFailed(error)
                // Only isRefreshing is cleared here, because quick access never sets
                // isMoreDataLoading.
                if (currentState is Content && currentState.value.getHasContent()) {
                    _mutableHomeState.update {
                        Content(
                            currentState.value.copy(
                                isRefreshing = false
                            )
                        )
                    }
                    homeEvent.dispatch(Event.ShowGenericError)
                } else {
                    _mutableHomeState.update { Lce.Error(error) }
                }
            }
            .collectLatest { response ->
                _mutableHomeState.update { Content(response) }
            }
    }

    /**
     * Board matches are removed first, then queue matches, and only then is the list cut to 4. For
     * example, 6 items with one board-duplicated project leave 5, and 4 of those are kept.
     */
    private fun filteredQuickAccessItems(quickAccessItems: List<Item>): List<Item> {
        return quickAccessItems
            .applyBoardItemsFilter()
            .applyQueueItemsFilter()
            .take(QUICK_ACCESS_ITEMS_COUNT)
    }

    private fun List<Item>.applyQueueItemsFilter(): List<Item> {
        val modifyList = this.toMutableList()
        // For each queue item, only the first project whose title equals the queue's metadata is
        // removed. Two queues pointing to the same project can therefore remove two projects.
        val queueItems = modifyList.filter { it.type == QUEUE.type }
        queueItems.forEach { queueItem ->
            modifyList.firstOrNull { it.type == PROJECT.type && it.title == queueItem.metadata }
                ?.let(modifyList::remove)
        }
        return modifyList
    }

    /* Removes the Project item that has the same project key as a Board item, since
    * both entries point to the same container. */
    private fun List<Item>.applyBoardItemsFilter(): List<Item> {
        val modifyList = this.toMutableList()
        val boardItems = modifyList.filter { it.type == BOARD.type }
        boardItems.forEach { boardItem ->
            val matchingProjectItem = modifyList.firstOrNull {
                // The && means attributes are required only for project items, and a board's
                // attributes only once a project item is being compared; a null there throws.
                it.type == PROJECT.type &&
                    requireNotNull(it.attributes).projectKey == requireNotNull(boardItem.attributes).projectKey
            }
            matchingProjectItem?.let(modifyList::remove)
        }
        return modifyList
    }

    private fun updateHomeState(
        homeScreenState: HomeScreenState,
        isNextPageFetch: Boolean
    ): HomeScreenState {
        // When this yields null, the old list is empty, so an append becomes just the new page.
        val currentContent = requireNotNull(_mutableHomeState.value).value
        val oldRecentIssues = currentContent?.recentIssues?.toMutableList() ?: mutableListOf()

        val newRecentIssues = homeScreenState.recentIssues
        val newQuickAccess = homeScreenState.quickAccess
        // A first-page or refresh result replaces the recent issues instead of appending to them.
        return if (!isNextPageFetch) {
            homeScreenState.copy(
                recentIssues = newRecentIssues,
                quickAccess = newQuickAccess,
                isRefreshing = false,
                isMoreDataLoading = false
            )
        } else {
            // For example, 15 issues already shown plus a next page of 30 gives 45, with the older
            // issues first.
            homeScreenState.copy(
                recentIssues = oldRecentIssues + newRecentIssues,
                quickAccess = newQuickAccess,
                isRefreshing = false,
                isMoreDataLoading = false
            )
        }
    }

    /**
     * One-off messages sent through homeEvent, used only when content is kept after a failure.
     */
    sealed class Event {
        object ShowLoadMoreRetry : Event()
        object ShowGenericError : Event()
    }

    /**
     * Creates the view model with its dependencies, and the init block then starts the first load.
     */
    interface Factory {
        fun create(): HomeViewModel
    }

    companion object {
        /**
         * The cap applied after both duplicate filters have run.
         */
        private const val QUICK_ACCESS_ITEMS_COUNT = 4
        private const val NEXT_PAGE_SIZE = 30 // double of first page
    }
}
