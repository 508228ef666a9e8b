/*
 * Holds the logic shared by every device layout of the releases tab. The list sits in
 * mainContainer, and version details sit in a NavHostFragment built from the releases_split graph
 * in splitContainer. The presenter is also the child fragment manager's FragmentFactory, so each
 * child it knows is built with its callbacks wired in, whether it is newly added or restored. It
 * also acts as the list's and the detail's navigation controller. Selection state lives in
 * ReleasesTabViewModel, which is scoped to the tab fragment. Subclasses decide the layout, the
 * detail fragment flags, and how the split is shown and left.
 */
package com.atlassian.android.jira.core.features.pvs.ui.releases

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultOwner
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.common.internal.util.transaction
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreatedListener
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.VersionEditorFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssueDetails
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.jira.feature.issue.presentation.IssuePanelFragmentDelegate
import com.atlassian.jira.infrastructure.ui.HomeAs
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.releases.ReleasesViewModel
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.releases.ui.ReleasesFragment
import com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui.VersionDetailFragment
import com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui.VersionDetailFragmentArgs
import com.atlassian.android.jira.core.features.search.project.data.toBasicProject
import kotlinx.parcelize.Parcelize

private const val RELEASES_VIEW_ISSUE_REQUEST = "releases-view-issue"

