/*
 * Bottom-sheet picker that lists every VersionStatus as a checkable row. The view model owns the
 * selected set. The fragment observes that set and rebuilds all rows from it, and it sends select,
 * unselect and clear-all events back to the view model, whose next emitted set then updates the
 * rows. Rows are inflated from a layout, and their bindings are cached per view by the binding
 * extension.
 */
package com.atlassian.android.jira.core.features.releases.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SubHeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.releases.data.VersionStatus
import com.atlassian.android.jira.core.features.releases.data.title

/**
 * Shows version filter screen
 */
class VersionFilterFragment(private val versionFilterViewModel: VersionFilterViewModel) :
    PickerFragment<View, VersionStatus>() {

    override val searchHint = ""
    override val subHeaderTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null on recreation, for example after a configuration change,
        // so the screen is tracked once per real visit rather than on every rotation.
        if (savedInstanceState == null) {
            trackScreen()
        }
        // The observer is tied to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        versionFilterViewModel.versionPickerState.observeNonNull(this) { selectedVersionStatusSet ->

            // Rebuild the state of every item from the selected set
            updateState(selectedVersionStatusSet)
        }
    }

    private fun trackScreen() = versionFilterViewModel.trackVersionFilterScreen()

    /**
     * This overload takes the set, and ::updateState picks PickerFragment's PickerState overload
     * by parameter type. Rows follow VersionStatus declaration order. For example, a set holding
     * one status marks just that row selected, and an empty set leaves every row unselected.
     */
    private fun updateState(selectedVersionStatusSet: Set<VersionStatus>) {
        PickerState.Items(
            isLoading = false,
            selectableItems = VersionStatus.values()
                .map { SelectableState(it, isSelected = it in selectedVersionStatusSet) }
        ).also(::updateState)
    }

    override fun subHeaderConfiguration(state: PickerState<VersionStatus>) =
        SubHeaderConfiguration.NoSubHeader

    /**
     * requireNotNull throws if the fragment is not attached to a context when the header is built.
     */
    override fun searchHeader(state: PickerState<VersionStatus>): HeaderConfiguration.Title =
        HeaderConfiguration.Title(requireNotNull(context).getString(R.string.version_filter_header))

    /**
     * The view model adds the status to its set. The new set then reaches the rows through the
     * observer in onCreate.
     */
    override fun onItemSelected(item: VersionStatus) {
        versionFilterViewModel.addVersionStatus(item)
    }

    override fun onItemUnselected(item: VersionStatus) {
        versionFilterViewModel.removeVersionStatus(item)
    }

    override fun onSearch(query: String) {
        // no-op
    }

    /**
     * Clearing is left to the view model. Each row's unchecked state then comes from the set it
     * emits next.
     */
    override fun onClearAll() {
        versionFilterViewModel.clearFilter()
    }

    /**
     * The title is a string resource id from the VersionStatus title extension. The binding comes
     * from the view's cached tag, so it is not rebound on every call.
     */
    override fun View.bindView(selectableState: SelectableState<VersionStatus>) {
        binding.apply {
            version.text = this@bindView.resources.getText(selectableState.item.title)
            selectedVersionIv.isChecked = selectableState.isSelected
        }
    }

    /**
     * attachToRoot is false, so the row takes its layout params from the parent but is not
     * attached to it here.
     */
    override fun createView(parent: ViewGroup): View =
        parent.layoutInflater.inflate(R.layout.view_selectable_versions, parent, false)
}
