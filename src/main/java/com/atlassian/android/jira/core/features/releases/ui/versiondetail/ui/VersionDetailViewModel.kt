/*
 * Loads and holds the state of a version detail screen: the version, its issues grouped by status
 * category, which sections are toggled and which categories are fetching another page. The state
 * LiveData starts the first load for the done, in progress and to do categories when it gains an
 * observer while no results are stored, and cancels every request when it loses its observers.
 * fetchIssuesInVersion reads the version detail and then the first page of each category into one
 * map. loadNextPageInCategory appends later pages to one category. Navigation and retry prompts go
 * out as one-shot events on versionDetailEvent.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLoggingDomain
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.releases.data.ReleasesRepository
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams
import com.atlassian.android.jira.core.features.search.data.IssueSearchResult
import com.atlassian.android.jira.core.features.search.data.SearchOrder
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchOrderField
import com.atlassian.jira.feature.issue.search.SearchProvider
import com.atlassian.jira.feature.issue.filter.bar.models.SearchProject
import com.atlassian.jira.feature.issue.filter.bar.models.SearchStatusCategory
import com.atlassian.jira.feature.issue.filter.bar.models.SearchVersion
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.android.jira.core.features.search.project.data.toBasicProject
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.subscriptions.CompositeSubscription

const val ISSUE_INITIAL_SEARCH_PAGE_SIZE = 50
const val ISSUE_SEARCH_PAGE_SIZE = 20

/**
 * Built through Factor with the project and version to show; the rest is injected. Requests run on
 * the io scheduler, and their results are delivered on the main scheduler before they touch the
 * state.
 */