@Suppress("LeakingThis")
abstract class ReleasesTabPresenter(
    protected val fragment: ReleasesTabFragment
) : FragmentFactory(),
    VersionDetailFragment.NavController.Factory,
    ReleasesFragment.NavController,
    BackNavigationManager {

    /**
     * Scoped to the tab fragment and created lazily, so it is reached only once the fragment is
     * attached and it outlives configuration changes.
     */
    protected val viewModel by fragment.viewModels<ReleasesTabViewModel>()

    /**
     * Style for issue panels; 0 unless a subclass overrides it.
     */
    protected open val viewIssueStyle: Int
        get() = 0

    /**
     * Lazy, so the view model is not touched until the list first reads it.
     */
    override val displayedVersion: LiveData<Version?> by lazy { viewModel.selectedVersion }

    /**
     * The tab's child fragment manager, so results set by one child reach listeners registered by
     * another.
     */
    private val fragmentResultOwner: FragmentResultOwner
        get() = fragment.childFragmentManager

    /**
     * Only stores the value; subclasses may also act on it.
     */
    override fun setFirstSelectableVersion(version: Version?) {
        viewModel.firstSelectableVersion.value = version
    }

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fm = fragment.childFragmentManager

        // After recreation the restored list is found here and reused rather than added twice.
        val masterFrag = fm.findFragmentById(R.id.mainContainer)
        if (masterFrag == null) {
            fm.transaction {
                // Throws if the tab was not given its arguments through buildArguments.
                val projectInfo = requireNotNull(fragment.arguments?.projectInfo)
                add(R.id.mainContainer, ReleasesFragment::class.java, ReleasesFragment.buildArguments(projectInfo))
            }
            // Runs the add at once, so the list is in place before a subclass's onViewCreated
            // continues.
            fm.executePendingTransactions()
        }
    }

    abstract fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    /**
     * Adding by class routes creation through instantiate, which attaches the listener that
     * refreshes the list. The editor is added with no container and no tag.
     */
    final override fun createVersion() {
        val fm = fragment.childFragmentManager
        val projectInfo = requireNotNull(fragment.arguments?.projectInfo?.toBasicProject())
        fm.transaction {
            add(VersionEditorFragment::class.java, VersionEditorFragment.buildArguments(projectInfo), null)
        }
    }

    /**
     * Ignores the fragment passed in; every detail gets a controller bound to the child fragment
     * manager and the tab's project.
     */
    final override fun create(fragment: VersionDetailFragment): VersionDetailFragment.NavController {
        val fm = this.fragment.childFragmentManager
        val projectInfo = requireNotNull(this.fragment.arguments?.projectInfo)
        return VersionDetailsNavController(fm, projectInfo)
    }

    /**
     * Matches on class name. Unknown names fall back to the default reflective creation.
     */
    final override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            ReleasesFragment::class.java.name -> fragment.releasesFragmentFactory.create(this)
            VersionDetailFragment::class.java.name -> createVersionDetailsFragment()
            IssuePanelFragment::class.java.name -> {
                IssuePanelFragment(
                    viewIssueStyle = viewIssueStyle,
                    delegate = object : IssuePanelFragmentDelegate {
                        override val fragmentResultOwner: FragmentResultOwner =
                            this@ReleasesTabPresenter.fragmentResultOwner

                        // Looks the split up when called rather than when the panel is created, so
                        // it acts on whichever nav host is current.
                        override fun navigateBackFromSplit() {
                            // Pops the split nav host's back stack on behalf of the issue panel
                            val fragment = fragment.childFragmentManager.findFragmentById(R.id.splitContainer)
                            (fragment as? NavHostFragment)?.navController?.popBackStack()
                        }
                    }
                )
            }
            VersionEditorFragment::class.java.name -> {
                val vef = fragment.versionEditorFragmentProvider.get()
                // Runs when a version is saved from the editor: it posts an empty "edit-version"
                // result on the child fragment manager.
                vef.setListener(object : IterableValueCreatedListener {
                    override fun onCreated(value: IssueFieldValue) {
                        with(fragmentResultOwner) { setFragmentResult("edit-version", Bundle()) }
                        // Make the releases list reload so it shows the new version
                        val fragment =
                            fragment.childFragmentManager.findFragmentById(R.id.mainContainer) as? ReleasesFragment
                        if (fragment != null) {
                            // Uses the list fragment's own view model and forces a fresh first
                            // page. The refresh is skipped if mainContainer holds no
                            // ReleasesFragment.
                            ViewModelProvider(fragment).get(ReleasesViewModel::class.java).fetchVersions(
                                loadNextPage = false,
                                forceRefresh = true,
                                initialLoad = false
                            )
                        }
                    }
                })
                vef
            }
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * Lets each layout pass its own loading, split and style flags.
     */
    abstract fun createVersionDetailsFragment(): VersionDetailFragment

    protected fun showSplit(version: Version) {
        val fragmentManager = fragment.childFragmentManager
        val projectInfo = requireNotNull(fragment.arguments?.projectInfo)
        // These arguments become the start arguments of the releases_split graph.
        val args = VersionDetailFragmentArgs(
            projectInfo,
            version
        ).toBundle()
        // Both branches install a fresh nav host. Picking a new version therefore drops whatever
        // the old split had stacked, such as an opened issue.
        val existingSplit = fragmentManager.findFragmentById(R.id.splitContainer)
        if (existingSplit == null) {
            fragmentManager.transaction {
                add(
                    R.id.splitContainer,
                    NavHostFragment.create(R.navigation.releases_split, args)
                )
            }
        } else {
            fragmentManager.transaction {
                replace(
                    R.id.splitContainer,
                    NavHostFragment.create(R.navigation.releases_split, args)
                )
            }
        }
    }

    /**
     * Returns quietly when no split is shown.
     */
    protected fun hideSplit() {
        /*
         Removing the split from its container also discards its back stack.
          */
        val existingSplit = findCurrentSplit() ?: return
        fragment.childFragmentManager.transaction {
            remove(existingSplit)
        }
    }

    /**
     * Null when the container is empty or holds anything other than a NavHostFragment.
     */
    protected fun findCurrentSplit() = fragment.childFragmentManager.findFragmentById(R.id.splitContainer)
        as? NavHostFragment

    protected abstract fun navigateBackFromSplit(splitNavHost: NavHostFragment)

    private inner class VersionDetailsNavController(
        private val fragmentManager: FragmentManager,
        private val projectInfo: ProjectInfo
    ) : VersionDetailFragment.NavController {
        override val fragmentResultOwner: FragmentResultOwner = this@ReleasesTabPresenter.fragmentResultOwner

        // Does nothing without a split. require throws if the container holds something other than
        // a nav host.
        override fun navigateUp() {
            val fragment = fragmentManager.findFragmentById(R.id.splitContainer)
            if (fragment != null) {
                require(fragment is NavHostFragment)
                navigateBackFromSplit(fragment)
            }
        }

        // Opens the editor inside the split for this version. It is a no-op without a split and
        // throws if the project cannot be converted.
        override fun editVersion(version: Version) {
            val fragment = fragmentManager.findFragmentById(R.id.splitContainer)
            (fragment as? NavHostFragment)?.run {
                val args = VersionEditorFragment.buildArguments(requireNotNull(projectInfo.toBasicProject()), version)
                navController.navigate(R.id.editVersion, args)
            }
        }

        // Opens an issue inside the split, carrying Up as the home action and the
        // "releases-view-issue" request key.
        override fun openIssue(params: ViewIssueParams) {
            val fragment = fragmentManager.findFragmentById(R.id.splitContainer)
            (fragment as? NavHostFragment)?.run {
                val navController = navController
                if (navController != null) {
                    val args = IssueDetails.toBundle(
                        IssueDetails.Arguments(
                            params,
                            HomeAs.Up,
                            "releases-view-issue"
                        )
                    )
                    val currentDestination = navController.currentDestination
                    val action = currentDestination?.getAction(R.id.viewIssue)

                    // Navigates only from the versionDetails destination that defines viewIssue,
                    // so a tap from anywhere else in the split is ignored.
                    if (currentDestination?.id == R.id.versionDetails && action != null) {
                        navController.navigate(action.destinationId, args)
                    }
                }
            }
        }
    }

    object Factory {
        /**
         * A tablet that is also dual-screen gets the dual-screen presenter, any other tablet gets
         * the tablet one, and everything else, dual-screen phones included, gets the phone one.
         * Throws if the fragment has no context yet.
         */
        fun newInstance(fragment: ReleasesTabFragment): ReleasesTabPresenter {
            val isTablet = fragment.resources!!.getBoolean(R.bool.is_tablet)
            val isDualScreenDevice = fragment.requireContext().packageManager!!.isDualScreenDevice()
            return when {
                isTablet && isDualScreenDevice -> DualScreenReleasesTabPresenter(fragment)
                isTablet && !isDualScreenDevice -> TabletReleasesTabPresenter(fragment)
                else -> PhoneReleasesTabPresenter(fragment)
            }
        }
    }

    /**
     * A parcelable pair of the selection and the version being displayed.
     */
    @Parcelize
    data class State(
        val selection: Selection?,
        val displayedVersion: Version?
    ) : Parcelable

    /**
     * A version together with a flag for whether the user picked it.
     */
    @Parcelize
    data class Selection(
        val version: Version,
        val isUserSelected: Boolean
    ) : Parcelable
}
