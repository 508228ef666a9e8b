/*
 * Drives the service desk project screen: it keeps one JsdProjectState in LiveData and fills it
 * from several independent loads, namely project details, agent permissions, the Opsgenie flag,
 * the incident summary, and the issues or incidents of the current selection. Creation runs the
 * cached loads through getContent. refreshContent runs the network-first versions instead.
 * setSelection reloads the content whenever the selection changes or the last load failed. Every
 * RxJava load goes in its own Subscription field, and both summary loaders share one coroutine
 * Job; each is cancelled before it is replaced, so a late result from an older request never
 * reaches the state. Errors and queue-picker requests go out as one-shot view effects rather than
 * as state.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Entered
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Switched
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Viewed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject.Companion.OPSGENIE_INCIDENTS_LIST
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject.Companion.PROJECT_CONTAINER
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject.Companion.QUEUE
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent.ViewIssueWithComments
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes.NoBoard
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes.OpsGenieIncidentsScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes.QueueScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.rx.Single
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.Queue
import com.atlassian.android.jira.core.features.project.servicedesk.JsdSelection.Incidents
import com.atlassian.android.jira.core.features.project.servicedesk.JsdSelection.Incidents.OngoingIncidents
import com.atlassian.android.jira.core.features.project.servicedesk.JsdSelection.Incidents.PastIncidents
import com.atlassian.android.jira.core.features.project.servicedesk.usecases.GetJsdProject
import com.atlassian.android.jira.core.features.search.project.data.toBasicProject
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.android.jira.core.incidents.domain.Summary
import com.atlassian.android.jira.core.incidents.usecase.GetOpsgenieIncidentEnabledFlagUseCase

import java.util.concurrent.CancellationException

import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.Subscriptions
import com.atlassian.android.jira.core.features.board.data.QueueIdentifier

/**
 * Construction fails with IllegalArgumentException unless projectInfo is a service desk project.
 * The initial selection comes from boardQueueIdentifier when it resolves to a queue or incident
 * list, and otherwise from the first queue of the first category.
 */
