/*
 * Drives the issue search screen by taking query parameters from the view, debouncing them, and
 * loading either recently viewed issues (blank query) or pages of search results from the
 * SearchProvider. All results and flags live in one IssueSearchState, and every change goes
 * through setState, which re-renders an attached view. Each new request first clears
 * searchSubscriptions, so only the latest request can write into state. Attaching after a
 * configuration change re-renders the retained state instead of reloading. Analytics events are
 * sent for opening search, viewing results and opening an issue.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Computation
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.android.jira.core.common.internal.util.SimpleQueryDebouncer
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.single.withDefaultBindings
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams
import com.atlassian.android.jira.core.features.search.data.SearchProvider
import com.atlassian.android.jira.core.features.search.data.isBlank
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * Passed as the count for each search request; a load-more starts at the number of issues already
 * held, so after one full page the next request starts at index 50.
 */
private const val ISSUE_SEARCH_PAGE_SIZE = 50

class IssueSearchPresenter(
    override var analytics: JiraUserEventTracker,
    private val searchProvider: SearchProvider,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    @Computation private val debounceScheduler: Scheduler,
    @Debounce private val debounceMillis: Long,
    private val fetchIssue: PreFetchIssue,
    srcScreen: String?
) : AuthenticatedPresenter<IssueSearchPresenter.IssueSearchMvpView>() {

    interface Factory {
        fun create(srcScreen: String?): IssueSearchPresenter
    }

    interface IssueSearchMvpView : MvpView {
        fun render(state: IssueSearchState)
        fun openIssue(issue: Issue)
        fun openIssueById(issueId: Long)
        fun showLoadMoreRetry()
    }

    /**
     * Holds the single in-flight request; clearing it before each new request and on destroy drops
     * responses from superseded queries.
     */
    private val searchSubscriptions = CompositeSubscription()

    /**
     * The debounced callback sends blank params to the recently viewed list and any other params
     * to a fresh first page of search results.
     */
    private val queryDebouncer by lazy {
        SimpleQueryDebouncer<IssueSearchParams>(mainScheduler, debounceScheduler, debounceMillis) { query ->
            if (query.isBlank()) {
                getLastViewedIssues()
            } else {
                getIssues(query, loadMore = false)
            }
        }
    }

    /**
     * Replaced only by whole copies, through setState or onIssueDeleted, never mutated in place.
     */
    private var state = IssueSearchState()

    /**
     * The debouncer must be started here, before the view can call search, or queued queries would
     * never be delivered.
     */
    init {
        sendSearchOpenAnalytics(srcScreen)
        queryDebouncer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        queryDebouncer.stop()
        searchSubscriptions.clear()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        analytics.trackScreen(AnalyticsScreenTypes.SearchIssue)
    }

    override fun onAttachView(view: IssueSearchMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        // A fresh attach loads recently viewed issues; after a configuration change the retained
        // state is rendered without a network call.
        if (fromConfigChange.not()) getLastViewedIssues() else view.render(state)
    }

    override fun getMainThreadScheduler(): Scheduler = mainScheduler

    override fun getIoThreadScheduler(): Scheduler = ioScheduler

    /**
     * Removes the issue from the local list without refetching; the next load-more start index is
     * taken from the shortened list size.
     */
    fun onIssueDeleted(deletedIssueId: Long) {
        val issues = state.issues.filter { it.id != deletedIssueId }
        state = state.copy(issues = issues)
        if (isAttached) {
            view.render(state)
        }
    }

    fun openJustCreatedIssue(issueId: Long) {
        analytics.trackEvent("create.issue.view.bannerbar")
        view.openIssueById(issueId)
    }

    fun search(query: IssueSearchParams) {
        // canClearQuery updates on every keystroke, while the actual request waits for the
        // debounce interval.
        setState { copy(canClearQuery = query.textQuery.isNotEmpty()) }
        queryDebouncer.query(query)
    }

    fun loadMore() {
        // Reuses the last submitted query, so getIssues sees an equal query and starts at the
        // current issue count.
        getIssues(state.submittedQuery, loadMore = true)
    }

    fun issueItemClicked(issue: Issue) {
        // Index within the list currently shown, or -1 if the issue is no longer in it.
        val position = state.issues.indexOfFirst { it.id == issue.id }
        sendIssueClickedAnalytics(position, state.issues.size, state.submittedQuery.textQuery, issue.id)
        fetchIssue.prefetch(IdOrKey.IssueIdOrKey.IssueId(issue.id))
        view.openIssue(issue)
    }

    private fun getLastViewedIssues() {
        searchSubscriptions.clear()
        // Resetting submittedQuery to empty params means later click analytics report a query
        // length of zero.
        setState { copy(submittedQuery = IssueSearchParams(), isLoading = true, isLoadMoreRequest = false) }
        searchSubscriptions += searchProvider.getLastViewedIssues()
            .withDefaultBindings(this)
            .subscribe({
                // hasMoreIssues is forced false because the recently viewed list is not paged.
                setState { copy(issues = it, isLoading = false, isRecentlyViewedIssues = true, hasMoreIssues = false) }
            }, {
                view.showError(it)
                setState { copy(isLoading = false) }
            })
    }

    private fun getIssues(query: IssueSearchParams, loadMore: Boolean) {
        searchSubscriptions.clear()
        // For example, a load-more with 50 issues held and the same query starts at 50; a new
        // query or a non-load-more request starts at 0.
        val startIndex = if (loadMore && state.submittedQuery == query) state.issues.size else 0
        setState { copy(submittedQuery = query, isLoading = true, isLoadMoreRequest = loadMore) }
        searchSubscriptions += searchProvider.getIssues(query, startIndex, ISSUE_SEARCH_PAGE_SIZE)
            .withDefaultBindings(this)
            .subscribe({ result ->
                trackSearchViewed(analytics)
                setState {
                    // Only a load-more appends to the held issues; any other request replaces the
                    // list.
                    val issues = if (loadMore) {
                        analytics.trackEvent("search.loadonscroll")
                        // Append to already loaded issues.
                        state.issues + result.issues
                    } else {
                        result.issues
                    }
                    copy(
                        issues = issues, isLoading = false, isRecentlyViewedIssues = false,
                        hasMoreIssues = result.retrievedAllResults.not(), isLoadMoreRequest = false
                    )
                }
            }, { error ->
                trackSearchViewed(analytics, error)
                // A failed page load shows a retry affordance and keeps the list already shown,
                // while a failed first page shows a general error.
                if (loadMore) {
                    view.showLoadMoreRetry()
                } else {
                    view.showError(error)
                }
                setState { copy(isLoading = false) }
            })
    }

    /**
     * Success sends a normal viewed event; failure sends an operational event carrying the error's
     * analytic type.
     */
    private fun trackSearchViewed(tracker: JiraUserEventTracker, error: Throwable? = null) {
        when (error) {
            null -> tracker.trackEvent(
                AnalyticsScreenTypes.SearchIssue,
                AnalyticAction.Viewed(AnalyticSubject.ISSUE_SEARCH)
            )
            else -> tracker.trackOperationalEvent(
                AnalyticsScreenTypes.SearchIssue,
                AnalyticAction.Viewed(AnalyticSubject.ISSUE_SEARCH, error.analyticErrorType())
            )
        }
    }

    /**
     * The state is stored even when no view is attached, so results that arrive in the background
     * are shown by the next render on attach.
     */
    private fun setState(stateChange: IssueSearchState.() -> IssueSearchState) {
        state = state.stateChange()
        if (isAttached) view.render(state)
    }

    private fun sendSearchOpenAnalytics(srcScreen: String?) {
        // Sent only when a source screen was given; the screen name becomes part of the event
        // name.
        srcScreen?.let { analytics.trackEvent("search.open.$srcScreen") }
    }

    private fun sendIssueClickedAnalytics(position: Int, totalIssues: Int, query: String, id: Long) {
        // Starts timing the issue view, keyed by the hash of the issue id wrapper so it can be
        // matched when the view finishes.
        analytics.startApdexTracking(ApdexEvent.ViewIssueWithComments, IdOrKey.IssueIdOrKey.IssueId(id).hashCode())
        // The recently viewed variant omits query length, since no text query produced that list.
        if (state.isRecentlyViewedIssues) {
            analytics.trackEvent(
                "search.issue.open.recently", mapOf(
                    "position" to "$position", "total.issues" to "$totalIssues"
                )
            )
        } else {
            analytics.trackEvent(
                "search.issue.open", mapOf(
                    "position" to "$position", "total.issues" to "$totalIssues",
                    "query.length" to "${query.length}"
                )
            )
        }
    }
}
