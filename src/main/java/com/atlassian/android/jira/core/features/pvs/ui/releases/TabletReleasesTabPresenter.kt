/*
 * Runs the releases tab on tablets, with its own layout. A version is normally shown in the split
 * once one is known: the saved selection, else the first selectable version the list reports.
 * Choosing a different version updates the selection and replaces the split, and re-choosing the
 * same one does nothing. Leaving the split is a no-op and back presses are never taken here, so
 * the split stays.
 */
package com.atlassian.android.jira.core.features.pvs.ui.releases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentReleasesTabTabletBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui.VersionDetailFragment

internal class TabletReleasesTabPresenter(fragment: ReleasesTabFragment) : ReleasesTabPresenter(fragment) {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_releases_tab_tablet, container, false)
    }

    override fun createVersionDetailsFragment(): VersionDetailFragment {
        // The tablet turns off the visible initial load and split-screen mode, and styles the
        // detail with the tablet style.
        return fragment.versionDetailFragmentFactory.create(
            isInitialLoadVisible = false,
            isSplitScreen = false,
            splitStyle = R.style.TabletReleasesVersionDetail,
            parentReleasesTab = this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super has already added the list synchronously, so the split can be shown right after.
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentReleasesTabTabletBinding.bind(view)

        // Pads the whole root by the app insets on all four sides.
        binding.root.setOnApplyAppInsetsListener { insets ->
            binding.root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        }

        // Last known saved value or first selectable value
        (viewModel.selectedVersion.value ?: viewModel.firstSelectableVersion.value)?.let(::showSplit)
    }

    override fun showVersionDetails(version: Version) {
        // Skips the rebuild when the version equals the current selection, which would otherwise
        // reset the split's back stack.
        if (viewModel.selectedVersion.value != version) {
            viewModel.selectedVersion.value = version
            showSplit(version)
        }
    }

    override val viewIssueStyle: Int get() {
        return R.style.TabletReleasesViewIssue
    }

    override fun setFirstSelectableVersion(version: Version?) {
        super.setFirstSelectableVersion(version)
        // Auto-selects only when nothing is selected yet. A null version leaves the screen as it
        // is.
        if (viewModel.selectedVersion.value == null) { // Nothing selected yet
            version?.let {
                viewModel.selectedVersion.value = it
                showSplit(it)
            }
        }
    }

    /**
     * Left empty, so navigateUp from the details never closes the split.
     */
    override fun navigateBackFromSplit(splitNavHost: NavHostFragment) {
        // Tablets keep the split shown
    }

    override fun handleBackPress(): Boolean {
        return false // Not handled here
    }
}
