/*
 * Decides where the releases screen puts its filter and create-version actions: an inline bar
 * above the list on tablets that are not dual-screen, or toolbar menu items otherwise.
 * onViewCreated and onCreateOptionsMenu run the same tablet test with opposite outcomes, so only
 * one of the two sets is built. Both sets send clicks to the fragment's onFilterClicked and
 * onCreateVersionClicked. Both also observe the shared isFilterVisible flag and the view model's
 * versionPickerState, using the fragment's view lifecycle, to update visibility and the filter
 * icon or label.
 */
package com.atlassian.android.jira.core.features.releases.ui

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentReleasesBinding
import com.atlassian.android.jira.core.app.databinding.ViewReleasesInlineActionsBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.features.releases.data.VersionStatus
import com.atlassian.android.jira.core.features.releases.data.title

class ReleasesActionsPresenter(private val fragment: ReleasesFragment) {
    /**
     * Starts as true. The menu item and the inline button both observe this flag, and
     * isFilterVisible() hands out the mutable instance so callers can change it.
     */
    private val isFilterVisible = MutableLiveData(true)

    fun isFilterVisible() = isFilterVisible

    fun onViewCreated(view: View) {
        val isTablet = view.resources.getBoolean(R.bool.is_tablet)
        // The inline bar is used only on a tablet that is not dual-screen; onCreateOptionsMenu
        // uses the negation of this test.
        if (isTablet && !view.context.packageManager.isDualScreenDevice()) {
            val binding = FragmentReleasesBinding.bind(view)
            setupInlineActions(binding)
        }
    }

    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)

        // Menu items are inflated only when the inline bar is not used, for example on a phone or
        // a dual-screen tablet.
        if (!(isTablet && !fragment.requireContext().packageManager.isDualScreenDevice())) {
            setupMenuActions(menu, inflater)
        }
    }

    private fun setupMenuActions(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.releases_menu, menu)
        menu.findItem(R.id.releases_filter_action)?.setOnMenuItemClickListener {
            fragment.onFilterClicked()
            true
        }
        menu.findItem(R.id.releases_create_version)?.setOnMenuItemClickListener {
            fragment.onCreateVersionClicked()
            true
        }

        // The icon shows the "on" state when the selection contains Released or Archived, and
        // "off" otherwise. The item is looked up again on each update, and a missing item is
        // ignored.
        fragment.releasesViewModel.versionPickerState.observe(fragment.viewLifecycleOwner) { selectedVersions ->
            val icon = if (selectedVersions.containsAny(listOf(VersionStatus.Released, VersionStatus.Archived))) {
                R.drawable.jira_ic_filter_on
            } else {
                R.drawable.jira_ic_filter_off
            }
            menu.findItem(R.id.releases_filter_action)?.setIcon(icon)
        }
        isFilterVisible.observe(fragment.viewLifecycleOwner) {
            // Comparing with true hides the item when the value is null.
            menu.findItem(R.id.releases_filter_action)?.isVisible = it == true
        }
    }

    private fun setupInlineActions(view: FragmentReleasesBinding) {
        // attachToRoot is true, so the bar is added to contentContainer right away, before the
        // constraints below are applied.
        val actions = ViewReleasesInlineActionsBinding.inflate(
            LayoutInflater.from(view.root.context),
            view.contentContainer,
            true
        )

        // ConstraintSet refers to views by id, so the inflated bar needs a unique id first.
        actions.root.id = View.generateViewId()
        actions.releaseFilter.setOnClickListener { fragment.onFilterClicked() }
        actions.createVersion.setOnClickListener { fragment.onCreateVersionClicked() }

        val set = ConstraintSet()
        // Cloning copies the container's current constraints, so only the connections set below
        // change.
        set.clone(view.contentContainer)

        set.setVerticalBias(actions.root.id, 0f)
        set.setVerticalChainStyle(actions.root.id, ConstraintSet.CHAIN_PACKED)

        set.connect(actions.root.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(actions.root.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(actions.root.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        // The list's top is re-anchored to the bar's bottom so the two do not overlap.
        set.connect(view.releasesRv.id, ConstraintSet.TOP, actions.root.id, ConstraintSet.BOTTOM)

        set.applyTo(view.contentContainer)

        isFilterVisible.observe(fragment.viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the filter button's space in the bar.
            actions.releaseFilter.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
        }
        view.releasesRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val maxElevation =
                fragment.resources.getDimensionPixelSize(R.dimen.toolbar_elevation).toFloat()

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true once the list has scrolled away from its top.
                // The bar then casts a toolbar-height shadow, and it stays flat at the top.
                actions.root.elevation = if (recyclerView.canScrollVertically(-1)) maxElevation else 0f
            }
        })

        fragment.releasesViewModel.versionPickerState.observe(fragment.viewLifecycleOwner) { selectedVersions ->
            if (selectedVersions.isNotEmpty() && !selectedVersions.containsAll(VersionStatus.values().toList())) {
                actions.releaseFilter.text = selectedVersions.joinToString { status -> fragment.getString(status.title) }
            } else {
                actions.releaseFilter.setText(R.string.version_all_statuses)
            }
        }
    }
}
