/*
 * Shows an issue's development summary (branches, commits, pull requests, reviews, builds and
 * deployments) as a field view, and sends taps on each row to analytics and then to either a
 * dev-info dialog or a snackbar. initViewingDisplay inflates the layout binding and hands its root
 * to the parent. bindAsViewing then reads the field content, and each bind step shows or hides its
 * own row from the counts. The binding is shared state held between calls, so an init call must
 * come before binding; until then every safe-call update does nothing.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation

import android.view.View
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldDisplayDevelopmentSummaryBinding
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.common.internal.util.android.quantityStringFor
import com.atlassian.android.jira.core.common.internal.util.`object`.getFormattedTimeSince
import com.atlassian.android.jira.core.features.issue.view.trackDevPanelItemClicked
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoFragment
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoTab
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DeploymentEnvironmentSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.OverallBuildSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.PullRequestState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.PullRequestSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.ReviewState
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.ReviewSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation.DevelopmentSummaryFieldContent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation.DevelopmentSummaryItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.ui.components.setLozengeAppearance
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.joda.time.DateTime
import androidx.constraintlayout.widget.Group

/**
 * Field display for the development summary field; the injected fragmentManager hosts the dev-info
 * dialog opened from row taps.
 */
class DevelopmentSummaryDisplay @Inject constructor(
    private val analytics: JiraUserEventTracker,
    private val fragmentManager: FragmentManager
) : FieldDisplay {

    /**
     * Null until initViewingDisplay runs and replaced on each later init call, so the bind steps
     * always write to the most recently inflated layout.
     */
    private var binding: ViewFieldDisplayDevelopmentSummaryBinding? = null

    override fun initViewingDisplay(parent: FieldView) {
        // Inflated without attaching to the parent; the root reaches the parent only through the
        // activeView assignment below.
        binding = ViewFieldDisplayDevelopmentSummaryBinding.inflate(
            parent.layoutInflater,
            parent,
            false
        )

        parent.activeView = binding?.root
    }

    /**
     * The six bind steps each touch only their own row, so their order does not change the result.
     */
    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        val development = field.developmentSummary

        development.bindBranches(parent)
        development.bindCommits(parent)
        development.bindPullRequests(parent)
        development.bindReviews(parent)
        development.bindBuilds(parent)
        development.bindDeployments(parent)
    }

    /**
     * Loading uses the viewing layout as it is, so rows keep their layout-defined visibility until
     * bindAsViewing fills them in.
     */
    override fun initLoadingDisplay(parent: FieldView) {
        initViewingDisplay(parent)
    }

    private val IssueField.developmentSummary: DevelopmentSummaryFieldContent
        get() = getContentAs(DevelopmentSummaryFieldContent::class.java)

    private fun DevelopmentSummaryFieldContent.bindBranches(parent: FieldView) {
        // Alias of the receiver, so the click listener can pass this content on to onItemClicked.
        val content = this

        val branchCount = developmentSummary.branch.overall.count
        // Zero or a negative count hides the row; the click listener is attached only when the row
        // is shown.
        if (branchCount > 0) {
            binding?.branchCountTv?.setOnClickListener {
                onItemClicked(parent, DevelopmentSummaryItem.BRANCHES, content)
            }

            binding?.branchCountTv?.visibility = View.VISIBLE
            // The count is passed twice: once to choose the plural form and once as the format
            // argument, so 1 gives the singular text and 3 the plural text with "3" filled in.
            binding?.branchCountTv?.text = parent
                .quantityStringFor(R.plurals.field_view_branch_count, branchCount, branchCount)
                .value
        } else {
            binding?.branchCountTv?.visibility = View.GONE
        }
    }

    private fun DevelopmentSummaryFieldContent.bindCommits(parent: FieldView) {
        val content = this

        val commitCount: Int = developmentSummary.commits.overall.count
        if (commitCount > 0) {
            // Commits are a constraint Group, so the listener goes on every referenced view and
            // visibility applies to the whole group.
            binding?.commitsViews?.setOnGroupClickListener {
                onItemClicked(parent, DevelopmentSummaryItem.COMMITS, content)
            }
            val lastUpdated: DateTime? = developmentSummary.commits.overall.lastUpdated

            binding?.commitsViews?.visibility = View.VISIBLE
            binding?.commitCountTv?.visibility = View.VISIBLE
            binding?.commitCountTv?.text = parent
                .quantityStringFor(R.plurals.field_view_commit_count, commitCount, commitCount)
                .value

            // A missing timestamp hides only the last-updated label; the count stays visible.
            if (lastUpdated != null) {
                binding?.commitLastUpdatedTv?.visibility = View.VISIBLE
                binding?.commitLastUpdatedTv?.text = lastUpdated.getFormattedTimeSince(parent.context)
            } else {
                binding?.commitLastUpdatedTv?.visibility = View.GONE
            }
        } else {
            binding?.commitsViews?.visibility = View.GONE
        }
    }

    private fun DevelopmentSummaryFieldContent.bindPullRequests(parent: FieldView) {
        val content = this

        val pullRequest: PullRequestSummary = developmentSummary.pullRequest
        // The state count of the overall summary is both the visibility test and the displayed
        // number.
        val openPullRequestCount: Int = pullRequest.overall.stateCount

        if (openPullRequestCount > 0) {
            binding?.pullRequestsViews?.visibility = View.VISIBLE
            binding?.pullRequestsViews?.setOnGroupClickListener {
                onItemClicked(parent, DevelopmentSummaryItem.PULL_REQUESTS, content)
            }

            binding?.pullRequestCountTv?.text = parent
                .quantityStringFor(R.plurals.field_view_pull_request_count, openPullRequestCount, openPullRequestCount)
                .value

            // A null overall state falls back to UNKNOWN, so the lozenge always gets an appearance
            // and a label.
            val pullRequestState = pullRequest.overall.state
                ?: PullRequestState.UNKNOWN

            binding?.pullRequestStatusLozenge?.setLozengeAppearance(pullRequestState.lozengeAppearance)

            binding?.pullRequestStatusLozenge?.text = parent
                .stringFor(pullRequestState.lozengeString)
                .value
        } else {
            binding?.pullRequestsViews?.visibility = View.GONE
        }
    }

    private fun DevelopmentSummaryFieldContent.bindReviews(parent: FieldView) {
        val content = this

        val review: ReviewSummary = developmentSummary.review

        val reviewCount: Int = review.overall.stateCount

        if (reviewCount > 0) {
            binding?.reviewsViews?.visibility = View.VISIBLE
            binding?.reviewsViews?.setOnGroupClickListener {
                onItemClicked(parent, DevelopmentSummaryItem.REVIEWS, content)
            }

            binding?.reviewCountTv?.text = parent
                .quantityStringFor(R.plurals.field_view_review_count, reviewCount, reviewCount)
                .value

            // Lozenge styling and text for reviews are handled by the Chip extension below.
            binding?.reviewStatusLozenge?.bindReviewLozenge(review)
        } else {
            binding?.reviewsViews?.visibility = View.GONE
        }
    }

    /**
     * Resolves the label through the chip's own stringFor rather than the parent field view.
     */
    private fun Chip.bindReviewLozenge(reviews: ReviewSummary) {
        // A null review state falls back to UNKNOWN, the same as for pull requests.
        val reviewState = reviews.overall.state ?: ReviewState.UNKNOWN

        setLozengeAppearance(reviewState.lozengeAppearance)
        text = stringFor(reviewState.lozengeString).value
    }

    private fun DevelopmentSummaryFieldContent.bindBuilds(parent: FieldView) {
        val content = this

        val builds: OverallBuildSummary = developmentSummary.build.overall
        val failedBuilds: Int = builds.failedBuildCount
        val successfullBuilds: Int = builds.successfulBuildCount
        val unknownBuilds: Int = builds.unknownBuildCount

        // Only the first matching branch runs, so failed beats successful, which beats unknown;
        // for example 2 failed and 5 successful shows only "2 failed" with the failed icon.
        when {
            failedBuilds > 0 -> {
                binding?.buildsViews?.visibility = View.VISIBLE
                binding?.buildsViews?.setOnGroupClickListener {
                    onItemClicked(parent, DevelopmentSummaryItem.BUILDS, content)
                }
                binding?.buildCountTv?.text = parent
                    .quantityStringFor(R.plurals.field_view_failed_build_count, failedBuilds, failedBuilds)
                    .value
                binding?.buildStatusIv?.setImageResource(R.drawable.jira_m3_ic_failed)
            }

            successfullBuilds > 0 -> {
                binding?.buildsViews?.visibility = View.VISIBLE
                binding?.buildsViews?.setOnGroupClickListener {
                    onItemClicked(parent, DevelopmentSummaryItem.BUILDS, content)
                }
                binding?.buildCountTv?.text = parent
                    .quantityStringFor(R.plurals.field_view_successful_build_count, successfullBuilds, successfullBuilds)
                    .value
                binding?.buildStatusIv?.setImageResource(R.drawable.jira_m3_ic_success)
            }

            // Builds with an unknown state get no status icon, so the icon view is hidden and only
            // the incomplete-count text shows.
            unknownBuilds > 0 -> {
                binding?.buildsViews?.visibility = View.VISIBLE
                binding?.buildCountTv?.visibility = View.VISIBLE
                binding?.buildStatusIv?.visibility = View.GONE
                binding?.buildsViews?.setOnGroupClickListener {
                    onItemClicked(parent, DevelopmentSummaryItem.BUILDS, content)
                }
                binding?.buildCountTv?.text = parent
                    .quantityStringFor(R.plurals.field_view_incomplete_build_count, unknownBuilds, unknownBuilds)
                    .value
            }

            else -> binding?.buildsViews?.visibility = View.GONE
        }
    }

    private fun DevelopmentSummaryFieldContent.bindDeployments(parent: FieldView) {
        val content = this

        val deploymentEnvironments: DeploymentEnvironmentSummary = developmentSummary.deploymentEnvironment

        // Shown only when there is at least one top environment; an empty list hides the whole
        // group.
        if (deploymentEnvironments.overall.topEnvironments.isNotEmpty()) {
            binding?.deploymentsViews?.visibility = View.VISIBLE
            binding?.deploymentsViews?.setOnGroupClickListener {
                onItemClicked(parent, DevelopmentSummaryItem.DEPLOYMENT_ENVIRONMENTS, content)
            }

            // Titles are joined with the default ", " separator, so environments titled A and B
            // read "A, B".
            binding?.deploymentEnvironmentsTv?.text = deploymentEnvironments
                .overall
                .topEnvironments
                .map { it.title }
                .joinToString()
        } else {
            binding?.deploymentsViews?.visibility = View.GONE
        }
    }

    /**
     * Every tap is tracked first, whatever its outcome. Items with a matching dev-info tab open
     * DevInfoFragment for the issue id on that tab under the "development-info" tag. Items without
     * a tab show a long snackbar instead.
     */
    private fun onItemClicked(
        parent: FieldView,
        item: DevelopmentSummaryItem,
        content: DevelopmentSummaryFieldContent
    ) {
        analytics.trackDevPanelItemClicked(item, content.issue)
        val tab = item.toDevInfoTab()
        if (tab != null) {
            // The fragment is built through a creator lambda, so it is only made when
            // showDialogFragment calls it.
            fragmentManager.showDialogFragment("development-info", fragmentCreator = {
                DevInfoFragment.newInstance(
                    content.issue.id,
                    tab
                )
            })
        } else {
            parent.makeSnackbar(R.string.field_view_development_summary_click_message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Only commits, pull requests, builds and branches have a tab; reviews, deployment
     * environments and any other item map to null and fall through to the snackbar.
     */
    private fun DevelopmentSummaryItem.toDevInfoTab(): DevInfoTab? = when (this) {
        DevelopmentSummaryItem.COMMITS -> DevInfoTab.COMMITS
        DevelopmentSummaryItem.PULL_REQUESTS -> DevInfoTab.PULL_REQUESTS
        DevelopmentSummaryItem.BUILDS -> DevInfoTab.BUILDS
        DevelopmentSummaryItem.BRANCHES -> DevInfoTab.BRANCHES
        else -> null
    }
}

/**
 * A Group is not a view that receives taps, so each view it references is looked up by id from the
 * root view and given the listener. Ids that are not found are skipped, and each call replaces the
 * earlier listeners on those views.
 */
private fun Group.setOnGroupClickListener(listener: (View) -> Unit) {
    this.referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener { view ->
            listener.invoke(view)
        }
    }
}
