/*
 * Drives the projects screen. Favourite and recent projects come from local observers of the
 * repository, all projects arrive in pages, and searches run per query. Every result is folded
 * into one UserProjectsState through setState, which renders via displayProjects only while a view
 * is attached. Starring changes the held items first, then calls the repository, reloading on
 * success and reverting on failure. At construction a one-off check may force the create-project
 * flow open, and every request subscription is torn down in onDestroy.
 */
package com.atlassian.android.jira.core.features.project.presentation

import javax.inject.Inject
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.Config
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexEvent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticatedPresenter
import com.atlassian.android.jira.core.common.internal.presentation.mvp.MvpView
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.common.internal.util.rx.completable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.observable.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.single.withDefaultBindings
import com.atlassian.android.jira.core.common.internal.util.rx.single.withLoadingState
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectCentricSelection
import com.atlassian.android.jira.core.features.project.data.ProjectCreateInfo
import com.atlassian.android.jira.core.features.project.data.filterMobileOnlyProjectTemplates
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.features.project.data.ProjectsAndUserCentricBoards
import com.atlassian.android.jira.core.features.project.data.UserProjectsResult
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

/**
 * Page size for all-projects requests. getAllProjects pairs it with a start offset of 0 for a
 * first page or, when loading more, an offset taken from the items already held.
 */
private const val ALL_PROJECTS_PAGE_SIZE = 20

private const val LOG_TAG = "ProjectsPresenter"

/**
 * SearchProjectsReducer also reads account. Here it supplies the instance name for showState and
 * is passed to the recent line-item conversion.
 */
