/*
 * Shows the projects screen. It inflates a layout styled for tablet landscape or the default, sets
 * up a toolbar with search, create and account actions, adds pull-to-refresh, and shows a list of
 * projects with empty-state and progress views. User actions go to ProjectsPresenter, and the
 * presenter calls back through the ProjectMvpView methods to change visibility and content.
 * Project data is handed on to ProjectsTabPresenter. While the view is attached to a window, one
 * subscription turns the search field's text into debounced presenter.search calls. presenter must
 * be assigned before attachment or any user input.
 */
package com.atlassian.android.jira.core.features.project.presentation

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewProjectsBinding
import com.atlassian.android.jira.core.app.databinding.ViewToolbarSearchComponentsBinding
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Computation
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.android.views.applyColorsFromTheme
import com.atlassian.android.jira.core.common.internal.util.rx.observable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * The only constructor is Dagger's assisted one, without the standard View constructor signatures,
 * so the lint check for them is suppressed and instances come from Factory.
 */
@SuppressLint("ViewConstructor")
class ProjectsView @AssistedInject constructor(
    @Debounce private val debounceMillis: Long,
    private val errorDelegate: ErrorDelegate,
    @Main private val mainScheduler: Scheduler,
    @Computation private val computationScheduler: Scheduler,
    private val profileActionProviderFactory: ProfileActionProvider.Factory,
    @Assisted activity: FragmentActivity,
    @Assisted attrs: AttributeSet?,
    @Assisted defStyleAttr: Int
) : CoordinatorLayout(activity, attrs, defStyleAttr), ProjectsPresenter.ProjectMvpView,
    RecyclerView.OnChildAttachStateChangeListener,
    Toolbar.OnMenuItemClickListener,
    BackNavigationManager {

    /**
     * Assigned once in init, from an inflater whose theme depends on the device and orientation.
     */
    private val binding: ViewProjectsBinding

    /**
     * Dagger generates the implementation. attrs and defStyleAttr have defaults, so callers
     * usually pass only the activity.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            activity: FragmentActivity,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
        ): ProjectsView
    }

    /**
     * Holds at most the one live query subscription. It is cleared on both attach and detach.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Declared above init so the delegate exists when init reads it for the empty-state button
     * padding.
     */
    private val buttonHorizontalPadding: Int by dimenInPxFor(R.dimen.button_horizontal_padding)

    init {
        // A tablet in landscape gets the tablet style, but a dual-screen device keeps the default
        // style even when it reports as a tablet.
        val isTabletLandscape =
            resources.getBoolean(R.bool.is_tablet) &&
                !context.packageManager.isDualScreenDevice() &&
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val customStyle = if (isTabletLandscape) {
            R.style.ProjectsViewTabletLandscapeStyle
        } else {
            R.style.ProjectsViewStyle
        }
        // The cloned inflater applies the chosen style only to the inflated children; the view's
        // own context stays unchanged.
        val inflater = LayoutInflater.from(context).cloneInContext(ContextThemeWrapper(context, customStyle))
        binding = ViewProjectsBinding.inflate(inflater, this)
        binding.toolbar.inflateMenu(R.menu.project_menu)
        val accountMenu = binding.toolbar.menu.findItem(R.id.project_account)
        val fragmentManager = activity.supportFragmentManager
        // The account item's action provider is built with the activity's fragment manager, which
        // is why the factory takes a FragmentActivity rather than a plain Context.
        MenuItemCompat.setActionProvider(accountMenu, profileActionProviderFactory.create(context, fragmentManager))
        binding.toolbar.title = stringFor(R.string.projects_label).value
        binding.toolbar.setOnMenuItemClickListener(this)
        // searchComponentsBinding is a getter over binding, so it is usable here only because
        // binding was assigned above.
        searchComponentsBinding.searchEt.setHint(R.string.projects_search_hint)
        (binding.projectsRv.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        // The search row stays hidden until enableSearch(true) shows it.
        searchComponentsBinding.searchComponentsLl.visibility = View.GONE
        binding.projectsViewSrl.applyColorsFromTheme()
        // A pull-to-refresh reloads both sections; the full list is asked of the site again.
        binding.projectsViewSrl.setOnRefreshListener {
            // The lambda reads presenter when a refresh fires, not now, so the lateinit only has
            // to be set before the first pull.
            presenter.fetchFavouriteAndRecentProjects()
            presenter.fetchAllProjects(loadMore = false, forceRefresh = true)
        }
        binding.projectsEmptyStateCreateBtn.setOnClickListener { presenter.onProjectCreateEmptyStateClicked() }
        // Only the left and right padding are replaced; the top and bottom padding from the layout
        // are kept.
        binding.projectsEmptyStateCreateBtn.setPadding(
            buttonHorizontalPadding, binding.projectsEmptyStateCreateBtn.paddingTop,
            buttonHorizontalPadding, binding.projectsEmptyStateCreateBtn.paddingBottom
        )
    }

    /**
     * This must be set before the view is attached. Attaching subscribes querySubscription, which
     * can call presenter.search with the current text straight away.
     */
    internal lateinit var presenter: ProjectsPresenter

    /**
     * Receives every project list that the presenter hands to showProjects.
     */
    lateinit var viewPresenter: ProjectsTabPresenter

    /**
     * When this is null, the selection callbacks only hide the keyboard and nothing opens.
     */
    internal var listener: ProjectsFragment.SelectBoardListener? = null

    internal var delegate: Delegate? = null

    private val searchComponentsBinding: ViewToolbarSearchComponentsBinding
        get() = binding.toolbarSearchComponents

    /**
     * Clearing first means that repeated attaches never stack search subscriptions. Each attach
     * builds a fresh one from the getter, so its first query gets showLoading = true again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscriptions.clear()
        subscriptions += querySubscription
    }

    /**
     * Clearing on detach stops further search calls. The debounced stream also ends on its own
     * when the search field detaches.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    override fun showProjects(userProjectsState: UserProjectsState) {
        viewPresenter.showProjects(userProjectsState)
    }

    override fun showLoadMoreRetry() {
        delegate?.showLoadMoreRetry()
    }

    override fun showSyncProgress() {
        // Drives the pull-to-refresh spinner directly, so it can be shown for presenter-started
        // syncs as well as for user pulls.
        binding.projectsViewSrl.isRefreshing = true
    }

    override fun hideSyncProgress() {
        binding.projectsViewSrl.isRefreshing = false
    }

    /**
     * Each state selects a set of views to show. For example, LOADING_SEARCH shows the list and
     * the horizontal bar; NO_SEARCH_RESULTS hides the list and shows the empty view without the
     * create button; a state not named here hides both the list and the empty view.
     */
    override fun showState(state: ProjectsPresenter.ProjectState, instanceName: String) {
        // we reuse this single view for all the empty state views
        val showEmptyScreen = state == ProjectsPresenter.ProjectState.NO_PROJECTS_WITH_CREATE_PERMISSION ||
            state == ProjectsPresenter.ProjectState.NO_PROJECTS_NO_CREATE_PERMISSION ||
            state == ProjectsPresenter.ProjectState.NO_SEARCH_RESULTS
        ViewUtils.visibleIf(showEmptyScreen, binding.projectsEmptyStateV)
        ViewUtils.visibleIf(
            state == ProjectsPresenter.ProjectState.NO_PROJECTS_WITH_CREATE_PERMISSION,
            binding.projectsEmptyStateCreateBtn
        )

        ViewUtils.visibleIf(
            state == ProjectsPresenter.ProjectState.NORMAL ||
                state == ProjectsPresenter.ProjectState.LOADING_SEARCH,
            binding.projectsRv
        )
        // INVISIBLE, unlike GONE, keeps the bar's space in the layout when it is hidden.
        binding.progressBarView.horizontalProgressBar.visibility =
            if (state == ProjectsPresenter.ProjectState.LOADING_SEARCH) View.VISIBLE
            else View.INVISIBLE

        // The two no-projects branches differ only in the body text, and their heading is
        // formatted with instanceName. The no-results branch passes resource ids directly and
        // ignores instanceName. Any other state leaves the empty view's last content in place, but
        // the view is hidden above.
        when (state) {
            ProjectsPresenter.ProjectState.NO_PROJECTS_WITH_CREATE_PERMISSION -> binding.projectsEmptyStateV.bind(
                image = com.atlassian.android.jira.core.R.drawable.jira_projects_empty,
                heading = resources.getString(
                    com.atlassian.android.jira.core.R.string.projects_no_projects_heading,
                    instanceName
                ),
                body = resources.getString(com.atlassian.android.jira.core.R.string.projects_no_projects_with_create_permission_body)
            )
            ProjectsPresenter.ProjectState.NO_PROJECTS_NO_CREATE_PERMISSION -> binding.projectsEmptyStateV.bind(
                image = com.atlassian.android.jira.core.R.drawable.jira_projects_empty,
                heading = resources.getString(
                    com.atlassian.android.jira.core.R.string.projects_no_projects_heading,
                    instanceName
                ),
                body = resources.getString(com.atlassian.android.jira.core.R.string.projects_no_projects_no_create_permission_body)
            )
            ProjectsPresenter.ProjectState.NO_SEARCH_RESULTS -> binding.projectsEmptyStateV.bind(
                image = com.atlassian.android.jira.core.R.drawable.jira_ic_empty_search_no_results,
                heading = com.atlassian.android.jira.core.R.string.search_empty_state_heading,
                body = com.atlassian.android.jira.core.R.string.search_empty_state_body
            )
            else -> Unit
        }
    }

    override fun openBoard(boardDescription: BoardInfo) {
        // The keyboard is hidden before the listener navigates away, so it does not stay open over
        // the next screen.
        searchComponentsBinding.searchEt.hideSoftKeyboard()
        listener?.onBoardSelected(boardDescription)
    }

    override fun openBoardlessProject(projectId: String) {
        searchComponentsBinding.searchEt.hideSoftKeyboard()
        listener?.onBoardlessProjectSelected(projectId)
    }

    override fun openProjectDestination(projectId: String) {
        searchComponentsBinding.searchEt.hideSoftKeyboard()
        listener?.onProjectDestinationSelected(projectId)
    }

    /**
     * If no delegate is set, the request is dropped.
     */
    override fun openProjectCreate(forcedOnboarding: Boolean) {
        delegate?.openCreateProject(forcedOnboarding)
    }

    override fun showLoading() {
        binding.projectsRv.visibility = View.GONE
        binding.loadingPb.visibility = View.VISIBLE
    }

    /**
     * Content becoming visible is reported to the presenter here and also from onTabSelected.
     */
    override fun hideLoading() {
        binding.projectsRv.visibility = View.VISIBLE
        binding.loadingPb.visibility = View.GONE
        presenter.onContentShown()
    }

    /**
     * Clearing the listeners lets a recycled item that is off screen hold no presenter references.
     * Children that are not ProjectItemView are ignored.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        val projectItemView = view as? ProjectItemView
        projectItemView?.apply {
            onClickListener = null
            favouriteIconClickListener = null
        }
    }

    /**
     * Listeners are attached again each time an item comes on screen, bound to the presenter's
     * methods.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        val projectItemView = view as? ProjectItemView
        projectItemView?.apply {
            onClickListener = presenter::onItemClicked
            favouriteIconClickListener = presenter::onFavouriteIconSelected
        }
    }

    override fun showError(error: Throwable, requestCode: Int, action: () -> Unit) {
        errorDelegate.handleError(error)
    }

    /**
     * Leaving search mode empties the text. That change reaches querySubscription as a debounced
     * "" query, and distinctUntilChanged drops it if "" was already the last query sent.
     */
    override fun enableSearch(isSearching: Boolean) {
        ViewUtils.visibleIf(isSearching, searchComponentsBinding.searchComponentsLl)
        if (isSearching) {
            binding.toolbar.setNavigationIcon(R.drawable.jira_ic_up)
            binding.toolbar.setNavigationOnClickListener { presenter.onRequestNavUp() }
            binding.toolbar.menu.findItem(R.id.project_search_action)?.isVisible = false
            binding.toolbar.menu.findItem(R.id.project_create_action)?.isVisible = false
            searchComponentsBinding.searchEt.requestFocus()
            searchComponentsBinding.searchEt.showSoftKeyboard()
        } else {
            binding.toolbar.navigationIcon = null
            binding.toolbar.menu.findItem(R.id.project_search_action)?.isVisible = true
            binding.toolbar.menu.findItem(R.id.project_create_action)?.isVisible = true
            searchComponentsBinding.searchEt.clearFocus()
            searchComponentsBinding.searchEt.setText("")
            searchComponentsBinding.searchEt.hideSoftKeyboard()
        }
    }

    /**
     * Only the search and create ids report handled. The account item and any other id return
     * false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val isHandled = when (item.itemId) {
            R.id.project_search_action -> {
                presenter.onSearchOpenRequested()
                true
            }
            R.id.project_create_action -> {
                presenter.onProjectCreateClicked()
                true
            }
            else -> false
        }
        return isHandled
    }

    fun onTabSelected() {
        // loadingPb visibility serves as the loading flag. While the first load is still showing,
        // the report is left to hideLoading.
        if (binding.loadingPb.visibility != View.VISIBLE) {
            presenter.onContentShown()
        }
    }

    override fun handleBackPress(): Boolean {
        // The presenter's answer says whether the back press was used, for example to close
        // search.
        return presenter.onRequestNavBack()
    }

    fun setAvatar(drawable: Drawable) {
        // The account item stays hidden until an avatar is supplied. findItem is assumed to find
        // it, because run is called without a null check.
        binding.toolbar.menu.findItem(R.id.project_account).run {
            isVisible = true
            icon = drawable
        }
    }

    /**
     * Each read builds a new stream, with its own isFirstLoad flag. Only the first query, the text
     * present at subscribe time, is sent with showLoading = true.
     */
    private val querySubscription: Subscription
        get() {
            val isFirstLoad = AtomicBoolean(true)
            val initialValue = Observable.just(searchComponentsBinding.searchEt.text.toString())
            // Debouncing runs on the computation scheduler, and results come back on the main
            // scheduler before they reach the presenter. For example, if "a" then "ab" are typed
            // within debounceMillis of each other, only "ab" is sent.
            val afterInitial: Observable<String> = RxTextView.afterTextChangeEvents(searchComponentsBinding.searchEt)
                .debounce(debounceMillis, TimeUnit.MILLISECONDS, computationScheduler)
                .observeOn(mainScheduler)
                .takeUntil(RxView.detaches(searchComponentsBinding.searchEt))
                .switchMap { Observable.just(it.editable().toString()) }

            // The current text goes first, then later edits. distinctUntilChanged stops a repeat
            // of the same text, such as an edit restoring the initial value, from triggering a
            // second search.
            return initialValue.concatWith(afterInitial)
                .distinctUntilChanged()
                .subscribeWithNoErrorHandling { query ->
                    presenter.search(query = query, showLoading = isFirstLoad.getAndSet(false))
                }
        }
}
