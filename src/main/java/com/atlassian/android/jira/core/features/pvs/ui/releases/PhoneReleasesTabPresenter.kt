/*
 * Runs the releases tab on phones, where version details appear in a split container that is
 * visible only while a version is selected. The selection lives in the shared view model's
 * selectedVersion, and the view observes it. Picking a version only writes that value, and the
 * observer then opens the split. Leaving the split clears the value, removes the nav host and
 * shows the main screen's navigation again. The back key pops inside the split until the graph's
 * start destination, then leaves the split.
 */
package com.atlassian.android.jira.core.features.pvs.ui.releases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentReleasesTabBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.jira.infrastructure.navigation.getMainScreen
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui.VersionDetailFragment

internal class PhoneReleasesTabPresenter(fragment: ReleasesTabFragment) : ReleasesTabPresenter(fragment) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_releases_tab, container, false)
    }

    override fun createVersionDetailsFragment(): VersionDetailFragment {
        // The phone asks for the initial load to be visible and split-screen mode, with no split
        // style.
        return fragment.versionDetailFragmentFactory.create(
            isInitialLoadVisible = true,
            isSplitScreen = true,
            splitStyle = 0,
            parentReleasesTab = this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentReleasesTabBinding.bind(view)

        // Pads the list container by the app insets given to it.
        binding.mainContainer.setOnApplyAppInsetsListener(binding.mainContainer.updatePadding())

        // Bound to the view lifecycle, so the observer goes away with the view. Because the value
        // is saved state, a selection kept across recreation reopens the split on the first
        // emission.
        viewModel.selectedVersion.observe(fragment.viewLifecycleOwner) { version ->
            binding.splitContainer.isVisible = version != null
            if (version != null) {
                showSplit(version)
            }
        }
    }

    override fun showVersionDetails(version: Version) {
        // Only writes the selection; the observer does the showing, so a new tap and a restored
        // selection take the same path.
        viewModel.selectedVersion.value = version
    }

    override fun navigateBackFromSplit(splitNavHost: NavHostFragment) {
        // Clearing the selection makes the observer hide the split container; hideSplit then drops
        // the nav host and its back stack.
        viewModel.selectedVersion.value = null

        hideSplit()
        // Does nothing when no main screen is found.
        fragment.getMainScreen()?.setNavigationVisibility(isVisible = true)
    }

    override fun handleBackPress(): Boolean {
        val currentSplit = findCurrentSplit()

        // A split counts only while it is still among the tab's child fragments.
        if (currentSplit != null && currentSplit in fragment.childFragmentManager.fragments) {
            val currentDestination = currentSplit.navController.currentDestination
            if (currentDestination?.id == currentSplit.navController.graph.startDestinationId) {
                // At the start of the split there is nothing left to pop, so leave the split
                navigateBackFromSplit(currentSplit)
            } else {
                currentSplit.navController.popBackStack()
            }

            // Any live split consumes the back press; false leaves it to the caller.
            return true
        }

        return false
    }
}
