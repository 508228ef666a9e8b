/*
 * Turns requests to open a project, a board, a recent selection, settings or a deep link into a
 * single stream of NavigationState values held in _navigation. The public destination, error and
 * loading LiveData read that stream. Most entry points first clear the shared
 * CompositeSubscription, so the newest request cancels any fetch still in flight. Each fetch runs
 * on the io scheduler and posts its result on the main scheduler. On success a new state with a
 * ProjectsDestination is set. On failure the current state gets an error and loses its loading
 * flag, or, if no state exists yet, the project list is shown with that error.
 */
package com.atlassian.android.jira.core.features.project.presentation.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.addNonNullSource
import com.atlassian.android.jira.core.arch.SingleLiveEvent
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier
import com.atlassian.android.jira.core.features.board.data.GetAgileBoardUseCase
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.project.data.ProjectCentricSelection
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.features.project.domain.GetProject
import com.atlassian.android.jira.core.features.project.presentation.data.navigation.ProjectsDestination
import com.atlassian.android.jira.core.features.project.servicedesk.usecases.GetJsdProject
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView

import java.io.IOException
import java.util.concurrent.CancellationException

import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.HttpException

import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.subscriptions.CompositeSubscription

/**
 * Works through GetProject, GetJsdProject and GetAgileBoardUseCase to resolve projects and boards,
 * and through ProjectRepository to store and read the latest project-centric selection. Implements
 * both UpNavigationManager and ProjectNavigationViewModel on top of one navigation state.
 */
