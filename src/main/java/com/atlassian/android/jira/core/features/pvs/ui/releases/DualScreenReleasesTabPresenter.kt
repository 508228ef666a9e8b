/*
 * Runs the releases tab on a dual-screen device, where version details open in a split container
 * next to the list. The selected version in the view model holds the shared state. In portrait it
 * is watched: a non-null value shows the split and aligns the list to the start, and null hides it
 * and widens the list to full. In landscape the split is shown at once for the selected version or
 * else the first selectable one. Back-from-split clears the selection only in portrait.
 * setFirstSelectableVersion fills in a selection in landscape when none exists yet.
 */
package com.atlassian.android.jira.core.features.pvs.ui.releases

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentReleasesTabDuoBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui.VersionDetailFragment

class DualScreenReleasesTabPresenter(fragment: ReleasesTabFragment) : ReleasesTabPresenter(fragment) {
    /**
     * Returning false leaves every back press to the caller, since this presenter handles none
     * itself.
     */
    override fun handleBackPress(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_releases_tab_duo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class setup runs before the binding and orientation-specific wiring.
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentReleasesTabDuoBinding.bind(view)
        binding.applyAppInsets()
        when (fragment.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // Restores the split from any selection that survived recreation before the
                // observer is attached. With a version it shows the split and marks the container
                // visible. Without one it sets full alignment and hides it.
                val version = viewModel.selectedVersion.value
                val params = binding.mainContainer.layoutParams as? DualScreenFrameLayout.LayoutParams
                binding.splitContainer.isVisible = (version?.let {
                    showSplit(it)
                    true
                } ?: run {
                    params?.alignment = DualScreenFrameLayout.LayoutParams.Alignment.Full
                    false
                })
                // LiveData also sends the current value to a new active observer, so this
                // recomputes visibility and alignment from the same state. For example, null gives
                // a hidden split and a full-width list.
                viewModel.selectedVersion.observe(fragment.viewLifecycleOwner) {
                    val isSplit = it != null
                    binding.splitContainer.isVisible = isSplit
                    val params = binding.mainContainer.layoutParams as? DualScreenFrameLayout.LayoutParams
                    params?.alignment = if (isSplit) {
                        DualScreenFrameLayout.LayoutParams.Alignment.Start
                    } else {
                        DualScreenFrameLayout.LayoutParams.Alignment.Full
                    }
                    // The alignment is changed in place on the existing params, so a new layout
                    // pass is requested for it to take effect.
                    binding.root.requestLayout()
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // note that if we re-create this fragment in split mode, and we previously had selected a version but then
                // navigate back, it will auto launch the split view again.
                val selectVersion = viewModel.selectedVersion.value
                    ?: viewModel.firstSelectableVersion.value
                    ?: return
                // Writing the fallback back makes it the selection, so showVersionDetails with the
                // same version returns early and does not reopen it. If neither value exists, the
                // early return leaves the split empty until setFirstSelectableVersion provides a
                // version.
                viewModel.selectedVersion.value = selectVersion
                showSplit(selectVersion)
            }
        }
    }

    override fun createVersionDetailsFragment(): VersionDetailFragment {
        // Details count as fullscreen only in portrait, where the detail pane takes the split
        // container instead of sitting beside a permanent list.
        val isInFullscreen = fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        return fragment.versionDetailFragmentFactory.create(isInFullscreen, false, 0, this)
    }

    override fun showVersionDetails(version: Version) {
        // Selecting the version already shown does nothing, which avoids reloading the same
        // details.
        if (viewModel.selectedVersion.value == version) return
        viewModel.selectedVersion.value = version
        showSplit(version)
    }

    override fun navigateBackFromSplit(splitNavHost: NavHostFragment) {
        // In landscape the split stays showing the current version, so back from it neither clears
        // the selection nor hides it.
        if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewModel.selectedVersion.value = null
            hideSplit()
        }
    }

    override fun setFirstSelectableVersion(version: Version?) {
        // The first selectable version is always stored, so a later landscape onViewCreated can
        // fall back to it.
        val isLandscape = fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.firstSelectableVersion.value = version
        // It is auto-selected only in landscape and only when nothing is selected, so an existing
        // choice is never overridden.
        if (version != null && isLandscape && viewModel.selectedVersion.value == null) {
            viewModel.selectedVersion.value = version
            showSplit(version)
        }
    }

    private fun FragmentReleasesTabDuoBinding.applyAppInsets() {
        when (fragment.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // The top inset is dropped while the keyboard is up
                root.setOnApplyAppInsetsListener { insetWindow ->
                    root.setPadding(
                        insetWindow.left,
                        if (root.isKeyboardShowing) 0 else insetWindow.top,
                        insetWindow.right,
                        insetWindow.bottom
                    )
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape only the main container takes the insets, as on the board tab.
                mainContainer.setOnApplyAppInsetsListener(mainContainer.updatePadding())
            }
        }
    }
}
