package com.atlassian.android.jira.core.features.pvs.ui.releases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.VersionEditorFragment
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.releases.ui.ReleasesFragment
import com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui.VersionDetailFragment
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import javax.inject.Inject
import javax.inject.Provider

/**
 * Project info carried in a Bundle; null when it was never set.
 */
var Bundle.projectInfo: ProjectInfo? by ParcelableExtra()

/**
 * A project's releases tab: the releases list, and the details of the chosen version beside it or
 * over it as the device allows. The layout and the navigation between the two are left to the
 * presenter picked for the device, which also builds the child fragments.
 */
class ReleasesTabFragment @Inject constructor(
    val versionDetailFragmentFactory: VersionDetailFragment.Factory,
    val versionEditorFragmentProvider: Provider<VersionEditorFragment>,
    val releasesFragmentFactory: ReleasesFragment.Factory,
) : Fragment(), BackNavigationManager {

    private val presenter: ReleasesTabPresenter by lazy { ReleasesTabPresenter.Factory.newInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores the child fragments through it.
        childFragmentManager.fragmentFactory = presenter
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        presenter.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(OptionMenuHelper())
        presenter.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        childFragmentManager.findFragmentById(R.id.mainContainer)?.onCreateOptionsMenu(menu, inflater)
    }

    override fun handleBackPress(): Boolean = presenter.handleBackPress()

    /**
     * Lets the list's actions into the options menu once the tab's view exists.
     */
    inner class OptionMenuHelper : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onFragmentViewCreated() {
            setHasOptionsMenu(true)
        }
    }

    companion object {
        fun buildArguments(projectInfo: ProjectInfo): Bundle = Bundle().apply { this.projectInfo = projectInfo }
    }
}