class VersionDetailViewModel @AssistedInject constructor(
    private val eventTracker: JiraUserEventTracker,
    private val searchProvider: SearchProvider,
    private val fetchIssue: PreFetchIssue,
    private val releasesRepository: ReleasesRepository,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val newRelicLogger: NewRelicLogger,
    @Assisted private val projectInfo: ProjectInfo,
    @Assisted private val version: Version
) : ViewModel() {

    /**
     * Holds every running request, so onInactive can clear them and onCleared can stop them for
     * good.
     */
    private val subscription = CompositeSubscription()

    private val _versionDetailIssueState = object : MutableLiveData<IssueInVersionSearchState>(IssueInVersionSearchState()) {
        override fun onActive() {
            super.onActive()
            // Loads only when the stored result holds no map or an empty one, e.g. for the first
            // observer; coming back to a screen that already shows issues does not fetch again.
            val shouldLoadIssuesForVersion = value?.issueSearchResult?.value.isNullOrEmpty()
            if (shouldLoadIssuesForVersion) {
                fetchIssuesInVersion(
                    listOf(issueSearchParamsForDoneCategory(version),
                        issueSearchParamsForInProgressCategory(version),
                        issueSearchParamsForTodoCategory(version))
                )
            }
        }

        // Cancels every running request: the initial load, a refresh and any load-more. No section
        // is left loading its next page, so scrolling asks for it again.
        override fun onInactive() {
            subscription.clear()
            update { copy(isLoadMoreRequest = isLoadMoreRequest.mapValues { false }) }
        }
    }

    val versionDetailIssueState: LiveData<IssueInVersionSearchState> = _versionDetailIssueState

    val versionDetailEvent: EventLiveData<Event> = createEvent()

    /**
     * Each category search covers only this project and this version, with the most recently
     * viewed issues first.
     */
    private fun issueSearchParamsForCategory(version: Version, category: StatusCategory): IssueSearchParams {
        return IssueSearchParams(
            projects = listOf(projectInfo.toBasicProject()),
            fixVersions = listOf(version),
            statusCategory = listOf(category),
            orderBy = SearchOrderBy(SearchOrderField.LAST_VIEWED, SearchOrder.DESC)
        )
    }

    override fun onCleared() {
        // unsubscribe, unlike the clear used in onInactive, also makes the composite cancel
        // anything added to it later.
        subscription.unsubscribe()
    }

    /**
     * Emits a Loading state, then reads the version detail and runs one first-page search for each
     * params entry, merged into one stream. Each search is keyed by the first status category of
     * its params. All results are collected into one map before a single content state with the
     * version is emitted, so three params give one update with three keys.
     */
    fun fetchIssuesInVersion(issueSearchParams: List<IssueSearchParams>) {
        subscription += releasesRepository.getVersionDetail(version.id)
            .flatMap { versionDetail ->
                Single.merge(
                        Observable.from(issueSearchParams)
                                .map { searchParams ->
                                    searchProvider.getIssues(searchParams, 0, ISSUE_INITIAL_SEARCH_PAGE_SIZE)
                                            .map { searchParams.statusCategory.first() to it }
                                            .doOnError { error ->
                                                eventTracker.trackOperationalEvent(
                                                    screen = AnalyticsScreenTypes.VersionDetail,
                                                    action = AnalyticAction.Viewed(AnalyticSubject.VERSION_DETAIL, error.analyticErrorType()),
                                                    attributes = mapOf("statusCategory" to requireNotNull(searchParams?.statusCategory?.first()).key)
                                                )
                                            }
                                }
                )
                .collect({ mutableMapOf<StatusCategory, IssueSearchResult>() }) { map, item ->
                    map[item.first] = item.second
                }
                .map { map -> IssueInVersionSearchState(Lce.Content(map), version = versionDetail) }
            }
            .startWith(IssueInVersionSearchState(Lce.Loading))
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                // Content is merged into the stored results; any other state, such as Loading,
                // replaces the results and the version with the ones it carries.
                if (it.issueSearchResult is Lce.Content) {
                    // Only the first key of the new map is tracked, which is the category whose
                    // search finished first, since the collected map keeps insertion order.
                    eventTracker.trackEvent(
                        screen = AnalyticsScreenTypes.VersionDetail,
                        action = AnalyticAction.Viewed(AnalyticSubject.VERSION_DETAIL),
                        attributes = mapOf("statusCategory" to requireNotNull(it.issueSearchResult.value.keys.first()).key)
                    )
                    // Built from whatever map the stored result holds, with this fetch's
                    // categories written over their old entries.
                    val issueVersionInStatus = _versionDetailIssueState.value?.issueSearchResult?.value?.toMutableMap() ?: mutableMapOf()
                    issueVersionInStatus.putAll(it.issueSearchResult.value)

                    // copy keeps the section toggles and load-more flags as they are.
                    _versionDetailIssueState.value = _versionDetailIssueState.value?.copy(
                        issueSearchResult = Lce.Content(issueVersionInStatus),
                        version = it?.version
                    )
                } else {
                    _versionDetailIssueState.value = _versionDetailIssueState.value?.copy(
                        issueSearchResult = it.issueSearchResult,
                        version = it?.version
                    )
                }
            }, {
                // Any failure, in the version read or in one category's search, turns the whole
                // result into an error while the stored version is kept.
                newRelicLogger.logException(it, NewRelicLoggingDomain.RELEASES)
                _versionDetailIssueState.value = _versionDetailIssueState.value?.copy(
                        issueSearchResult = Lce.Error(it)
                )
            })
    }

    /**
     * Runs beside any issue load or load-more in flight. Only the version is replaced, and issue
     * results are left untouched.
     */
    fun refreshVersionState() {
        subscription += releasesRepository.fetchVersionDetail(version.id)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    _versionDetailIssueState.value = _versionDetailIssueState.value?.copy(version = it)
                }, {
                    // A failed refresh is only logged, so the screen keeps the version it already
                    // had.
                    newRelicLogger.logException(it, NewRelicLoggingDomain.RELEASES)
                })
    }

    fun trackScreen() {
        eventTracker.trackScreenWithAttributes(
            AnalyticsScreenTypes.VersionDetail,
            mapOf(
                "projectId" to projectInfo.key,
                "projectType" to projectInfo.projectType.analyticKey
            )
        )
    }

    fun trackVersionDetailContentShown() {
        eventTracker.stopApdexTracking(ApdexEvent.ViewVersionDetail)
    }

    fun issueItemClicked(issue: Issue) {
        // The prefetch starts before the event is dispatched, so the issue fetch is already under
        // way when the open request reaches the screen.
        fetchIssue.prefetch(IdOrKey.IssueIdOrKey.IssueId(issue.id))
        dispatch(versionDetailEvent, Event.OpenIssueDetails(issue))
    }

    fun onSectionHeaderClicked(issueCategoryName: String) {
        // Toggles one section keyed by the category name that a header reports as its id; e.g. the
        // first tap on a header stores true and the next stores false.
        val sectionState = requireValue(_versionDetailIssueState).sectionState.toMutableMap()
        // a section without a stored state is treated as collapsed
        sectionState[issueCategoryName] = !(sectionState[issueCategoryName] ?: false)

        _versionDetailIssueState.value = _versionDetailIssueState.value?.copy(sectionState = sectionState)
    }

    /**
     * Rebuilds a category's search from the stored version; throws if no version has loaded yet or
     * if the category is not done, in progress or to do.
     */
    fun getSearchParamsForStatusCategory(statusCategory: DisplayStatusCategory): IssueSearchParams {
        return when (statusCategory) {
            DisplayStatusCategory.IN_PROGRESS -> {
                val version = requireNotNull(requireValue(_versionDetailIssueState).version)
                issueSearchParamsForInProgressCategory(version)
            }
            DisplayStatusCategory.TO_DO -> {
                val version = requireNotNull(requireValue(_versionDetailIssueState).version)
                issueSearchParamsForTodoCategory(version)
            }
            DisplayStatusCategory.DONE -> {
                val version = requireNotNull(requireValue(_versionDetailIssueState).version)
                issueSearchParamsForDoneCategory(version)
            }
            else -> throw IllegalArgumentException("Invalid status category for version details: $statusCategory")
        }
    }

    /**
     * Fetches one more page for a single category and appends it to that category's issues.
     */
    fun loadNextPageInCategory(issueSearchParams: IssueSearchParams) {
        val category = issueSearchParams.statusCategory.first()
        val issuesInCategory = requireValue(_versionDetailIssueState).issueSearchResult.value
        val searchResult = issuesInCategory?.get(category)
        // Throws when the category has no stored result, so a page can be asked for only after the
        // first load gave this category content.
        val hasReachedEndOfList = requireNotNull(searchResult?.retrievedAllResults)
        // A category already loading its next page is not asked again for the same page.
        if (hasReachedEndOfList || requireValue(_versionDetailIssueState).isLoadMoreRequest[category.key] == true) {
            return
        }

        // The offset is the number of issues already held; e.g. after a first page of 50 the
        // request starts at 50 and asks for 20 more.
        val offset = searchResult?.issues?.size ?: 0
        // The flag for the category is true while the request runs and is set back to false on
        // success or failure, in the flags as they stand then, so other categories' flags are kept.
        val isLoadMoreRequest = requireValue(_versionDetailIssueState).isLoadMoreRequest.toMutableMap()
        _versionDetailIssueState.update {
            isLoadMoreRequest[category.key] = true
            copy(isLoadMoreRequest = isLoadMoreRequest)
        }

        // Other categories' pages and a version refresh keep running beside this one.
        subscription += searchProvider.getIssues(issueSearchParams, offset, ISSUE_SEARCH_PAGE_SIZE)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ nextPage ->
                val currentIssuesInCategory: List<Issue> =
                    _versionDetailIssueState.value?.issueSearchResult?.value?.get(category)?.issues?.plus(nextPage.issues)
                        ?: emptyList()

                // Appends to the issues stored when the page arrives, e.g. 50 plus 20 gives 70,
                // while the total and the end-of-list flag come from the new page alone.
                _versionDetailIssueState.update {
                    val latestSearchResultInCategory = IssueSearchResult(
                        total = nextPage.total,
                        issues = currentIssuesInCategory,
                        retrievedAllResults = nextPage.retrievedAllResults
                    )

                    // Other categories' results are copied unchanged, and only this category's
                    // entry is replaced.
                    val updatedResults = issueSearchResult.value?.toMutableMap() ?: mutableMapOf()
                    updatedResults[category] = latestSearchResultInCategory

                    copy(issueSearchResult = Lce.Content(updatedResults), isLoadMoreRequest = this.isLoadMoreRequest + (category.key to false))
                }
            }, {
                // A failed page is logged and tracked, and the screen is asked to offer a retry
                // with the same params. The flag is then cleared so the early return above does
                // not skip that retry.
                newRelicLogger.logException(it, NewRelicLoggingDomain.RELEASES)
                eventTracker.trackOperationalEvent(
                    screen = AnalyticsScreenTypes.VersionDetail,
                    action = AnalyticAction.Viewed(AnalyticSubject.VERSION_DETAIL, it.analyticErrorType()),
                    attributes = mapOf("statusCategory" to requireNotNull(issueSearchParams.statusCategory.first()).key)
                )
                dispatch(versionDetailEvent, Event.ShowLoadMoreRetryForSection(issueSearchParams))
                _versionDetailIssueState.update { copy(isLoadMoreRequest = this.isLoadMoreRequest + (category.key to false)) }
            })
    }

    fun startEditSession() {
        // Throws when no version has loaded yet.
        val version = requireNotNull(requireValue(_versionDetailIssueState).version)
        dispatch(versionDetailEvent, Event.StartEditVersionSession(version))
    }

    /**
     * The category is built from the display category's key with a fixed English name; the search
     * sends that name and falls back to the key only when a name is missing.
     */
    fun issueSearchParamsForDoneCategory(version: Version): IssueSearchParams =
        issueSearchParamsForCategory(version = version, category = StatusCategory(DisplayStatusCategory.DONE.key, null, name = "Done"))

    fun issueSearchParamsForInProgressCategory(version: Version): IssueSearchParams {
        return issueSearchParamsForCategory(
            version = version,
            category = StatusCategory(DisplayStatusCategory.IN_PROGRESS.key, null, name = "In Progress")
        )
    }

    fun issueSearchParamsForTodoCategory(version: Version): IssueSearchParams {
        return issueSearchParamsForCategory(
            version = version,
            category = StatusCategory(DisplayStatusCategory.TO_DO.key, null, name = "To Do")
        )
    }

    /**
     * One-shot events: open an issue, start editing the version, or offer a retry for one
     * section's failed page.
     */
    sealed class Event {
        data class OpenIssueDetails(val issue: Issue) : Event()
        data class StartEditVersionSession(val version: Version) : Event()
        data class ShowLoadMoreRetryForSection(val searchParams: IssueSearchParams) : Event()
    }

    /**
     * The first request per category asks for up to 50 issues and each later page for up to 20, so
     * after two load-mores a category holds at most 90.
     */
    companion object {
        private const val ISSUE_INITIAL_SEARCH_PAGE_SIZE = 50
        private const val ISSUE_SEARCH_PAGE_SIZE = 20
    }

    @AssistedFactory
    interface Factor {
        fun create(
            projectInfo: ProjectInfo,
            version: Version
        ): VersionDetailViewModel
    }
}

/**
 * A page of the version's issues from the search provider, given and returned in this screen's
 * search types.
 */
private fun SearchProvider.getIssues(query: IssueSearchParams, start: Int, maxResults: Int): Single<IssueSearchResult> =
    rxSingle {
        // Maps this screen's params onto the filter bar's search params and maps the result back
        // into IssueSearchResult, passing the total, issues and end-of-list flag through
        // unchanged; status categories are sent by name.
        getIssuesSuspend(
            com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams(
                projects = query.projects.map { SearchProject(it.id, it.key) },
                fixVersions = query.fixVersions.map { SearchVersion(it.id, it.name) },
                statusCategory = query.statusCategory.map { SearchStatusCategory(it.name ?: it.key) },
                orderBy = query.orderBy,
            ),
            start,
            maxResults,
            null,
        ).let { IssueSearchResult(it.total, it.issues, it.retrievedAllResults) }
    }
