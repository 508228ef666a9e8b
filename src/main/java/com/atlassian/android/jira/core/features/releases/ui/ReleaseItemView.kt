/*
 * Renders one release row for a VersionItem: the name, a status lozenge, an optional description,
 * a date line and a progress tracker. bind fills the children from the item's Version, and helper
 * methods choose the date layout and the lozenge colour. The click handler reads clickListener
 * only when the row is tapped.
 */
package com.atlassian.android.jira.core.features.releases.ui

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewReleaseItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.releases.ui.ReleasesLineItem.VersionItem
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView

class ReleaseItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read when the row is tapped, not when it is bound, so it can be set before or after bind; if
     * it is null, taps do nothing.
     */
    var clickListener: ((VersionItem) -> Unit)? = null

    private val binding = ViewReleaseItemBinding.inflate(layoutInflater, this)

    init {
        setBackgroundResource(R.drawable.jira_bg_version)
    }

    fun bind(item: VersionItem) {
        binding.versionNameTv.text = item.versionInfo.name
        binding.releaseStatusTv.text = getVersionStatus(item.versionInfo)
        // The colour comes from matching the label text back to its string resource. For example,
        // an archived version gets the archived label and the DEFAULT appearance.
        binding.releaseStatusTv.appearance = getVersionStatus(item.versionInfo).toLozengeAppearance()
        // Hidden only when description is null; an empty string still shows the view.
        binding.versionDescription.isVisible = item.versionInfo.description != null
        binding.versionDescription.text = item.versionInfo.description
        bindVersionDates(item)
        bindVersionTracker(item)

        setOnClickListener { clickListener?.invoke(item) }
    }

    /**
     * Archived is checked first, so a version that is both archived and released is labelled
     * archived.
     */
    private fun getVersionStatus(versionInfo: Version): String =
        when {
            versionInfo.archived -> context.getString(R.string.archived_version_label)
            versionInfo.released -> context.getString(R.string.released_version_label)
            else -> context.getString(R.string.unreleased_version_label)
        }

    private fun bindVersionDates(item: VersionItem) {
        // A single placeholder is shown only when both dates are missing. If either date exists,
        // both slots are shown, and the missing one gets its own placeholder text.
        if (item.versionInfo.startDate == null && item.versionInfo.releaseDate == null) {
            setViewForEmptyDates()
        } else {
            setViewForStartDate(item)
            setViewForReleaseDate(item)
        }
    }

    private fun setViewForReleaseDate(item: VersionItem) {
        binding.releasedDate.isVisible = true
        binding.separator.isVisible = true

        if (item.versionInfo.releaseDate != null) {
            binding.releasedDate.text = item.versionInfo.releaseDate
        } else {
            binding.releasedDate.text = context.getText(R.string.empty_version_release_date)
        }
    }

    private fun setViewForStartDate(item: VersionItem) {
        binding.startDate.isVisible = true
        binding.separator.isVisible = true

        if (item.versionInfo.startDate != null) {
            binding.startDate.text = item.versionInfo.startDate
        } else {
            binding.startDate.text = context.getText(R.string.empty_version_start_date)
        }
    }

    /**
     * Reuses the start-date view for the combined placeholder and hides the separator and release
     * date, undoing any visibility set by an earlier bind.
     */
    private fun setViewForEmptyDates() {
        binding.startDate.text = context.getText(R.string.empty_version_dates)
        binding.startDate.isVisible = true
        binding.separator.isVisible = false
        binding.releasedDate.isVisible = false
    }

    private fun bindVersionTracker(item: VersionItem) {
        binding.versionTracker.bind(item.versionInfo.issuesStatusForFixVersion.toProgressItem())
    }

    private fun String.toLozengeAppearance(): LozengeView.Appearance =
        when (this) {
            context.getString(R.string.released_version_label) -> LozengeView.Appearance.GREEN
            context.getString(R.string.unreleased_version_label) -> LozengeView.Appearance.BLUE
            context.getString(R.string.archived_version_label) -> LozengeView.Appearance.DEFAULT
            else -> LozengeView.Appearance.DEFAULT
        }
}
