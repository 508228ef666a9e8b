/*
 * Loads a project's versions one page at a time from ReleasesRepository and publishes them as
 * releasesVersionState, filtered by the status set in versionPickerState. Editing the filter
 * changes versionPickerState at once. The distinct observer then sets Loading and hands a
 * first-page query to the debouncer, which calls fetchVersions. Fetching starts when the state
 * LiveData gains observers and nothing is loaded yet, and running work is dropped when it loses
 * them. Each fetch clears the previous subscription, so only the latest request updates the state.
 * Navigation and retry signals go out once through releasesEvent, alongside analytics calls.
 */
package com.atlassian.android.jira.core.features.releases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLoggingDomain
import com.atlassian.android.jira.core.common.internal.util.SimpleQueryDebouncer
import com.atlassian.android.jira.core.common.internal.util.`object`.isNullOrEmpty
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.releases.data.ReleasesRepository
import com.atlassian.android.jira.core.features.releases.data.VersionStatus
import com.atlassian.android.jira.core.features.releases.domain.ReleaseVersions
import com.atlassian.android.jira.core.features.releases.ui.ReleasesLineItem
import com.atlassian.android.jira.core.features.releases.ui.VersionFilterViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * This is the maxResult of every request. The next page starts at the number of versions already
 * held, so after two full pages the offset is 20.
 */
const val VERSIONS_PAGE_SIZE = 10

private const val SUBJECT_ID_FILTER_RELEASE_VERSION = "versionFilterMenuItem"

/**
 * View model for the releases screen
 */
