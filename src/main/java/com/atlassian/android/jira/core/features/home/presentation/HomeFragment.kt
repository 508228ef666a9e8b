/*
 * Hosts the home screen by creating a presenter in onCreateView and feeding it the view model's
 * Lce states: content, error, or loading for anything else. The presenter exists only from
 * onCreateView to onDestroyView. Taps the presenter reports come back through the public open
 * methods. Most of these record an analytics event and then hand navigation to the parent
 * navigation manager. Back presses go first to a profile child fragment, if one is present, and
 * then to the presenter.
 */
package com.atlassian.android.jira.core.features.home.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.QuickAccessContainerType
import com.atlassian.android.jira.core.features.home.domain.QuickAccessTypes
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.profile.PROFILE_TAB_TAG
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * This value determines from how far we should request the new page from the bottom in the recent issues list.
 */
internal const val NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM = 5

/**
 * The home screen: recent issues and quick access, laid out by the presenter that fits the device,
 * with what they open handed to the tab that hosts it.
 */
class HomeFragment @AssistedInject constructor(
    private val viewModelFactory: HomeViewModel.Factory,
    private val homeUiDelegateHelper: HomeUiDelegateHelper,
    private val profileActionProviderFactory: ProfileActionProvider.Factory,
    @Assisted private val parentNavigationManager: HomeTabNavigationManager,
) : Fragment(), BackNavigationManager {

    /**
     * Only the parent navigation manager is supplied at creation; the other constructor arguments
     * are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(parentNavigationManager: HomeTabNavigationManager): HomeFragment
    }

    /**
     * Scoped to this fragment and built on first access by calling the injected factory's create.
     */
    private val viewModel: HomeViewModel by viewModels {
        androidx.lifecycle.viewmodel.viewModelFactory { initializer { viewModelFactory.create() } }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so no presenter holding a destroyed view's
     * binding is kept.
     */
    private var presenter: HomePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The avatar adds the profile among this screen's fragments; the activity's factory builds it.
        childFragmentManager.fragmentFactory = requireActivity().supportFragmentManager.fragmentFactory
        // The factory must be set before super.onCreate, which restores child fragments and needs
        // the factory to build them.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The action provider gets this fragment's child manager, so the profile it opens is found
        // by handleBackPress through PROFILE_TAB_TAG.
        val presenter = HomePresenter.newInstance(
            this,
            viewModel,
            homeUiDelegateHelper,
            profileActionProviderFactory.create(requireContext(), childFragmentManager),
        )
        this.presenter = presenter
        return presenter.onCreateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if onCreateView did not set a presenter.
        val presenter = requireNotNull(presenter)
        presenter.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends delivery at onDestroyView. Each Content emission
        // is displayed and then tracked, so repeated content is tracked each time.
        viewModel.homeScreenState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Lce.Content -> {
                    presenter.displayHomeContent(state.value)
                    viewModel.trackContentShown(state.value)
                }
                is Lce.Error -> presenter.showErrorState()
                else -> presenter.showLoadingState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only the first.
        viewModel.trackScreenResumed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter = null
    }

    override fun handleBackPress(): Boolean =
        (childFragmentManager.findFragmentByTag(PROFILE_TAB_TAG) as? BackNavigationManager)?.handleBackPress()?.takeIf { it }
            ?: presenter?.handleBackPress() ?: false

    fun openCreateIssue() {
        viewModel.trackCreateIssue()
        parentNavigationManager.openCreateIssue()
    }

    /**
     * A filter opens its issues; a board, project or queue opens its project.
     */
    fun openQuickAccessItem(item: Item) {
        // The item's type is compared with each known type string. Any unmatched type, including a
        // missing one, is treated as a project.
        val containerType = when (item.type) {
            QuickAccessTypes.BOARD.type -> QuickAccessContainerType.BOARD
            QuickAccessTypes.QUEUE.type -> QuickAccessContainerType.QUEUE
            QuickAccessTypes.FILTERS.type -> QuickAccessContainerType.FILTER
            else -> QuickAccessContainerType.PROJECT
        }
        // The click is tracked before navigating, for every container type.
        viewModel.trackQuickAccessItemClicked(containerType)
        if (containerType == QuickAccessContainerType.FILTER) {
            // Filters are opened by the item's id, with no project lookup.
            parentNavigationManager.openIssueFilter(item.id)
        } else {
            // Boards, queues and projects all open a board or project. The project key is
            // preferred when present, and otherwise the item id is turned into a Long project id.
            val projectKey = item.attributes?.projectKey
            parentNavigationManager.openBoardOrProject(
                if (projectKey != null) {
                    BoardDescription.ProjectKeyBoard(projectKey)
                } else {
                    BoardDescription.ProjectIdBoard(item.id.toLong())
                },
            )
        }
    }

    fun openIssue(recentIssue: RecentIssues) {
        // The click is tracked before the issue opens. The stack trace is the unknown one, unlike
        // the home screen trace HomeFilterFragment uses.
        viewModel.trackRecentIssuesItemClicked(recentIssue)
        parentNavigationManager.openIssue(
            ViewIssueParams(issueId = recentIssue.issue.issueId.toLong(), stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE),
        )
    }

    fun openSearch() {
        viewModel.trackTrySearchClicked()
        parentNavigationManager.openSearch()
    }

    /**
     * Unlike openSearch, this records no analytics event.
     */
    fun openGlobalSearch() {
        parentNavigationManager.openGlobalSearch()
    }

    fun hideIssue() {
        parentNavigationManager.hideIssue()
    }
}
