/*
 * A bottom-sheet picker for choosing release versions of one VersionType. newInstance stores the
 * type in the arguments. onAttach injects the view model, onCreate reads the type back and starts
 * an initial search, and onViewCreated observes the state stream for that type. Search text, item
 * selection, unselection and clear-all are each forwarded to the view model together with the
 * type. Each emitted state is drawn either as the version list or as an empty state, depending on
 * how many projects are selected.
 */
package com.atlassian.android.jira.core.features.search.versions.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.os.BundleCompat
import com.atlassian.android.jira.core.base.R
import com.atlassian.jira.feature.releases.domain.ReleaseVersion
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

internal class VersionsSearchFragment :
    PickerFragment<VersionSearchResultItemView, ReleaseVersion>() {

    companion object {
        /**
         * Use this factory to create the fragment: onCreate throws if the type argument is
         * missing.
         */
        fun newInstance(versionType: VersionType): VersionsSearchFragment {
            val fragment = VersionsSearchFragment()
            val args = Bundle()
            args.putSerializable(VERSION_TYPE_KEY, versionType)
            fragment.arguments = args
            return fragment
        }

        private const val VERSION_TYPE_KEY = "versionTypeKey"
    }

    @Suppress("LateinitUsage")
    @VisibleForTesting
    @Inject
    lateinit var versionSearchViewModel: VersionSearchViewModel

    override val searchHint by stringFor(R.string.version_filter_search_header)

    override val subHeaderTitle by stringFor(R.string.version_filter_search_subheader)

    @Suppress("LateinitUsage")
    private lateinit var versionType: VersionType

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate, because onCreate already calls
        // versionSearchViewModel.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments outlive fragment recreation, so the type can be read back here on every
        // creation.
        versionType =
            BundleCompat.getSerializable(requireArguments(), VERSION_TYPE_KEY, VersionType::class.java)
                ?: throw IllegalArgumentException("Required value was null.")

        // The empty-query search runs only on first creation. A fragment restored from saved state
        // issues no initial search.
        if (savedInstanceState == null) {
            versionSearchViewModel.versionSearch(query = "", versionType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each picker renders only the state of its own version type.
        when (versionType) {
            VersionType.FIX -> versionSearchViewModel.fixVersionState
            VersionType.AFFECTS -> versionSearchViewModel.affectsVersionState
        }.observeNonNull(
            viewLifecycleOwner,
            ::updateState
        )
    }

    /**
     * Every search includes the type so that it only updates the matching state stream.
     */
    override fun onSearch(query: String) {
        versionSearchViewModel.versionSearch(query, versionType)
    }

    /**
     * Selection changes go through the view model, and the picker redraws from the state it emits,
     * not from local state.
     */
    override fun onItemSelected(item: ReleaseVersion) {
        versionSearchViewModel.addSelectedVersion(item, versionType)
    }

    override fun onItemUnselected(item: ReleaseVersion) {
        versionSearchViewModel.removeSelectedVersion(item, versionType)
    }

    /**
     * Clears only the selections for this fragment's version type.
     */
    override fun onClearAll() {
        versionSearchViewModel.clearVersions(versionType)
    }

    override fun VersionSearchResultItemView.bindView(
        selectableState: SelectableState<ReleaseVersion>
    ) {
        // Changes the picker's generic selectable item into the row's own state type.
        bind(VersionItemState(selectableState.item, selectableState.isSelected))
    }

    override fun createView(parent: ViewGroup): VersionSearchResultItemView {
        // Each row gets the parent's context; the row sets its own layout params.
        return VersionSearchResultItemView(parent.context)
    }

    // Versions are only listed when exactly one project is selected.
    private fun updateState(versionSearchState: VersionSearchState) {
        when {
            versionSearchState.selectedProject.isEmpty() -> bindNoProjectSelected()
            // For example, an empty project list shows the no-project message, two projects show
            // the multiple-projects message, and exactly one project hands the picker state to the
            // base class.
            versionSearchState.selectedProject.size > 1 -> bindMultipleProjectSelected()
            else -> updateState(versionSearchState.versionFilterState.pickerState)
        }
    }

    /**
     * Takes the place of the list with the no-results image and the "no project selected" heading
     * and body.
     */
    private fun bindNoProjectSelected() {
        bind(
            BottomSheetConfiguration(
                emptyState = EmptyStateConfiguration.EmptyState(
                    image = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results,
                    title = getString(R.string.version_search_empty_state_heading),
                    body = getString(R.string.version_search_empty_state_body)
                )
            )
        )
    }

    /**
     * Same layout as the no-project state, but with the multiple-projects heading and body
     * strings.
     */
    private fun bindMultipleProjectSelected() {
        bind(
            BottomSheetConfiguration(
                emptyState = EmptyStateConfiguration.EmptyState(
                    image = com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_empty_search_no_results,
                    title = getString(R.string.version_search_multiple_projects_empty_state_heading),
                    body = getString(R.string.version_search_multiple_projects__empty_state_body)
                )
            )
        )
    }
}
