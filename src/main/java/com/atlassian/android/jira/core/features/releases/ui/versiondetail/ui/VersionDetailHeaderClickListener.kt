/*
 * Handles a tap on the sticky header. It finds the status category whose localized title equals
 * the header's visible text, toggles that section in the view model, then scrolls so the tapped
 * position sits at the top.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.app.databinding.ViewVersionDetailHeaderBinding

class VersionDetailHeaderClickListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: VersionDetailFragment
) :
    StickyHeaderItemDecoration.StickyHeaderClickListener {

    override fun onHeaderClick(header: View?, position: Int?) {
        val binding = header?.let {
            ViewVersionDetailHeaderBinding.bind(it)
        }
        val headerText = binding?.statusCategory?.text?.toString()

        // A null header leaves headerText null, so nothing matches. Then first() throws
        // NoSuchElementException, and it does the same when no title equals the text.
        val statusCategory = IssueStatusCategory.values()
            .filter { fragment.requireContext().getString(it.title) == headerText }
        fragment.viewModel.onSectionHeaderClicked(statusCategory.first().name)

        // requireNotNull throws IllegalArgumentException for a null position. An offset of 0 puts
        // that row at the top edge.
        layoutManager.scrollToPositionWithOffset(requireNotNull(position), 0)
    }
}