class ReleasesViewModel @AssistedInject constructor(
    private val eventTracker: JiraUserEventTracker,
    private val releasesRepository: ReleasesRepository,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val newRelicLogger: NewRelicLogger,
    @Debounce private val debounceMillis: Long,
    @Assisted private val projectInfo: ProjectInfo
) : ViewModel(), VersionFilterViewModel {

    /**
     * One-shot signals to the screen, sent through releasesEvent.
     */
    sealed class Event {
        data class OpenVersionDetails(val version: ReleasesLineItem.VersionItem, val projectInfo: ProjectInfo) : Event()
        /**
         * Sent only when a next-page fetch fails, while the versions already loaded stay on
         * screen.
         */
        object ShowLoadMoreRetry : Event()
    }

    /**
     * Holds at most the current fetch, because fetchVersions clears it before adding a new one. It
     * is cleared when the state goes inactive and unsubscribed in onCleared.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Both schedulers are the main one. The debounced value is the loadNextPage flag, and the
     * fetch it triggers never forces a refresh or counts as the initial load.
     */
    private val queryDebouncer = SimpleQueryDebouncer<Boolean>(
        mainScheduler,
        mainScheduler,
        debounceMillis
    ) { loadNextPage -> fetchVersions(loadNextPage, false, false) }

    /**
     * Runs on every distinct change of the status filter. It shows Loading at once, so the old
     * list is not shown under the new filter while the debounced fetch waits.
     */
    private val versionObserver = Observer<Set<VersionStatus>> {
        _releasesVersionState.value = releasesVersionState.value?.copy(
            versions = Lce.Loading
        )
        // A filter change always restarts from the first page, at offset 0.
        queryDebouncer.query(false) // true = loading next page
    }

    /**
     * A LiveData subclass so that fetching follows whether the screen is observing the state.
     */
    private val _releasesVersionState = object : MutableLiveData<ReleasesState>() {
        override fun onActive() {
            super.onActive()
            // Only fetch when no versions are loaded yet
            if (value?.versions?.value?.values.isNullOrEmpty())
                // Only this path passes initialLoad = true, so only this fetch can set the
                // Unreleased filter by default.
                fetchVersions(false, false, true)
        }

        override fun onInactive() {
            // When the screen is paused, unsubscribe to the observables as they won't be used
            subscriptions.clear()
        }
    }

    /**
     * The read-only view of the state; all writes go through _releasesVersionState.
     */
    val releasesVersionState: LiveData<ReleasesState> = _releasesVersionState

    /**
     * The selected statuses. An empty set means no filter, and every status is queried then.
     */
    override val versionPickerState = MutableLiveData<Set<VersionStatus>>(emptySet())

    /**
     * Setting a set equal to the current one does not refire versionObserver. For example, adding
     * Unreleased when it is already selected triggers no refetch.
     */
    private val distinctVersionPickerState = versionPickerState.distinctUntilChanged()

    val releasesEvent: EventLiveData<Event> = createEvent()

    init {
        // This must run before observeForever below, because versionObserver copies the current
        // value, and the copy would be null without an initial state.
        _releasesVersionState.value = ReleasesState()

        // observeForever is not tied to any lifecycle, so onCleared must remove this observer.
        distinctVersionPickerState
            .observeForever(versionObserver)
    }

    fun loadNextPage() {
        val state = releasesVersionState.value
        // A next page is not requested while a load is running.
        if (state != null && state.versions !is Lce.Loading) {
            // Precondition: the versions must be Content. Otherwise requireNotNull throws
            // IllegalArgumentException.
            val isLastPageFetched = requireNotNull(state.versions.value?.isLast)

            if (isLastPageFetched.not()) {
                fetchVersions(true, false, false)
            }
        }
    }

    /**
     * Set semantics make adding a status that is already present a no-op, which the distinct
     * stream then ignores.
     */
    override fun addVersionStatus(versionStatus: VersionStatus) {
        updateSelectedVersion { it + versionStatus }
    }

    override fun removeVersionStatus(versionStatus: VersionStatus) {
        updateSelectedVersion { it - versionStatus }
    }

    /**
     * An empty set makes the next query ask for all statuses.
     */
    override fun clearFilter() {
        updateSelectedVersion { emptySet() }
    }

    /**
     * Fetches the versions for project
     *
     * @param loadNextPage - if true the next page is appended to the loaded versions
     * @param forceRefresh - if true the cache data will be cleared
     * @param initialLoad - if true the released versions will be filtered out of the first result
     */
    fun fetchVersions(
        loadNextPage: Boolean,
        forceRefresh: Boolean,
        initialLoad: Boolean
    ) {
        // Paging appends after what is already held. For example, with 10 values loaded the next
        // request starts at 10. It throws if no content is loaded.
        val offset = if (loadNextPage)
            requireNotNull(releasesVersionState.value?.versions?.value?.values?.size)
        else 0
        // The filter is read at request time, so the latest selection is used.
        val versionStatuses = getVersionStatusToQuery()

        // Content already shown stays visible during a refresh or paging, and otherwise the state
        // goes to Loading. isRefreshing is true only for a forced refresh over existing content.
        _releasesVersionState.value = releasesVersionState.value?.copy(
            versions = releasesVersionState.value?.versions?.takeIf { it is Lce.Content } ?: Lce.Loading,
            isRefreshing = forceRefresh && releasesVersionState.value?.versions is Lce.Content,
            isLoadMoreRequest = loadNextPage
        )

        _releasesVersionState.value = releasesVersionState.value?.copy(
            isLoadMoreRequest = loadNextPage
        )
        // Dropping the earlier request stops a late response, for example from an old filter, from
        // overwriting newer state.
        subscriptions.clear()
        // The isLast flag of the current content is passed on, or false when there is no content.
        subscriptions += releasesRepository.getProjectVersions(
            projectInfo.id.toLong(),
            offset,
            VERSIONS_PAGE_SIZE,
            versionStatuses,
            forceRefresh,
            _releasesVersionState.value?.versions?.value?.isLast ?: false
        )
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { versions ->
                    updateVersionState(versions, forceRefresh, initialLoad)
                    // A Viewed event is tracked on every successful fetch, including next pages
                    // and refreshes.
                    eventTracker.trackEvent(
                        AnalyticsScreenTypes.ProjectVersionsScreen,
                        AnalyticAction.Viewed(AnalyticSubject.VERSIONS)
                    )
                }, { error ->
                    newRelicLogger.logException(error, NewRelicLoggingDomain.RELEASES)
                    // The failure is recorded as an operational event that carries the error type.
                    eventTracker.trackOperationalEvent(
                        AnalyticsScreenTypes.ProjectVersionsScreen,
                        AnalyticAction.Viewed(AnalyticSubject.VERSIONS, error.analyticErrorType())
                    )

                    // A failed next page keeps the loaded list, clears both flags and asks the
                    // screen to offer a retry.
                    if (loadNextPage) {
                        _releasesVersionState.value = releasesVersionState.value?.copy(
                            isRefreshing = false,
                            isLoadMoreRequest = false
                        )
                        dispatch(releasesEvent, Event.ShowLoadMoreRetry)
                    } else {
                        // A failed first page or refresh keeps any content already shown and
                        // becomes Error only when there was none.
                        _releasesVersionState.value = releasesVersionState.value?.copy(
                            versions = _releasesVersionState.value?.versions?.takeIf { it is Lce.Content }
                                ?: Lce.Error(error),
                            isRefreshing = false,
                            isLoadMoreRequest = false
                        )
                    }
                }
            )
    }

    fun trackScreen() {
        // Tags the screen view with the project id and the analytic key of its project type.
        eventTracker.trackScreenWithAttributes(
            AnalyticsScreenTypes.ProjectVersionsScreen,
            mapOf(
                "projectId" to projectInfo.id,
                "projectType" to projectInfo.projectType.analyticKey
            )
        )
    }

    override fun trackVersionFilterScreen() {
        // Same attributes as trackScreen, but for the version filter modal.
        eventTracker.trackScreenWithAttributes(
            AnalyticsScreenTypes.VersionFilterModal,
            mapOf(
                "projectId" to projectInfo.id,
                "projectType" to projectInfo.projectType.analyticKey
            )
        )
    }

    fun trackFilterOnClicked() {
        // Records a tap on the filter menu button of the versions screen.
        eventTracker.trackUIEvent(
            AnalyticsScreenTypes.ProjectVersionsScreen,
            AnalyticAction.Clicked(AnalyticSubject.BUTTON),
            subjectId = "versionFilterMenuItem"
        )
    }

    fun trackReleasesContentShown() {
        // Ends the ViewVersions Apdex measurement once content is shown.
        eventTracker.stopApdexTracking(ApdexEvent.ViewVersions)
    }

    override fun onCleared() {
        // All three are released here because none of them is tied to a lifecycle owner: the
        // forever observer, the running fetch and the debouncer.
        distinctVersionPickerState.removeObserver(versionObserver)
        subscriptions.unsubscribe()
        queryDebouncer.stop()
    }

    fun versionItemClicked(version: ReleasesLineItem.VersionItem) {
        // The project info travels with the version so the details screen has both.
        dispatch(releasesEvent, Event.OpenVersionDetails(version, projectInfo))
        // Starts the Apdex measurement for opening version details.
        eventTracker.startApdexTracking(ApdexEvent.ViewVersionDetail)
    }

    private fun updateVersionState(
        versions: ReleaseVersions,
        clearCacheData: Boolean,
        defaultToUnreleasedFilter: Boolean
    ) {
        // Lce.Loading carries no value, so after a filter change this list is empty and the new
        // result is not appended to the old one.
        val pastVersions = (releasesVersionState.value?.versions?.value?.values
            ?.toMutableList()
            ?: mutableListOf())

        // A forced refresh replaces the list, and any other fetch appends. For example, 10 held
        // plus a page of 10 gives 20.
        val updatedReleaseVersion = if (clearCacheData)
            versions.copy(
                values = versions.values
            )
        else
            versions.copy(
                values = pastVersions + versions.values
            )

        // The default applies only to the first non-empty result of the initial load. Released
        // versions are hidden from that result, and Unreleased is then added to the filter.
        // Through the distinct observer, that sets Loading and schedules a debounced first-page
        // refetch for that status.
        if (updatedReleaseVersion.values.isNotEmpty() && pastVersions.isEmpty() && defaultToUnreleasedFilter) {
            _releasesVersionState.value = releasesVersionState.value?.copy(
                versions = Lce.Content(
                    updatedReleaseVersion.copy(
                        values = updatedReleaseVersion.values.filter { version -> !version.released }
                    )
                ),
                isRefreshing = false,
                isLoadMoreRequest = false
            )

            addVersionStatus(VersionStatus.Unreleased)
        } else {
            _releasesVersionState.value = releasesVersionState.value?.copy(
                versions = Lce.Content(updatedReleaseVersion),
                isRefreshing = false,
                isLoadMoreRequest = false
            )
        }
    }

    /**
     * An empty selection is widened to every VersionStatus value, so the repository always gets at
     * least one status.
     */
    private fun getVersionStatusToQuery(): List<VersionStatus> {
        return versionPickerState.requireValue()
            .ifEmpty { VersionStatus.values().toList() }
            .toList()
    }

    private fun updateSelectedVersion(selectedVersion: (Set<VersionStatus>) -> Set<VersionStatus>) {
        // The filter is updated right away, the query itself goes through the debouncer
        queryDebouncer.start()

        // If the picker state has no value, nothing is updated.
        versionPickerState.value = versionPickerState.value?.let(selectedVersion)
    }

    /**
     * Builds the view model for one project, with projectInfo supplied at creation and the other
     * dependencies taken from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(projectInfo: ProjectInfo): ReleasesViewModel
    }
}