class JsdProjectViewModel @Inject constructor(
    analytics: JiraUserEventTracker,
    private val repository: IncidentsRepository,
    private val filtersRepository: FiltersRepository,
    private val getJsdProject: GetJsdProject,
    private val fetchIssue: PreFetchIssue,
    private val mobileFeatures: MobileFeatures,
    private val getProjectPermissions: GetProjectPermissions,
    private val getOpsgenieIncidentEnabledFlagUseCase: GetOpsgenieIncidentEnabledFlagUseCase,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    projectInfo: ProjectInfo,
    boardQueueIdentifier: BoardQueueIdentifier?
) : ViewModel() {

    /**
     * Analytics tracker scoped to the sub-product of the project's type; every event in this class
     * goes through it.
     */
    private val tracker: JiraUserEventTracker

    /**
     * One-shot effects for the view: error messages and requests to show or dismiss the queue
     * picker.
     */
    val viewEffects: EventLiveData<ViewEffect>

    /**
     * Stays false until the user is confirmed as a SERVICEDESK_AGENT and the flag use case emits;
     * each later emission overwrites it, and a failing flag stream sets it back to false.
     */
    var isOpsgenieIncidentEnabled: Boolean = false
        private set
    /**
     * Shared by getSummary and fetchSummary; each cancels the running job first, so at most one
     * summary loader writes to the state.
     */
    private var getSummaryJob: Job? = null

    private var contentSubscription: Subscription
    private var projectSubscription: Subscription
    private var projectPermissionSubscription: Subscription
    private val _state: MutableLiveData<JsdProjectState>

    val state: LiveData<JsdProjectState>
        get() = _state

    init {
        tracker = analytics.setSubProduct(projectInfo.projectType.toProductFamily())

        // Each subscription starts out already unsubscribed, so the first unsubscribe() call in
        // each loader does nothing.
        contentSubscription = Subscriptions.unsubscribed()
        projectSubscription = Subscriptions.unsubscribed()
        projectPermissionSubscription = Subscriptions.unsubscribed()

        // Screen tracking is restarted whenever the LiveData gets its first active observer, so it
        // runs again each time the screen comes back into view, not only once.
        _state = object : MutableLiveData<JsdProjectState>(
            buildInitialState(projectInfo, boardQueueIdentifier)
        ) {
            override fun onActive() {
                super.onActive()
                tracker.startUIViewingTracking()
                tracker.trackScreen(NoBoard)
            }
        }

        viewEffects = createEvent()

        // This check runs after the state and tracker are built but before any analytics or
        // loading, so a non-service-desk project never triggers a request.
        require(projectInfo.isServiceDesk) { "not a service desk project" }

        tracker.trackOperationalEvent(
            NoBoard,
            Entered(PROJECT_CONTAINER),
            attributes = mapOf(
                "nextGenProject" to projectInfo.simplified,
                "projectId" to projectInfo.id.toLong(),
                "projectType" to projectInfo.projectType.analyticKey
            )
        )

        // The first load reads cached data and goes to the network only when the cache has
        // expired.
        getContent()
    }

    override fun onCleared() {
        super.onCleared()
        contentSubscription.unsubscribe()
        projectSubscription.unsubscribe()
        projectPermissionSubscription.unsubscribe()
    }

    /**
     * Keeps any content on screen while refreshing. From Content, isRefreshing becomes true and
     * the items stay; from Error, items become Loading and isRefreshing stays false. It returns
     * early while a refresh or first load is still running, which avoids duplicate requests.
     */
    fun refreshContent() {
        val state = requireNotNull(_state.value)
        if (state.isRefreshing || state.items is Lce.Loading) return
        _state.update {
            it.copy(
                isRefreshing = it.items is Lce.Content,
                items = (it.items as? Lce.Content) ?: Lce.Loading
            )
        }

        // The pre-update snapshot is passed on; only its projectInfo is read, and the update above
        // does not change it.
        fetchProject(state)
        fetchSummary(state)
        fetchContent()
    }

    fun setSelection(selection: JsdSelection) {
        val state = requireNotNull(_state.value)

        // A different selection, or the same selection after a failed load, resets to Loading and
        // reloads everything; picking the same selection when it loaded fine does nothing.
        if (state.selection != selection || state.items is Lce.Error) {
            _state.update {
                it.copy(
                    selection = selection,
                    items = Lce.Loading,
                    isRefreshing = false
                )
            }

            getContent()
        }

        // The switch is tracked only for a real change, not for a retry of the same selection.
        if (state.selection != selection) {
            tracker.trackEvent(QueueScreen, Switched(QUEUE))
        }
    }

    /**
     * The apdex measurement is keyed by the hash of the issue id, so the opened issue screen can
     * close the same measurement; prefetching starts loading the issue before that screen asks for
     * it.
     */
    fun onIssueOpened(issue: Issue) {
        val id = IdOrKey.IssueIdOrKey.IssueId(issue.id)
        tracker.startApdexTracking(ViewIssueWithComments, id.hashCode())
        tracker.trackEvent("project.boardless.issue.open")
        fetchIssue.prefetch(id)
    }

    fun onIncidentOpened(incident: Incident) {
        tracker.trackEvent(
            OpsGenieIncidentsScreen,
            Viewed(OPSGENIE_INCIDENTS_LIST),
            attributes = mapOf("viewId" to incident.status.key)
        )
    }

    fun onQueuePickerAttached() {
        updateQueuePicker()
    }

    fun toolbarClicked() {
        updateQueuePicker()
    }

    /**
     * Only changes the state while an issue list is shown as Content; incident lists, Loading and
     * Error states are left as they are. Every issue with the matching id is removed.
     */
    fun onIssueDeleted(issueId: Long) {
        _state.value?.let { state ->
            val items = (state.items as? Lce.Content)?.value as? JsdItems.Issues
            if (items != null) {
                val filteredIssues = items.items.filter { it.id != issueId }
                _state.value = state.copy(items = Lce.Content(JsdItems.Issues(filteredIssues)))
            }
        }
    }

    /**
     * Starts four independent loads; each writes its own part of the state whenever it finishes.
     */
    private fun getContent() {
        getOpsgenieIncidentEnabledFlag()
        getProject()
        getSummary()
        getContentButFetchIfExpired()
    }

    /**
     * last() keeps only the final permission result of the stream, so the flag is checked once per
     * load rather than once for the cached and once for the network copy. A permission failure is
     * shown as an error, while the flag stream's own failure is handled silently below.
     */
    private fun getOpsgenieIncidentEnabledFlag() {
        val basicProject = _state.requireValue().projectInfo.toBasicProject()

        projectPermissionSubscription.unsubscribe()
        projectPermissionSubscription = getProjectPermissions.execute(
            basicProject,
            ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED
        ).last()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ permissions ->
                if (permissions.hasPermission(ProjectPermission.SERVICEDESK_AGENT)) {
                    // Runs in viewModelScope, so the collection is cancelled when the ViewModel is
                    // cleared.
                    viewModelScope.launch {
                        getOpsgenieIncidentEnabledFlagUseCase.execute(basicProject.id.toString())
                            .catch {
                                // If there's an error, we assume that the feature is disabled.
                                isOpsgenieIncidentEnabled = false
                            }.collect {
                                isOpsgenieIncidentEnabled = it
                            }
                    }
                }
            }, ::handleError)
    }

    /**
     * Refresh version of getProject: the same use case, but called with true instead of false.
     */
    private fun fetchProject(currentState: JsdProjectState) {
        projectSubscription.unsubscribe()
        projectSubscription = getJsdProject.execute(currentState.projectInfo.id, true)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(::handleProjectChanged, ::handleError)
    }

    /**
     * Network version of getSummary. A summary is loaded only when the mobile feature is on and
     * the project has an incident-management category. A disabled configuration stores a null
     * summary, which clears any old one.
     */
    private fun fetchSummary(currentState: JsdProjectState) {
        val hasIncidentManagement =
            _state.value?.projectInfo?.categories?.any { it.key == "incident-management" }
                ?: false

        if (mobileFeatures.isOpsgenieIncidentsEnabled && hasIncidentManagement) {
            val projectId = currentState.projectInfo.id
            getSummaryJob?.cancel()
            getSummaryJob = viewModelScope.launch {
                try {
                    val configuration = repository.fetchConfiguration(projectId)
                    val summary = if (configuration.isEnabled()) {
                        repository.fetchSummary(projectId)
                    } else {
                        null
                    }
                    handleSummaryChanged(summary)
                } catch (cause: CancellationException) {
                    throw cause
                } catch (cause: Throwable) {
                    handleError(cause)
                }
            }
        }
    }

    /**
     * Streaming version used on first load. flatMapLatest drops the previous summary stream
     * whenever the configuration emits again, and a disabled configuration leaves the current
     * summary as it is. Any error is dispatched once, and the stream stops there.
     */
    private fun getSummary() {
        val hasIncidentManagement =
            _state.value?.projectInfo?.categories?.any { it.key == "incident-management" }
                ?: false

        if (mobileFeatures.isOpsgenieIncidentsEnabled && hasIncidentManagement) {
            val projectId = requireNotNull(_state.value).projectInfo.id
            getSummaryJob?.cancel()
            getSummaryJob = viewModelScope.launch {
                repository.getConfigurationThenFetchIfExpired(projectId)
                    .flatMapLatest {
                        if (it.isEnabled()) {
                            repository.getSummaryThenFetchIfExpired(projectId)
                        } else {
                            // return an empty Flow if the project is not enabled.
                            emptyFlow()
                        }
                    }
                    .catch { handleError(it) }
                    .collect(::handleSummaryChanged)
            }
        }
    }

    private fun getProject() {
        projectSubscription.unsubscribe()
        projectSubscription = getJsdProject.execute(requireNotNull(_state.value).projectInfo.id, false)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(::handleProjectChanged, ::handleError)
    }

    /**
     * Cached issue query, or cached incident flows converted to Observables, so both kinds of
     * selection fit the same Rx pipeline.
     */
    private fun getContentButFetchIfExpired() {
        getContent(
            { filter, fields ->
                filtersRepository.queryFilter(
                    filter,
                    ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED,
                    fields
                )
            },
            { projectId, incidents ->
                when (incidents) {
                    is OngoingIncidents -> repository.getOngoingIncidentsThenFetchIfExpired(projectId)
                    is PastIncidents -> repository.getPastIncidentsButFetchIfExpired(projectId)
                }.asObservable()
            }
        )
    }

    /**
     * Network-only issue query, or a direct incident fetch wrapped with Single and converted to an
     * Observable.
     */
    private fun fetchContent() {
        getContent(
            { filter, fields ->
                filtersRepository.queryFilter(filter, ResultSource.NETWORK_ONLY, fields)
            },
            { projectId, incidents ->
                Single {
                    when (incidents) {
                        is OngoingIncidents -> repository.fetchOngoingIncidents(projectId)
                        is PastIncidents -> repository.fetchPastIncidents(projectId)
                    }
                }.toObservable()
            }
        )
    }

    /**
     * Finds the first category that lists a queue with this id; the result is null when no
     * category contains it.
     */
    private fun getCategoryInQueue(queue: Queue?) = _state.value
        ?.projectInfo
        ?.categories
        ?.firstOrNull { it.queues.any { queue?.id == it.id } }

    /**
     * Builds the content stream for the current selection and tracks a view on completion or an
     * error on failure. It replaces the previous content subscription, so results for an old
     * selection cannot overwrite the new one.
     */
    private fun getContent(
        getIssues: (Filter, List<String>) -> Observable<List<Issue>>,
        getIncidents: (String, Incidents) -> Observable<List<Incident>>
    ) {
        val state = requireNotNull(_state.value)
        val selection = state.selection

        val items: Observable<out JsdItems<*>> = when (selection) {
            is JsdSelection.QueueIssues -> {
                getIssues(selection.queue.filter, selection.queue.fields)
                    .doOnError { trackQueueViewedError(it, selection.queue) }
                    .doOnCompleted { trackQueueViewed(selection.queue) }
                    .map { JsdItems.Issues(it) }
            }
            is Incidents -> {
                getIncidents(state.projectInfo.id, selection)
                    .doOnError { trackIncidentListViewedError(selection)(it) }
                    .doOnCompleted { trackIncidentListViewed(selection).invoke() }
                    .map { JsdItems.Incidents(it) }
            }
            // No selection happens when the project has no queues or the board identifier matched
            // nothing; an empty issue list is shown at once.
            null -> Observable.just(JsdItems.Issues(emptyList()))
        }

        contentSubscription.unsubscribe()
        contentSubscription = items
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(::handleItemsChanged, ::handleContentLoadError)
    }

    internal fun handleSummaryChanged(summary: Summary?) {
        _state.update { it.copy(incidentsSummary = summary) }
    }

    /**
     * Errors become a view effect and leave the state unchanged.
     */
    internal fun handleError(error: Throwable) {
        viewEffects.dispatch(ViewEffect.ShowError(error))
    }

    private fun handleProjectChanged(projectInfo: ProjectInfo) {
        _state.update { it.copy(projectInfo = projectInfo) }
    }

    private fun handleItemsChanged(items: JsdItems<*>) {
        _state.update { it.copy(items = Lce.Content(items), isRefreshing = false) }
    }

    /**
     * A failed reload keeps any content already shown (for example a failed pull-to-refresh); only
     * without content does the state become Error.
     */
    private fun handleContentLoadError(error: Throwable) {
        _state.update {
            it.copy(
                items = (it.items as? Lce.Content) ?: Lce.Error(error),
                isRefreshing = false
            )
        }
    }

    /**
     * Adds the itsmPractice attribute only when the queue belongs to a known category.
     */
    private fun trackQueueViewedError(error: Throwable, queue: Queue) {
        val category = getCategoryInQueue(queue)
        if (category == null) {
            tracker.trackOperationalEvent(NoBoard, Viewed(QUEUE, error.analyticErrorType()))
        } else {
            tracker.trackOperationalEvent(
                NoBoard,
                Viewed(QUEUE, error.analyticErrorType()),
                attributes = mapOf("itsmPractice" to category.key)
            )
        }
    }

    private fun trackQueueViewed(queue: Queue) {
        val category = getCategoryInQueue(queue)
        if (category == null) {
            tracker.trackEvent(NoBoard, Viewed(QUEUE))
        } else {
            tracker.trackEvent(NoBoard, Viewed(QUEUE), attributes = mapOf("itsmPractice" to category.key))
        }
    }

    /**
     * The when needs no else because Incidents has only these two cases, so a new case would stop
     * it compiling.
     */
    private fun trackIncidentListViewedError(incidents: Incidents) = { error: Throwable ->
        tracker.trackOperationalEvent(
            OpsGenieIncidentsScreen,
            Viewed(OPSGENIE_INCIDENTS_LIST, error.analyticErrorType()),
            attributes = mapOf(
                "viewId" to when (incidents) {
                    OngoingIncidents -> "ongoing"
                    PastIncidents -> "past"
                }
            )
        )
    }

    private fun trackIncidentListViewed(incidents: Incidents): () -> Unit = {
        tracker.trackEvent(
            OpsGenieIncidentsScreen,
            Viewed(OPSGENIE_INCIDENTS_LIST),
            attributes = mapOf(
                "viewId" to when (incidents) {
                    OngoingIncidents -> "ongoing"
                    PastIncidents -> "past"
                }
            )
        )
    }

    /**
     * The picker is shown only when the project has categories, and it carries the summary and
     * current selection; otherwise any open picker is dismissed.
     */
    private fun updateQueuePicker() {
        val state = _state.requireValue()
        if (state.projectInfo.categories.isNotEmpty()) {
            viewEffects.dispatch(
                ViewEffect.ShowQueuePicker(state.projectInfo.categories, state.incidentsSummary, state.selection)
            )
        } else {
            viewEffects.dispatch(ViewEffect.DismissQueuePicker)
        }
    }
}