open class ParentProjectsNavigationViewModel @Inject constructor(
            private val getProject: GetProject,
            private val getAgileBoardUseCase: GetAgileBoardUseCase,
            private val projectRepository: ProjectRepository,
            private val userEventTracker: JiraUserEventTracker,
            private val getJsdProject: GetJsdProject,
            @Io private val ioScheduler: Scheduler,
            @Main private val mainScheduler: Scheduler
        ) : ViewModel(), UpNavigationManager, ProjectNavigationViewModel {

    /**
     * Set by injection through its setter, with the value supplied under the Debounce qualifier;
     * it stays 0 until that setter runs.
     */
    @set:Inject
    @setparam:Debounce
    var debounceMillis: Long = 0

    /**
     * Shared by every Rx flow here, and cleared at the start of most navigation calls, so results
     * from an older request cannot overwrite a newer destination.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Each value carries a destination, an optional error and a loading flag; the three LiveData
     * below are projections of it.
     */
    private val _navigation = SingleLiveEvent<NavigationState>()

    /**
     * Emits only when the destination differs by equality from the last one seen. For example, a
     * Board state followed by copy(loading = true) and then copy(error = ...) of that Board state
     * publishes the Board destination once.
     */
    val destination: LiveData<ProjectsDestination> = object : MediatorLiveData<ProjectsDestination>() {
        var current: ProjectsDestination? = null

        init {
            addNonNullSource(_navigation) { state ->
                if (state.destination != current) {
                    value = state.destination
                }
                current = state.destination
            }
        }
    }

    /**
     * Publishes only states whose error is non-null, so clearing the error does not emit here.
     */
    val error: LiveData<NavigationError> = MediatorLiveData<NavigationError>().also { data ->
        data.addNonNullSource(_navigation) { state ->
            state.error?.let {
                data.value = it
                // An operational Entered event with the error's analytic type is sent once for
                // each error state that reaches this source.
                userEventTracker.trackOperationalEvent(
                    screen = AnalyticsScreenTypes.Projects,
                    action = AnalyticAction.Entered(
                        subject = AnalyticSubject.PROJECT_CONTAINER,
                        error = it.error.analyticErrorType()))
            }
        }
    }

    /**
     * Mirrors the loading flag of every state, including false on states built without an explicit
     * loading value.
     */
    val loading: LiveData<Boolean> = object : MediatorLiveData<Boolean>() {
        init {
            addNonNullSource(_navigation) { state ->
                value = state.loading
            }
        }
    }

    /**
     * Replaces the whole state, which drops any pending error and loading flag.
     */
    override fun navigateUp() {
        _navigation.value = NavigationState(ProjectsDestination.Projects(userInteraction = true))
    }

    /**
     * Records the chosen board as the latest selection, then shows it. A board owned by a user
     * opens at once, while a board in a project waits for that project to load.
     */
    override fun navigate(boardInfo: BoardInfo, userInteraction: Boolean) {
        // Cancels earlier flows before both subscriptions below are added, so these two stay alive
        // together.
        subscriptions.clear()

        // Runs in the background with errors ignored. The recent projects and boards are refetched
        // only after the save completes, through andThen.
        subscriptions += projectRepository
            .saveLatestProjectCentricSelection(
                ProjectCentricSelection(boardInfo = boardInfo, projectId = null))
            .andThen(projectRepository.fetchRecentProjectsAndUserCentricBoards())
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribeWithNoErrorHandling()

        // A user-located board has no project, so the Board destination is built with a null
        // project.
        if (boardInfo.location.type == LocationInfo.LocationType.USER) {
            _navigation.value = NavigationState(ProjectsDestination.Board(boardInfo, userInteraction, null))
        } else {
            // With no previous state, ?.copy yields null and the value is set to null instead of a
            // loading state.
            _navigation.value = _navigation.value?.copy(loading = true)

            // last() waits for the final emission of the project stream, and toSingle() fails if
            // the stream completes empty.
            subscriptions += getProject
                .execute(boardInfo.location.id)
                .last()
                .toSingle()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                        _navigation.value = NavigationState(ProjectsDestination.Board(boardInfo, userInteraction, it))
                    }, {
                        // Network I/O failures become FetchFailed; any other failure is reported
                        // as ProjectError.
                        val errorType = when (it) {
                            is IOException -> NavigationError.FetchFailed(it)
                            else -> NavigationError.ProjectError(it)
                        }
                        // Keeps the current destination and adds the error. Only when no state
                        // exists does it fall back to the project list, wrapping the throwable as
                        // ProjectError.
                        _navigation.value = _navigation.value?.copy(error = errorType, loading = false) ?: NavigationState(
                                    destination = ProjectsDestination.Projects(userInteraction),
                                    error = NavigationError.ProjectError(it)
                                )
                    })
        }
    }

    /**
     * A non-null id must parse as a Long, or toLong() throws NumberFormatException; a null id
     * reopens the recent selection.
     */
    override fun navigate(projectId: String?, userInteraction: Boolean) {
        if (projectId != null) {
            navigate(BoardDescription.ProjectIdBoard(projectId.toLong()), userInteraction)
        } else {
            navigate(BoardDescription.Recent, userInteraction)
        }
    }

    /**
     * Shows the project list with no error and no loading flag.
     */
    override fun navigate(userInteraction: Boolean) {
        _navigation.value = NavigationState(ProjectsDestination.Projects(userInteraction))
    }

    /**
     * The id must be numeric; parsing happens here, before any fetch starts.
     */
    override fun resolveDestination(projectId: String, userInteraction: Boolean) {
        navigateToProjectDestination(projectId.toLong(), userInteraction)
    }

    /**
     * Deletes the project on the io scheduler. setSubscription ties unsubscribing from the
     * returned Completable to the delete call.
     */
    override fun execute(projectId: String): Completable = Completable.fromEmitter { emitter ->
        emitter.setSubscription(
            projectRepository
                .deleteProject(projectId)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    emitter.onCompleted()
                    // Runs after the caller is notified, and moves to the project list as a
                    // non-user action.
                    navigate(userInteraction = false)
                }) {
                    emitter.onError(it)
                }
        )
    }

    /**
     * Coroutines started in viewModelScope are cancelled by ViewModel itself; this clears the Rx
     * work.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptions.clear()
    }

    /**
     * Opens settings for the given project, refreshing it first in one case.
     */
    override fun navigateToSettings(projectInfo: ProjectInfo) {
        // Only a simplified project with an empty board list takes the refresh path.
        if (isNextGenWithNoBoards(projectInfo)) {
            // we need to refresh the project details for NG
            subscriptions.clear()
            // The true argument is passed with the id to GetProject, and only the first emission
            // is used to build the Settings destination.
            subscriptions += getProject.execute(projectInfo.id.toLong(), true)
                .first()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ refreshed ->
                           _navigation.value = NavigationState(ProjectsDestination.Settings(
                            refreshed,
                            AnalyticStackTrace(
                                AnalyticNamespace.AnalyticScreenNamespace(
                                    AnalyticsScreenTypes.Projects))))
                }) {
                    // A failed refresh reports GeneralError and, unlike other handlers here,
                    // leaves the loading flag as it was.
                    _navigation.value = _navigation.value?.copy(error = NavigationError.GeneralError(it)) ?: NavigationState(
                        destination = ProjectsDestination.Projects(userInteraction = true),
                        error = NavigationError.GeneralError(it))
                }
        } else {
            _navigation.value = NavigationState(ProjectsDestination.Settings(projectInfo,
                AnalyticStackTrace(
                    AnalyticNamespace.AnalyticScreenNamespace(
                        AnalyticsScreenTypes.Projects))))
        }
    }

    /**
     * Dispatches each BoardDescription kind to its fetch flow. Key-based boards carry their queue
     * identifier through to the boardless destination.
     */
    fun navigate(boardDescription: BoardDescription, userInteraction: Boolean) {
        when (boardDescription) {
                    BoardDescription.Recent -> navigateToRecent(userInteraction)

                    is BoardDescription.ProjectIdBoard -> {
                val board = boardDescription
                // Each branch below clears subscriptions itself inside navigateToCoreBoard or
                // navigateToBoard.
                navigateToCoreBoard(getProjectById(board.projectId), userInteraction)
            }
                    is BoardDescription.ProjectKeyBoard -> {
                val board = boardDescription
                navigateToCoreBoard(getProjectByKey(board.projectKey), userInteraction, board.boardQueueIdentifier)
            }

                    is BoardDescription.BoardId -> navigateToBoard(boardDescription, userInteraction)
                }
    }

    /**
     * Resolves a deep link into a view of a board. Only ProjectKeyBoard and BoardId descriptions
     * are handled; any other kind does nothing beyond clearing subscriptions.
     */
    fun navigate(boardDescription: BoardDescription, destination: ProjectView) {
        // Clearing Rx subscriptions does not cancel a coroutine started earlier by this method.
        subscriptions.clear()

        when (val board = boardDescription) {
            is BoardDescription.ProjectKeyBoard -> {
                // The coroutine runs on viewModelScope, so it stops when the ViewModel is cleared.
                viewModelScope.launch {
                    try {
                        _navigation.value = _navigation.value?.copy(loading = true)
                        val project = getProjectByKeyCoroutine(board.projectKey)
                        // A project with an empty board list makes first() throw
                        // NoSuchElementException, which the catch below reports as ProjectError.
                        _navigation.value = NavigationState(ProjectsDestination.Deeplink(project.boards.first(), destination))
                    } catch (throwable: Throwable) {
                        // Cancellation is rethrown so the coroutine ends normally and is not shown
                        // as a navigation error.
                        if (throwable is CancellationException) throw throwable

                        val errorType = when (throwable) {
                            is IOException -> NavigationError.FetchFailed(throwable)
                            else -> NavigationError.ProjectError(throwable)
                        }
                        _navigation.value = _navigation.value?.copy(error = errorType, loading = false) ?: NavigationState(
                            destination = ProjectsDestination.Projects(userInteraction = false),
                            error = NavigationError.ProjectError(throwable)
                        )
                    }
                }
            }
            is BoardDescription.BoardId -> navigateToBoard(board, userInteraction = false)
            else -> Unit
        }
    }

    /**
     * Clearing the error also returns to the project list as a user action.
     */
    fun dismissError() {
        _navigation.value = NavigationState(ProjectsDestination.Projects(userInteraction = true), error = null)
    }

    /**
     * Only reports analytics; the navigation state is left unchanged.
     */
    fun onDestinationChanged(destination: ProjectsDestination) {
        trackProjectContainerEntered(destination)
    }

    /**
     * Used by navigateToSettings to decide whether the project needs a refresh before settings
     * open.
     */
    private fun isNextGenWithNoBoards(projectInfo: ProjectInfo) =
        projectInfo.simplified && projectInfo.boards.isEmpty()

    /**
     * Takes the last value of the project stream. A service desk project is then replaced by the
     * first value from GetJsdProject, with false passed as its second argument.
     */
    private fun getProjectById(projectId: Long): Observable<ProjectInfo> = getProject
        .execute(projectId)
        .last()
        .flatMapSingle { projectInfo: ProjectInfo ->
            if (projectInfo.isServiceDesk) {
                // first() fails if that stream completes without a value, so the whole Observable
                // errors.
                getJsdProject.execute(projectInfo.id, false)
                    .first()
                    .toSingle()
            } else {
                Single.just(projectInfo)
            }
        }

    /**
     * Bridges the Rx lookup into a suspend call. The single value resumes the caller, and any
     * error is rethrown from the suspension point.
     */
    private suspend fun getProjectByKeyCoroutine(projectKey: String) = suspendCancellableCoroutine<ProjectInfo> { continuation ->
        val subscription = getProjectByKey(projectKey)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { projectInfo ->
                    continuation.resume(projectInfo)
                },
                { error -> continuation.resumeWithException(error) }
            )
        // Cancelling the coroutine unsubscribes, so the Rx fetch stops too.
        continuation.invokeOnCancellation { subscription.unsubscribe() }
    }

    /**
     * Same flow as getProjectById, but starting from a project key.
     */
    private fun getProjectByKey(projectKey: String): Observable<ProjectInfo> = getProject
        .execute(projectKey)
        .last()
        .flatMapSingle { projectInfo: ProjectInfo ->
            if (projectInfo.isServiceDesk) {
                getJsdProject.execute(projectInfo.id, false)
                    .first()
                    .toSingle()
            } else {
                Single.just(projectInfo)
            }
        }

    /**
     * Tracks an Entered event with project attributes only for destinations that carry a project.
     */
    private fun trackProjectContainerEntered(destination: ProjectsDestination) {
        // Other destinations, and a Board whose project is null such as a user board, return
        // without tracking.
        val project = when (destination) {
            is ProjectsDestination.Settings -> destination.projectInfo
            is ProjectsDestination.Board -> destination.projectInfo
            is ProjectsDestination.Boardless -> destination.projectInfo
            else -> null
        } ?: return

        userEventTracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.Projects,
            action = AnalyticAction.Entered(
                subject = AnalyticSubject.PROJECT_CONTAINER),
            attributes = mapOf(
                "nextGenProject" to project.simplified,
                "projectId" to project.id.toLong(),
                "projectType" to project.projectType.analyticKey),
            subjectId = "projectContainer")
    }

    /**
     * Loads a project by id and routes it to a board or to the boardless view.
     */
    private fun navigateToProjectDestination(projectId: Long, userInteraction: Boolean) {
        subscriptions.clear()

        // startWith sits after observeOn, so Loading is delivered at once on the subscribing
        // thread before the fetch starts.
        subscriptions += getProjectById(projectId)
            .first()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .map<Lce<ProjectInfo>> { Lce.Content(it) }
            .startWith(Lce.Loading)
            .subscribe(
                {
                    when (it) {
                        is Lce.Loading -> _navigation.value = _navigation.value?.copy(loading = true)
                        is Lce.Content -> navigate(it.value, userInteraction)
                        else -> Unit
                    }
                },
                {
                    val errorType = when (it) {
                        is IOException -> NavigationError.FetchFailed(it)
                        is HttpException -> if (it.code() == 404) {
                            // An HTTP 404 response is reported as ProjectNotFound, while other
                            // HTTP codes become ProjectError.
                            NavigationError.ProjectNotFound(it)
                        } else {
                            NavigationError.ProjectError(it)
                        }
                        else -> NavigationError.ProjectError(it)
                    }
                    _navigation.value = _navigation.value?.copy(error = errorType, loading = false) ?: NavigationState(
                        destination = ProjectsDestination.Projects(userInteraction = userInteraction),
                        error = NavigationError.ProjectError(it))
                }
            )
    }

    /**
     * Reopens whatever was last saved as the project-centric selection, setting the loading flag
     * first.
     */
    private fun navigateToRecent(userInteraction: Boolean) {
        subscriptions.clear()

        // Any failure to read the stored selection is reported as GeneralError, with the loading
        // flag cleared.
        subscriptions += projectRepository
            .latestProjectCentricSelection()
            .toObservable()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .map<Lce<ProjectCentricSelection>> { Lce.Content(it) }
            .startWith(Lce.Loading)
            .subscribe(
                {
                    when (it) {
                        is Lce.Loading -> _navigation.value = _navigation.value?.copy(loading = true)
                        is Lce.Content -> navigate(it.value, userInteraction)
                        else -> Unit
                    }
                },
                {
                    _navigation.value = _navigation.value?.copy(error = NavigationError.GeneralError(it), loading = false)
                        ?: NavigationState(
                            destination = ProjectsDestination.Projects(userInteraction),
                            error = NavigationError.GeneralError(it))
                }
            )
    }

    /**
     * A stored board takes priority over a stored project id.
     */
    private fun navigate(projectCentricSelection: ProjectCentricSelection, userInteraction: Boolean): Unit =
            with (projectCentricSelection) {
                when {
                    boardInfo != null -> navigate(boardInfo, userInteraction)

                    // A selection with neither a board nor a project id is rejected with
                    // IllegalArgumentException.
                    projectId == null -> throw IllegalArgumentException("project centric must be either a board or a project")

                    else -> navigate(BoardDescription.ProjectIdBoard(projectId.toLong()), userInteraction)
                }
            }

    /**
     * Only the exact module key below routes to the agile board service; for any other key the id
     * is used as a project id.
     */
    private fun navigateToBoard(description: BoardDescription.BoardId, userInteraction: Boolean) {
        // A null moduleKey also fails this equality check and takes the core path.
        if (description.moduleKey == "agile-mobile-board-service") {
            navigateToSoftwareBoard(description, userInteraction)
        } else {
            navigateToCoreBoard(getProjectById(description.id), userInteraction)
        }
    }

    /**
     * Sets the loading flag before clearing subscriptions, so the flag stays shown even if an
     * earlier request is cancelled.
     */
    private fun navigateToSoftwareBoard(description: BoardDescription.BoardId, userInteraction: Boolean) {
        // ?.copy leaves the value null when no state exists yet.
        _navigation.value = _navigation.value?.copy(loading = true)
        subscriptions.clear()

        // Reads the board from cache, or from the network when the cached copy has expired, and
        // keeps the last emission.
        subscriptions += getAgileBoardUseCase
            .execute(description.id, ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)
            .last()
            .toSingle()
            .flatMap { boardInfo ->
                when (boardInfo.location.type) {
                    // A user-located board needs no project lookup.
                    LocationInfo.LocationType.USER -> Single
                        .just(ProjectsDestination.Board(boardInfo, userInteraction, null))

                    // A project-located board loads its project, and the final emission completes
                    // the Board destination.
                    LocationInfo.LocationType.PROJECT -> getProject.execute(boardInfo.location.id)
                        .last()
                        .toSingle()
                        .map { projectInfo ->
                            ProjectsDestination.Board(boardInfo, userInteraction, projectInfo)
                        }
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                       _navigation.value = NavigationState(destination = it)
            }) {
                          val errorType = when (it) {
                              is IOException -> NavigationError.FetchFailed(it)
                              else -> NavigationError.BoardError(it)
                          }
                          _navigation.value = _navigation.value?.copy(error = errorType, loading = false) ?: NavigationState(
                              destination = ProjectsDestination.Projects(userInteraction),
                              error = NavigationError.BoardError(it))
                      }
    }

    /**
     * Shared by the project-id and project-key paths. boardQueueIdentifier is only passed on when
     * the project turns out to have no boards.
     */
    private fun navigateToCoreBoard(
        project: Observable<ProjectInfo>,
        userInteraction: Boolean,
        boardQueueIdentifier: BoardQueueIdentifier? = null
    ) {
        subscriptions.clear()

        // startWith precedes subscribeOn and observeOn here, so Loading also reaches the
        // subscriber through the main scheduler.
        subscriptions += project
            .last()
            .map<Lce<ProjectInfo>> { Lce.Content(it) }
            .startWith(Lce.Loading)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                when (it) {
                    is Lce.Loading -> _navigation.value = _navigation.value?.copy(loading = true)
                    is Lce.Content -> navigate(it.value, userInteraction, boardQueueIdentifier)
                    else -> Unit
                }
            }, {
                val errorType = when (it) {
                    is IOException -> NavigationError.FetchFailed(it)
                    else -> NavigationError.ProjectError(it)
                }
                _navigation.value = _navigation.value?.copy(error = errorType, loading = false) ?: NavigationState(
                            ProjectsDestination.Projects(userInteraction),
                            error = NavigationError.ProjectError(it))
            })
    }

    /**
     * When a project has boards, the first one is chosen.
     */
    private fun navigate(
        projectInfo: ProjectInfo,
        userInteraction: Boolean,
        boardQueueIdentifier: BoardQueueIdentifier? = null
    ) {
        when {
            // boardQueueIdentifier is not used on this branch; Board destinations never receive
            // it.
            projectInfo.boards.isNotEmpty() -> _navigation.value = NavigationState(
                ProjectsDestination.Board(projectInfo.boards.first(), userInteraction, projectInfo))

            else -> navigateToProject(projectInfo, userInteraction, boardQueueIdentifier)
        }
    }

    /**
     * Clears any error while opening the boardless project view.
     */
    private fun navigateToProject(
        projectInfo: ProjectInfo,
        userInteraction: Boolean,
        boardQueueIdentifier: BoardQueueIdentifier? = null
    ) {
        _navigation.value = NavigationState(
            ProjectsDestination.Boardless(
                userInteraction, projectInfo, boardQueueIdentifier), error = null)
    }
}