class ProjectsPresenter @Inject constructor(
  private val projectRepository: ProjectRepository,
  private val mobileConfigProvider: MobileConfigProvider,
  private val authenticatedSharedPrefs: AuthenticatedSharedPrefs,
  analytics: JiraUserEventTracker,
  @Io private val ioScheduler: Scheduler,
  @Main private val mainScheduler: Scheduler,
  internal val account: Account
) : AuthenticatedPresenter<ProjectsPresenter.ProjectMvpView>() {

  /**
   * Exposed as a var overriding the base presenter's tracker; OpenItemAction also reads it through
   * the presenter.
   */
  override var analytics: JiraUserEventTracker = analytics

  /**
   * Screen-level state handed to the view with the instance name. LOADING_SEARCH covers a running
   * search, NO_SEARCH_RESULTS a search with no projects or boards, the two no-project states are
   * chosen from project templates, and NORMAL follows content.
   */
  enum class ProjectState {
    NORMAL,
    LOADING_SEARCH,
    NO_PROJECTS_WITH_CREATE_PERMISSION,
    NO_PROJECTS_NO_CREATE_PERMISSION,
    NO_SEARCH_RESULTS;
  }

  interface ProjectMvpView : MvpView {
    fun enableSearch(isSearching: Boolean)
    fun showProjects(userProjectsState: UserProjectsState)
    fun showLoading()
    fun hideLoading()
    fun showSyncProgress()
    fun hideSyncProgress()
    fun openProjectDestination(projectId: String)
    fun openBoard(boardDescription: BoardInfo)
    fun openBoardlessProject(projectId: String)
    fun openProjectCreate(forcedOnboarding: Boolean = false)
    fun showState(state: ProjectState, instanceName: String)
    fun showLoadMoreRetry()
  }

  /**
   * Presenter-side search flag, separate from userProjectsState.isSearching. It drives
   * view.enableSearch and back handling, and onAttachView re-applies it to each newly attached
   * view.
   */
  private var isSearching = false

  override fun getMainThreadScheduler(): Scheduler =
    mainScheduler
  override fun getIoThreadScheduler(): Scheduler =
    ioScheduler

  // Unsubscribes the previous subscription whenever a delegated subscription is replaced
  private val replaceSubscription: (KProperty<*>, Subscription, Subscription) -> Unit =
    { _, oldSubscription, _ -> oldSubscription.unsubscribe() }

  /**
   * Assigning the fetch and search subscriptions unsubscribes the one it replaces, so at most
   * one request of each kind is live at a time. Star requests are kept together and each one runs
   * to completion.
   */
  private var fetchAllProjectsSubscription by Delegates.observable(Subscriptions.empty(), replaceSubscription)
  private var fetchRecentAndFavouritesSubscription by Delegates.observable(Subscriptions.empty(), replaceSubscription)
  /**
   * Collects every star and unstar subscription; it is cleared only in onDestroy.
   */
  private val favouriteRequestSubs = CompositeSubscription()
  private var setFavouriteSubscriptions by Delegates.observable(Subscriptions.empty()) { _, _, newSubscription: Subscription ->
    favouriteRequestSubs.add(newSubscription)
  }
  private var searchSubscription by Delegates.observable(Subscriptions.empty(), replaceSubscription)
  /**
   * Holds the pair of local favourite and recent observers. It is cleared before each restart so
   * repeated starts do not stack, and again in onDestroy.
   */
  private val localFavouritesAndRecentsSubs = CompositeSubscription()

  /**
   * Favourites and recents are stored without section headers; displayProjects adds headers and
   * removes duplicates only in the copy it sends to the view.
   */
  private var userProjectsState = UserProjectsState()

  init {
    // Runs once per presenter instance, at construction, before any view is attached.
    subscribeToForcedCreateProjectOnboarding()
  }

  override fun onAttachView(view: ProjectMvpView, fromConfigChange: Boolean) {
    super.onAttachView(view, fromConfigChange)
    // A fresh attach starts a network fetch of recents and favourites. A reattach after a
    // configuration change only re-renders the held state, without a new request.
    if (!fromConfigChange) fetchFavouriteAndRecentProjects()
    else displayProjects() // restore state
    enableSearch(isSearching)
  }

  override fun onViewVisible() {
    super.onViewVisible()
    changeProductTracking(ProductFamily.DEFAULT)
  }

  override fun onDestroy() {
    super.onDestroy()
    analytics.clearApdexTracking(ApdexEvent.ViewProjects)
    // Replace-style subscriptions are unsubscribed directly, while the composites are cleared,
    // which unsubscribes everything they hold.
    searchSubscription.unsubscribe()
    localFavouritesAndRecentsSubs.clear()
    fetchAllProjectsSubscription.unsubscribe()
    fetchRecentAndFavouritesSubscription.unsubscribe()
    setFavouriteSubscriptions.unsubscribe()
    favouriteRequestSubs.clear()
  }

  fun trackScreen() {
    analytics.trackScreen(AnalyticsScreenTypes.Projects)
  }

  /**
   * Handles a click on the global Create Project button.
   */
  fun onProjectCreateClicked() {
    analytics.trackEvent("project.create.open")
    trackProjectCreateClicked("globalProjectCreate")
    // Opened with the default forcedOnboarding of false, unlike the onboarding check in
    // subscribeToForcedCreateProjectOnboarding.
    view.openProjectCreate()
  }

  /**
   * Handles a click on the Create Project button in the empty state.
   */
  fun onProjectCreateEmptyStateClicked() {
    analytics.trackEvent("project.create.open.empty")
    trackProjectCreateClicked("emptyStateProjectCreate")
    view.openProjectCreate()
  }

  fun onFavouriteIconSelected(selectableProjectState: SelectableProjectState) {
    // Applies the new star state to the held items before the request, which also cancels any
    // in-flight all-projects and recents fetch.
    updateProjectFavouriteState(selectableProjectState.projectId, selectableProjectState.isSelected)

    // Each star or unstar request runs to completion, along with its success and error handling,
    // even when another one starts.
    setFavouriteSubscriptions = if (selectableProjectState.isSelected) {
      projectRepository.markProjectAsFavourite(selectableProjectState.projectId)
        .withDefaultBindings(this)
        .doOnError { error ->
          updateProjectFavouriteState(selectableProjectState.projectId, !selectableProjectState.isSelected)
          analytics.trackStarProjectFailed(error)
          refreshProjects()
        }
        .onErrorComplete()
        .subscribe {
          analytics.trackStarProject()
          // After a successful change both lists are reloaded: all projects come from the server
          // from offset 0 without the pull-to-refresh spinner, and recents and favourites are
          // fetched again.
          getAllProjects(loadMore = false, forceRefresh = true, hidePullToRefreshLoading = true)
          fetchFavouriteAndRecentProjects()
        }
    } else {
      projectRepository.clearFavouriteProject(selectableProjectState.projectId)
        .withDefaultBindings(this)
        .doOnError { error ->
          updateProjectFavouriteState(selectableProjectState.projectId, !selectableProjectState.isSelected)
          analytics.trackUnStarProjectFailed(error)
          refreshProjects()
        }
        .onErrorComplete()
        .subscribe {
          analytics.trackUnstarProject()
          getAllProjects(loadMore = false, forceRefresh = true, hidePullToRefreshLoading = true)
          fetchFavouriteAndRecentProjects()
        }
    }
  }

  fun onItemClicked(contentItem: ProjectsLineItem.ContentItem) {
    // Only the first board is used; with none, the item is handled as boardless.
    val board = contentItem.boards.firstOrNull()

    val (projectCentricSelection, _) = when (contentItem) {
      is ProjectsLineItem.ContentItem.ProjectItem -> {
        // Location is "search" only when search mode is on and results exist. For example, a
        // favourite project clicked in search mode with no results is reported as "favourite".
        val isSearchContext = userProjectsState.searchResults.isNotEmpty() && isSearching
        val isFavouriteContext = contentItem.project.isFavourite

        val location = when {
          isSearchContext -> "search"
          isFavouriteContext -> "favourite"
          else -> "recent"
        }

        analytics.trackUIEvent(
          AnalyticsScreenTypes.Projects,
          AnalyticAction.Clicked(AnalyticSubject.PROJECT),
          subjectId = location
        )

        // projectId is set only when there is no board, so the saved selection names exactly one
        // of the two.
        ProjectCentricSelection(board, projectId = if (board == null) contentItem.project.id else null) to "project.board.open"
      }
      is ProjectsLineItem.ContentItem.UserItem -> {
        // User-centric items carry only their board; projectId stays null.
        ProjectCentricSelection(board, projectId = null) to "project.personalboard.open"
      }
      is ProjectsLineItem.ContentItem.AllProjectItem -> {
        analytics.trackUIEvent(
          AnalyticsScreenTypes.Projects,
          AnalyticAction.Clicked(AnalyticSubject.PROJECT),
          subjectId = "all"
        )

        // All-projects items open their project destination directly and return early, so no board
        // tracking starts and no selection is saved.
        view.openProjectDestination(contentItem.project.id)
        return
      }
    }
    board?.let { analytics.startApdexTracking(ApdexEvent.ViewBoard) }

    // Navigation runs in the completion callback, after the selection has been saved. Without a
    // board, contentItem.id is opened as a boardless project.
    projectRepository.saveLatestProjectCentricSelection(projectCentricSelection)
      .withDefaultBindings(this)
      .subscribeWithNoErrorHandling {
        if (board != null) {
          view.openBoard(board)
        } else {
          view.openBoardlessProject(contentItem.id)
        }
      }
  }

  fun onTabSelected() {
    // Starts the projects Apdex measurement, which onContentShown stops and onDestroy clears.
    analytics.startApdexTracking(ApdexEvent.ViewProjects)
    fetchFavouriteAndRecentProjects()
  }

  fun onSearchOpenRequested() {
    // Only enters search mode; userProjectsState.isSearching is set later by searchProjects when a
    // query runs.
    isSearching = true
    view.enableSearch(isSearching)
  }

  /**
   * Returns true when back is consumed by leaving search mode, and false to let the caller handle
   * it. The normal state is restored only when all projects are already loaded.
   */
  fun onRequestNavBack(): Boolean =
    if (isSearching) {
      disableSearch()
      if (userProjectsState.projects.isNotEmpty()) showState(ProjectState.NORMAL)
      true
    } else {
      false
    }

  fun onRequestNavUp() {
    disableSearch()
    if (userProjectsState.projects.isNotEmpty()) showState(ProjectState.NORMAL)
  }

  fun search(query: String, showLoading: Boolean) {
    // An empty query cancels any running search by assigning an empty subscription, but it neither
    // leaves search mode nor clears searchResults. When no all-projects items are held, it also
    // starts the local observers and loads the first page.
    if (query.isEmpty()) {
      searchSubscription = Subscriptions.empty()
      if (userProjectsState.projects.isNullOrEmpty()) {
        startObservingLocalRecentsAndFavourites(showLoading = showLoading)
        getAllProjects(loadMore = false, forceRefresh = false, hidePullToRefreshLoading = false)
      } else {
        Subscriptions.empty()
      }
    } else {
      // Each new query replaces the previous search, so only the latest query's results are
      // delivered.
      searchSubscription = searchProjects(query)
    }
  }

  fun onContentShown() {
    analytics.stopApdexTracking(ApdexEvent.ViewProjects)
  }

  fun fetchAllProjects(loadMore: Boolean, forceRefresh: Boolean = false) {
    // Public entry point that never hides the pull-to-refresh progress.
    getAllProjects(loadMore, forceRefresh, false)
  }

  fun fetchFavouriteAndRecentProjects() {
    // Replacing this subscription cancels a previous fetch. The success callback only tracks
    // analytics; the recents and favourites in the state are set by the local observers and by
    // star changes.
    fetchRecentAndFavouritesSubscription = projectRepository.fetchRecentProjectsAndUserCentricBoards()
      .withDefaultBindings(this)
      .subscribe({
        analytics.trackViewedRecentProjects()
      }, { error ->
        view.showError(error)
        analytics.trackViewedRecentProjectsFailed(error)
        analytics.trackEvent("project.recents.failure")
        Sawyer.unsafe.d("ProjectsPresenter", error, "The project store recent projects fetch terminated with an error")
      })
  }

  private fun updateProjectFavouriteState(projectId: String, isFavourite: Boolean) {
    // Cancels in-flight all-projects and recents fetches so an earlier response cannot render over
    // the optimistic change.
    fetchAllProjectsSubscription.unsubscribe()
    fetchRecentAndFavouritesSubscription.unsubscribe()

    // If the project is in none of the three sections, nothing changes.
    val favouriteSectionItem = findAndStarProject(projectId, isFavourite) ?: return

    setState {
      copy(
        favouriteProjects = userProjectsState.favouriteProjects.toMutableList().apply {
          // Example: starring a project found only in recents adds that recent item to favourites,
          // and displayProjects then hides it from the recents section.
          if (isFavourite) add(favouriteSectionItem) else remove(favouriteSectionItem)
        }
      )
    }
  }

  /**
   * Mutates matching items in place in favourites, recents and all projects, notifying each
   * through onFavouriteChanged. It returns the first match in that order, and non-content items
   * such as headers give null through the safe cast.
   */
  private fun findAndStarProject(projectId: String, isStarred: Boolean): ProjectsLineItem.ContentItem? {
    val favouriteSectionItem = userProjectsState.favouriteProjects.firstOrNull {
      it.id == projectId
    } as? ProjectsLineItem.ContentItem

    favouriteSectionItem?.let {
      it.isFavourite = isStarred
      it.onFavouriteChanged()
    }

    val recentSectionItem = userProjectsState.recentProjects.firstOrNull {
      it.id == projectId
    } as? ProjectsLineItem.ContentItem

    recentSectionItem?.let {
      it.isFavourite = isStarred
      it.onFavouriteChanged()
    }

    val allProjectsSectionItem = userProjectsState.projects.firstOrNull {
      it.id == projectId
    } as? ProjectsLineItem.ContentItem

    allProjectsSectionItem?.let {
      it.isFavourite = isStarred
      it.onFavouriteChanged()
    }

    return favouriteSectionItem ?: recentSectionItem ?: allProjectsSectionItem
  }

  private fun refreshProjects() {
    // Renders an empty state and then the previous one. The view therefore receives the prior
    // lists after an empty call, rather than a state equal to the last one it got, even though
    // items were changed in place.
    val previousState = userProjectsState
    setState { copy(favouriteProjects = emptyList(), recentProjects = emptyList(), projects = emptyList()) }
    setState { previousState }
  }

  private fun setState(stateChange: UserProjectsState.() -> UserProjectsState) {
    // Every state change goes through here; while detached the new state is only stored.
    userProjectsState = userProjectsState.stateChange()

    // render - this should only attempt to render to the view if there is an active view attached
    if (isAttached) {
      displayProjects()
    }
  }

  private fun displayProjects() {
    // Example: favourites [A] and recents [A, B] reach the view as [favourite header, A] and
    // [recent header, B], while recents of only [A] become an empty list with no header. The
    // stored state itself is not changed.
    val favouritedProjectIds = userProjectsState.favouriteProjects.map { it.id }.toSet()
    view.showProjects(
      userProjectsState.copy(
        favouriteProjects = userProjectsState.favouriteProjects.withHeader(ProjectsLineItem.HeaderItem.FavouriteHeaderItem),
        recentProjects = userProjectsState.recentProjects
          .filterNot { recentItem -> favouritedProjectIds.containsAny { favouriteId -> favouriteId == recentItem.id } }
          .withHeader(ProjectsLineItem.HeaderItem.RecentHeaderItem)
      )
    )
  }

  private fun List<ProjectsLineItem>.withHeader(headerItem: ProjectsLineItem.HeaderItem) = when {
    // Empty sections get no header.
    isEmpty() -> this
    else -> listOf(headerItem) + this
  }

  private fun trackProjectCreateClicked(subjectId: String) {
    analytics.trackUIEvent(
      screen = AnalyticsScreenTypes.Projects,
      action = AnalyticAction.Clicked(AnalyticSubject.PROJECT_CREATE),
      attributes = mapOf("namespaces" to "projects"),
      subjectId = subjectId
    )
  }

  private fun disableSearch() {
    // Leaves search mode in the flag, the state and the view, dropping held search results.
    isSearching = false
    setState { copy(searchResults = emptyList(), isSearching = false) }
    view.enableSearch(isSearching)
  }

  /**
   * Fetch all the projects the user has access to.
   *
   * ***Note this does not fetch recent projects***
   *
   * @param loadMore whether the call is due to this presenter requesting a new page
   * @param forceRefresh pass {@code true} to force a call to the server and bypass the local store
   * @param hidePullToRefreshLoading pass {@code true} to hide the swipe to refresh progress view
   */
  private fun getAllProjects(
    loadMore: Boolean,
    forceRefresh: Boolean,
    hidePullToRefreshLoading: Boolean
  ) {
    val currentStartAt = when {
      // Loading more continues from currentAllProjectSize of the held items; any other call
      // restarts at 0 and later replaces the list.
      loadMore -> userProjectsState.projects.currentAllProjectSize()
      else -> 0
    }
    // The sync flag is set only for first-page loads; a load-more request is marked with
    // isLoadMoreRequest instead.
    setState { copy(isSyncInProgress = !loadMore, isLoading = true, isLoadMoreRequest = loadMore) }
    // Assigning here cancels any pending all-projects request, so a first-page reload discards an
    // in-flight load-more.
    fetchAllProjectsSubscription = projectRepository.fetchAllUserProjects(currentStartAt, ALL_PROJECTS_PAGE_SIZE, forceRefresh)
      .withDefaultBindings(this)
      .withLoadingState(this) {
        // Sync progress is shown only for forced refreshes that do not ask to hide it; the star
        // handlers pass true to hide it.
        if (forceRefresh && !hidePullToRefreshLoading) {
          view.showSyncProgress()
        }
      }
      .subscribe({
        view.hideSyncProgress()
        analytics.trackViewedAllProjects()
        handleAllProjectsContent(it, loadMore)
      }, {
        view.hideSyncProgress()
        analytics.trackViewedAllProjectsFailed(it)
        // A failed load-more shows a retry affordance instead of a general error, and the projects
        // already held are kept.
        if (loadMore) {
          view.showLoadMoreRetry()
        } else {
          view.showError(it)
        }
        setState { copy(isSyncInProgress = false, isLoading = false) }
      })
  }

  private fun handleAllProjectsContent(projectResult: UserProjectsResult, isLoadingNextPage: Boolean) {
    val lineItems = projectResult.asAllProjectLineItems(isLoadingNextPage)
    // Example: a first page converted to 20 items with isLast false sets those 20 and hasMorePages
    // true. The next page is appended and, if it is the last, sets hasMorePages false.
    setState {
      copy(
        projects = if (isLoadingNextPage) projects + lineItems else lineItems,
        hasMorePages = !projectResult.isLast,
        isLoading = false,
        isSyncInProgress = false
      )
    }
  }

  private fun startObservingLocalRecentsAndFavourites(showLoading: Boolean) {
    localFavouritesAndRecentsSubs.clear()
    localFavouritesAndRecentsSubs.addAll(
      startObservingFavouriteProjects(),
      startObservingRecentProjects(showLoading)
    )
  }

  /**
   * Observes the locally stored recent projects and user-centric boards. When there are none,
   * the available project templates decide which empty state is shown.
   */
  private fun startObservingRecentProjects(showLoading: Boolean): Subscription {
    // Both local observers set the sync flag; it is reset only when recent content arrives as
    // RecentProjects.
    setState { copy(isSyncInProgress = true) }

    // Each stored value is mapped to a screen state, and stream errors become a final Lce.Error
    // emission, so the subscriber below needs no error callback.
    val recentProjectsAndBoards = projectRepository.recentProjectsAndUserCentricBoards()
      .flatMap { it.asRecentProjectsState() }
      .onErrorReturn { Lce.Error(it) }

    // Lce.Loading is emitted first only when showLoading is true, which shows the spinner.
    return recentProjectsAndBoards
      .startWithLoadingIfNeeded(showLoading)
      .withDefaultBindings(this)
      .subscribe {
        // Uninitialized is ignored. An error hides the spinner and is only tracked, leaving the
        // previous state on screen.
        when (it) {
          is Lce.Loading -> view.showLoading()
          is Lce.Content -> handleRecentProjectContent(projectsState = it.value)
          is Lce.Error -> {
            view.hideLoading()
            analytics.trackViewedRecentProjectsFailed(it.cause)
          }
          Lce.Uninitialized -> Unit
        }
      }
  }

  private fun handleRecentProjectContent(projectsState: ProjectsState) {
    view.hideLoading()
    // Only RecentProjects stores line items; the two no-project outcomes switch the screen state
    // and leave recentProjects unchanged.
    if (projectsState is ProjectsState.RecentProjects) {
      val recentItems = projectsState.projectsAndUserCentricBoards.asRecentLineItems(account)
      showState(ProjectState.NORMAL)
      setState { copy(recentProjects = recentItems, isSyncInProgress = false) }
    } else if (projectsState == ProjectsState.NoCreatePermission) {
      showState(ProjectState.NO_PROJECTS_NO_CREATE_PERMISSION)
    } else if (projectsState == ProjectsState.WithCreatePermission) {
      showState(ProjectState.NO_PROJECTS_WITH_CREATE_PERMISSION)
    }
  }

  /**
   * Chooses what the recents area shows from one stored value; only the case without projects asks
   * the repository for project templates.
   */
  private fun ProjectsAndUserCentricBoards.asRecentProjectsState(): Observable<Lce<ProjectsState>> {
    // Whether any of the projects carries a lastAccessed value
    val hasLastAccessedRecent = projects.any { it.lastAccessed != null }

    val emptyRecents = ProjectsAndUserCentricBoards()
    // Example: projects with at least one lastAccessed are shown as they are, and projects with
    // none show an empty recents list. No projects, even with user-centric boards, falls through
    // to the template check.
    return when {
      hasLastAccessedRecent &&
        (projects.isNotEmpty() || userCentricBoards.isNotEmpty()) -> {
        Observable.just(Lce.Content(ProjectsState.RecentProjects(this)))
      }
      !hasLastAccessedRecent && projects.isNotEmpty() -> {
        Observable.just(Lce.Content(ProjectsState.RecentProjects(emptyRecents)))
      }
      else -> {
        projectRepository.getProjectTemplates()
          .flatMapObservable<Lce<ProjectsState>> { projectCreateInfo: ProjectCreateInfo ->
            val state = when {
              // When filterMobileOnlyProjectTemplates leaves no templates, the empty state without
              // create permission is chosen.
              projectCreateInfo.projectTemplates.filterMobileOnlyProjectTemplates().isEmpty() -> {
                ProjectsState.NoCreatePermission
              }
              else -> ProjectsState.WithCreatePermission
            }
            Observable.just(Lce.Content(state))
          }
      }
    }
  }

  /**
   * The three outcomes of asRecentProjectsState, each mapped to a screen state in
   * handleRecentProjectContent.
   */
  sealed class ProjectsState {
    data class RecentProjects(val projectsAndUserCentricBoards: ProjectsAndUserCentricBoards) : ProjectsState()
    object NoCreatePermission : ProjectsState()
    object WithCreatePermission : ProjectsState()
  }

  private fun startObservingFavouriteProjects(): Subscription {
    setState { copy(isSyncInProgress = true) }
    // Reads favourites from the same local stream as the recents observer. Failures are only
    // tracked, keeping the favourites already held.
    return projectRepository.recentProjectsAndUserCentricBoards()
      .withDefaultBindings(this)
      .subscribe({
        analytics.trackViewedFavouritesProjects()
        val favouriteItems = it.favouriteProjects.asFavouriteLineItems()
        setState { copy(favouriteProjects = favouriteItems) }
      }, { error ->
        analytics.trackViewedFavouriteProjectsFailed(error)
      })
  }

  private fun searchProjects(query: String): Subscription {
    // Marks the state as searching before the request; the presenter's own isSearching flag is not
    // touched here.
    setState { copy(isSearching = true) }

    // The search result is wrapped in Lce, with errors turned into Lce.Error. It always starts
    // with Lce.Loading, so LOADING_SEARCH appears at once.
    return projectRepository.search(query)
      .toObservable()
      .map<Lce<ProjectsAndUserCentricBoards>> { Lce.Content(it.data) }
      .onErrorReturn { Lce.Error(it) }
      .startWithLoadingIfNeeded(showLoading = true)
      .withDefaultBindings(this)
      .subscribe {
        when (it) {
          is Lce.Loading -> showState(ProjectState.LOADING_SEARCH)
          is Lce.Content -> {
            analytics.trackViewedProjectsSearch()
            handleSearchProjectsContent(it)
          }
          is Lce.Error -> {
            analytics.trackViewedProjectsSearchFailed(it.cause)
            analytics.trackEvent("project.search.failure")
            // On failure the screen returns to normal and results are cleared, but the view stays
            // in search mode because only the state flag is reset.
            showState(ProjectState.NORMAL)
            setState { copy(searchResults = emptyList(), isSearching = false) }
          }
          Lce.Uninitialized -> Unit
        }
      }
  }

  private fun handleSearchProjectsContent(projectsAndUserCentricBoardsLce: Lce.Content<ProjectsAndUserCentricBoards>) {
    val value = projectsAndUserCentricBoardsLce.value
    // A response with no projects and no user-centric boards shows NO_SEARCH_RESULTS and leaves
    // earlier searchResults in place.
    if (value.projects.isEmpty() && value.userCentricBoards.isEmpty()) {
      showState(ProjectState.NO_SEARCH_RESULTS)
    } else {
      showState(ProjectState.NORMAL)
      // Search results are built with the same recent line-item conversion as the recents section.
      setState { copy(searchResults = value.asRecentLineItems(account)) }
    }
  }

  private fun enableSearch(enable: Boolean) {
    isSearching = enable
    view.enableSearch(isSearching)
  }

  private fun showState(state: ProjectState) {
    view.showState(state, account.instanceName)
  }

  /**
   * Pairs the mobile config with the onboarding-seen flag so both are checked together.
   */
  private data class ForcedCreateProjectOnboarding(
    val config: Config,
    val hasSeenCreateProjectOnboarding: Boolean
  )

  /**
   * Upon viewing the projects screen, if the user has no projects and we haven't already shown them the
   * create project onboarding, we show it immediately.
   */
  fun subscribeToForcedCreateProjectOnboarding() {
    /**
     * first() takes only the first combination, so the check runs at most once per presenter. The
     * preference read is deferred until subscription, and a missing value counts as not seen.
     */
    Observable.combineLatest(
      mobileConfigProvider.getConfig(ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED),
      Observable.defer {
        Observable.just(
          authenticatedSharedPrefs.get(AuthenticatedSharedPrefs.createProjectOnboardingSeenKey)
            ?: false
        )
      },
      { config, hasSeenCreateProjectOnboarding ->
        ForcedCreateProjectOnboarding(config, hasSeenCreateProjectOnboarding)
      }
    )
      .first()
      .withDefaultBindings(this)
      .subscribeWithNoErrorHandling {
        val (config, hasSeenCreateProjectOnboarding) = it
        if (config.projects == 0L && !hasSeenCreateProjectOnboarding) {
          view.openProjectCreate(true)
        }
      }
  }

  /**
   * Prepends Lce.Loading only when asked, so callers control whether a spinner or search-loading
   * state appears first.
   */
  private fun <T> Observable<Lce<T>>.startWithLoadingIfNeeded(showLoading: Boolean) =
    if (showLoading) startWith(Lce.Loading) else this
}