/**
 * Same key as the "itsmPractice" literal passed in the queue tracking calls.
 */
internal const val ATTR_NAME_VIEW_QUEUE = "itsmPractice"

/**
 * Queue selections match by queue id, not by object equality; for example two QueueIssues for
 * queue 10 are the same even when their other fields differ. Incident selections match by case,
 * and null matches only null.
 */
internal fun JsdSelection?.isSame(that: JsdSelection?): Boolean = when (this) {
    JsdSelection.Incidents.OngoingIncidents ->
        that is JsdSelection.Incidents.OngoingIncidents
    JsdSelection.Incidents.PastIncidents -> that is JsdSelection.Incidents.PastIncidents
    is JsdSelection.QueueIssues -> (that as? JsdSelection.QueueIssues)?.queue?.id == this.queue.id
    null -> that == null
}

/**
 * Builds the starting state, in which items are Loading and nothing is refreshing.
 */
private fun buildInitialState(
    projectInfo: ProjectInfo,
    boardQueueIdentifier: BoardQueueIdentifier?
): JsdProjectState {

    val defaultSelection = projectInfo.categories
        .firstOrNull()
        ?.queues
        ?.firstOrNull()
        ?.let { JsdSelection.QueueIssues(it) }

    // A queue identifier resolves only when exactly one category has the given category id and
    // exactly one of its queues has the queue id; in any other case the selection is null, even if
    // a default queue exists.
    val selection = when (boardQueueIdentifier) {
        null -> defaultSelection
        else -> when (val identifier = boardQueueIdentifier.queueIdentifier) {
            is QueueIdentifier.Incidents.OngoingIncidents -> JsdSelection.Incidents.OngoingIncidents
            is QueueIdentifier.Incidents.PastIncidents -> JsdSelection.Incidents.PastIncidents
            is QueueIdentifier.QueueIssues -> projectInfo.categories
                .singleOrNull { it.key == boardQueueIdentifier.queueCategory.categoryId }
                ?.queues?.singleOrNull { it.id == identifier.queueId }
                ?.let(JsdSelection::QueueIssues)
            else -> null
        }
    }

    return JsdProjectState(
        projectInfo,
        null,
        selection,
        Lce.Loading,
        false
    )
}

/**
 * Same strings as the "viewId", "ongoing" and "past" literals used in the incident-list tracking
 * lambdas.
 */
private const val ATTR_NAME_VIEW_ID = "viewId"

private const val ATTR_VALUE_ONGOING = "ongoing"

private const val ATTR_VALUE_PAST = "past"
