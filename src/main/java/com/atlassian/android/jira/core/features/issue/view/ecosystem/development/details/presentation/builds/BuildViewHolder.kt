/*
 * Binds one build row. It sets a status icon chosen from the build state, the build name, and a
 * details line with the build number and the time since the last update. When the build has tests,
 * that line also carries a passed/total count. Tapping the row passes the build to the callback.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds

import androidx.annotation.DrawableRes

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewBuildItemBinding
import com.atlassian.android.jira.core.common.internal.util.`object`.getFormattedTimeSince
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Build
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.BuildState

internal class BuildViewHolder(
    private val binding: ViewBuildItemBinding,
    private val clickListener: (Build) -> Unit
) : BuildItemViewHolder(binding.root) {
    override fun bind(item: BuildLineItem) {
        // This cast throws for a non-build item, so the adapter must route only BuildItem rows
        // here.
        item as BuildLineItem.BuildItem

        val build = item.build

        binding.statusImage.setImageResource(getIconResource(build.state))
        binding.buildTitle.text = build.name
        binding.buildDetails.text = getDetails(build)

        // The listener is reset on each bind so that a recycled row reports its current build.
        itemView.setOnClickListener {
            clickListener(item.build)
        }
    }

    @DrawableRes
    private fun getIconResource(buildState: BuildState): Int {
        // The when is exhaustive over the enum, so adding a BuildState needs a branch here.
        // IN_PROGRESS and PENDING deliberately share the progress icon.
        return when (buildState) {
            BuildState.SUCCESS -> R.drawable.jira_ic_build_created
            BuildState.FAIL -> R.drawable.jira_ic_build_declined
            BuildState.IN_PROGRESS -> R.drawable.jira_ic_build_progress
            BuildState.ROLLED_BACK -> R.drawable.jira_ic_build_rolledback
            BuildState.PENDING -> R.drawable.jira_ic_build_progress
            BuildState.CANCELLED -> R.drawable.jira_ic_build_cancelled
            BuildState.UNKNOWN -> R.drawable.jira_ic_build_unknown
        }
    }

    @Suppress("MagicNumber")
    private fun getDetails(build: Build): String {
        val testSummary = build.testSummary
        // A summary whose totalNumber is 0 is treated like no summary, so a build with no tests
        // never shows a count. With 8 passed of 10, the arguments go in the order 8, 10, build
        // number, then the formatted time.
        return if (testSummary != null && testSummary.totalNumber > 0) {
            itemView.context.getString(
                R.string.dev_info_builds_test_summary_build_number_and_updated,
                testSummary.numberPassed,
                testSummary.totalNumber,
                build.buildNumber,
                build.lastUpdated.getFormattedTimeSince(itemView.context)
            )
        } else {
            itemView.context.getString(
                R.string.dev_info_builds_build_number_and_updated,
                build.buildNumber,
                build.lastUpdated.getFormattedTimeSince(itemView.context)
            )
        }
    }
}
