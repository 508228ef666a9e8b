/*
 * Renders one release version as a row in a multi-select picker: the version name as the title, a
 * checked indicator, and a progress tracker of the version's issue status counts. Each call to
 * bind sets the title, then the selection indicator, then the tracker, so a row can be bound again
 * for a different version or selection state. The extension at the bottom copies the issue status
 * counts field by field into a ProgressItem, which the tracker takes.
 */
package com.atlassian.android.jira.core.features.search.versions.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.app.databinding.ViewVersionSearchResultItemBinding
import com.atlassian.android.jira.core.features.releases.domain.IssuesStatusForFixVersion
import com.atlassian.jira.feature.releases.domain.ReleaseVersion
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.data.ProgressItem
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater

@SuppressLint("ViewConstructor")
internal class VersionSearchResultItemView(
    context: Context
) : ConstraintLayout(context) {

    private val binding = ViewVersionSearchResultItemBinding.inflate(getLayoutInflater(), this)
    private val padding by dimenInPxFor(R.dimen.key_line)
    private val smallPadding by dimenInPxFor(R.dimen.key_line_small)
    private var isItemSelected = false

    init {
        // The view is created in code rather than inflated into a parent, so it sets its own
        // layout params: full parent width, height wrapping the content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Start, top and bottom use the small key line and the end uses the full key line, so the
        // indicator sits further from the trailing edge.
        setPaddingRelative(smallPadding, smallPadding, padding, smallPadding)
    }

    fun bind(versionItemState: VersionItemState) {
        binding.mainTitle.text = versionItemState.version.name
        bindSelectedStateConfig(versionItemState)
        bindTracker(versionItemState.version)
    }

    private fun bindSelectedStateConfig(versionItemState: VersionItemState) {
        isItemSelected = versionItemState.isSelected
        // Resource id 0 removes the background.
        setBackgroundResource(0)
        binding.selectedStateIv.isChecked = versionItemState.isSelected
        // Screen readers announce the selection state, so this text has to change whenever
        // isChecked changes.
        binding.selectedStateIv.contentDescription = if (versionItemState.isSelected) {
            context.getString(R.string.multi_select_item_selected_state_selected)
        } else {
            context.getString(R.string.multi_select_item_selected_state_not_selected)
        }
        binding.selectedStateIv.setVisibility(View.VISIBLE)
    }

    private fun bindTracker(version: ReleaseVersion) {
        binding.versionTracker.bind(version.issuesStatusForFixVersion.toProgressItem())
    }
}

/**
 * Passes the done, in-progress, to-do and unmapped counts through unchanged.
 */
private fun IssuesStatusForFixVersion.toProgressItem(): ProgressItem {
    return ProgressItem(
        done = done,
        inProgress = inProgress,
        toDo = toDo,
        unmapped = unmapped
    )
}
