package com.atlassian.android.jira.core.features.pvs.ui.backlog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultOwner
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.internal.util.transaction
import com.atlassian.android.jira.core.common.internal.util.transactionNow
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragmentDelegate
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.presentation.CreateIssue
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuesNavControllerImpl
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager

/**
 * A board's backlog tab: the backlog in the main container and the chosen issue in the split
 * container beside it or over it, as the presenter picked for the device lays them out. The tab's
 * arguments are the backlog's own (BacklogFragment.buildArguments) and are handed on to it.
 */
class BacklogTabFragment : Fragment(), BacklogFragmentDelegate, IssuePanelFragmentDelegate,
    IssueNavController.Factory, BackNavigationManager {

    var presenter: BacklogTabPresenter? = null
        private set

    private val viewModel: BacklogTabViewModel by viewModels(OwnerFragmentProducer(this))

    override val fragmentResultOwner: FragmentResultOwner
        get() = childFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both set before super.onCreate, which restores the child fragments through the factory;
        // the factory reads the presenter's issue style for a restored issue panel.
        presenter = BacklogTabPresenter.newInstance(this)
        childFragmentManager.fragmentFactory = BacklogTabFragmentFactory(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        requireNotNull(presenter).onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(OptionMenuHelper())
        requireNotNull(presenter).onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager has already restored the backlog.
        if (childFragmentManager.findFragmentById(R.id.mainContainer) == null) {
            childFragmentManager.transactionNow {
                add(R.id.mainContainer, BacklogFragment::class.java, arguments)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        childFragmentManager.findFragmentById(R.id.mainContainer)?.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        childFragmentManager.findFragmentById(R.id.mainContainer)?.onOptionsItemSelected(item) ?: false

    override fun openIssue(requestKey: String, params: ViewIssueParams) {
        val arguments = IssuePanelFragment.buildArguments(
            params = params,
            homeAs = SplitNavigationIcon(),
            requestKey = requestKey
        )
        childFragmentManager.transaction(OpenIssueAction(arguments))
        viewModel.showIssuePanel()
    }

    override fun createIssue(
        requestKey: String,
        srcScreen: String,
        stackTrace: AnalyticStackTrace,
        params: CreateIssueParameters
    ) {
        val bundle = CreateIssue.toBundle(
            CreateIssue.Arguments(srcScreen, params, null, null, requestKey)
        )
        // Added over the tab with no container, so the backlog and any issue panel stay beneath.
        childFragmentManager.transaction {
            add(CreateIssueFragment::class.java, bundle, CREATE_ISSUE_TAG)
        }
    }

    override fun navigateBackFromSplit() {
        childFragmentManager.findFragmentById(R.id.splitContainer)?.let { splitNavHost ->
            childFragmentManager.transaction(NavigateBackFromSplitAction(splitNavHost))
        }
        viewModel.hideIssuePanel()
    }

    override fun create(fragment: Fragment): IssueNavController =
        IssuesNavControllerImpl(childFragmentManager, fragment, fragmentResultOwner)

    /**
     * Back goes to the screen shown in the split container, which leaves as its up does (an issue tells the tab's
     * list it closed); a screen that does not handle back closes the split container. With none shown it is not
     * handled here.
     */
    override fun handleBackPress(): Boolean {
        val splitNavHost = childFragmentManager.findFragmentById(R.id.splitContainer) ?: return false
        val shown = splitNavHost.childFragmentManager.primaryNavigationFragment as? BackNavigationManager
        if (shown?.handleBackPress() != true) navigateBackFromSplit()
        return true
    }

    /**
     * Lets the backlog's actions into the options menu once the tab's view exists.
     */
    inner class OptionMenuHelper : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onFragmentViewCreated() {
            setHasOptionsMenu(true)
        }
    }

    private companion object {
        const val CREATE_ISSUE_TAG = "CREATE-ISSUE"
    }
}
