package com.atlassian.android.jira.core.features.pvs.ui.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultOwner
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment
import com.atlassian.android.jira.core.features.board.presentation.BoardFragmentDelegate
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueNavController
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuesNavControllerImpl
import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragmentArgs
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragmentArgs
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.jira.infrastructure.ui.HomeAs
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stored under the key "selection", the property's name.
 */
private var Bundle.selection by SerializableState<ViewIssueParams>()

// Stores the value in the bundle under the property's name; a value of another type reads as null.
private inline fun <reified T : Serializable> SerializableState() = object : ReadWriteProperty<Bundle, T?> {
    override fun getValue(thisRef: Bundle, property: KProperty<*>): T? =
        thisRef.getSerializable(property.name) as? T

    // Writing null stores null under the key, and later reads return null.
    override fun setValue(thisRef: Bundle, property: KProperty<*>, value: T?) {
        thisRef.putSerializable(property.name, value)
    }
}

/**
 * A board's tab in the project views: the board in the main container, and the issue opened from
 * it in the split container, beside the board or over it as the presenter picked for the device
 * lays them out. Creating and transitioning issues open as dialogs over the tab. The child
 * fragments take the tab in their constructors, so the tab's factory builds them.
 */
class BoardTabFragment : Fragment(),
    BoardFragmentDelegate,
    IssueNavController.Factory,
    IssuePanelFragmentDelegate,
    BackNavigationManager {

    var presenter: BoardTabPresenter? = null
        private set

    private val viewModel: BoardTabViewModel by createViewModelLazy(
        BoardTabViewModel::class,
        ViewModelStoreProducer(SelfOwnerProducer(this)),
        factoryProducer = ViewModelFactoryProducer(SelfOwnerProducer(this), this)
    )

    /**
     * The issue shown in the split container, kept across a recreation of the tab.
     */
    private var selection: ViewIssueParams? = null

    override val fragmentResultOwner: FragmentResultOwner
        get() = childFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = BoardTabPresenter.newInstance(this)
        // Set before super.onCreate, which restores the child fragments through it.
        childFragmentManager.fragmentFactory = BoardTabFragmentFactory(this)
        super.onCreate(savedInstanceState)
        selection = savedInstanceState?.selection
        if (selection != null) {
            viewModel.showIssuePanel()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireNotNull(presenter).onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(OptionMenuHelper())
        requireNotNull(presenter).onViewCreated(view, savedInstanceState)
        // The board is added once; after a recreation the manager restores it.
        if (childFragmentManager.findFragmentById(R.id.mainContainer) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.mainContainer, BoardFragment::class.java, requireArguments())
                .commitNow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.selection = selection
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        childFragmentManager.findFragmentById(R.id.mainContainer)?.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        childFragmentManager.findFragmentById(R.id.mainContainer)?.onOptionsItemSelected(item) ?: false

    override fun openIssue(requestKey: String, params: ViewIssueParams) {
        selection = params
        childFragmentManager.beginTransaction()
            .also(ReplaceSplitContainerWithIssuePanel(IssuePanelFragment.buildArguments(params, HomeAs.Up, requestKey)))
            .commit()
        viewModel.showIssuePanel()
    }

    override fun createIssue(
        requestKey: String,
        srcScreen: String,
        stackTrace: AnalyticStackTrace,
        params: CreateIssueParameters
    ) {
        childFragmentManager.beginTransaction()
            .also(AddCreateIssueFragment(CreateIssueFragmentArgs(srcScreen, params, requestKey).toBundle()))
            .commit()
    }

    override fun transitionIssue(args: TransitionScreenFragmentArgs) {
        childFragmentManager.beginTransaction()
            .also(AddTransitionScreenFragment(args.toBundle()))
            .commit()
    }

    override fun navigateBackFromSplit() {
        selection = null
        childFragmentManager.findFragmentById(R.id.splitContainer)?.let { splitNavHost ->
            childFragmentManager.beginTransaction()
                .also(RemoveSplitNavHost(splitNavHost))
                .commit()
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
     * Lets the board's actions into the options menu once the tab's view exists.
     */
    inner class OptionMenuHelper : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onFragmentViewCreated() {
            setHasOptionsMenu(true)
        }
    }

    companion object {
        /**
         * The board tab's arguments are the board's own: the board and, where the board sits in a
         * project, its project.
         */
        fun newInstance(boardInfo: BoardInfo, projectInfo: ProjectInfo?): BoardTabFragment =
            BoardTabFragment().apply {
                arguments = bundleOf(
                    BoardFragment.BOARD_INFO to boardInfo,
                    BoardFragment.PROJECT_INFO to projectInfo
                )
            }
    }
}
