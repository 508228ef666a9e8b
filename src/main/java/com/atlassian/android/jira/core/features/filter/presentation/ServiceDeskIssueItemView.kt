/*
 * Turns one issue into a list row. The constructor inflates the item layout into this view, makes
 * it full width and wrap height, and sets the row background. bind then fills the type icon,
 * summary, key, assignee avatar, status, one SLA readout and the major-incident marker from the
 * issue's fields, and hides the avatar, status, SLA and updates views when their data is missing.
 * A click is passed to clickListener with the bound issue and whether its update count is
 * positive.
 */
package com.atlassian.android.jira.core.features.filter.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewIssueItemBinding
import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.formatDuration
import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.getIcon
import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.status
import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.getTextColor
import com.atlassian.android.jira.core.features.issue.common.field.servicedesk.isOnGoing
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.jira.feature.issue.common.data.isMajorIncidentField
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.bindStatus
import com.atlassian.android.jira.core.common.internal.util.`object`.isNotNullOrEmpty
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView

class ServiceDeskIssueItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context.asMaterial3(), attrs, defStyleAttr) {


    /**
     * Inflating with this view as parent attaches the layout's children directly to the row.
     */
    private val binding = ViewIssueItemBinding.inflate(layoutInflater, this)
    /**
     * Read when a click happens, not when bind runs, so assigning it later still takes effect.
     */
    var clickListener: ((issue: Issue, hasUpdates: Boolean, view: View) -> Unit)? = null

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        setBackgroundResource(R.drawable.jira_bg_issue_item)
    }

    fun bind(issue: Issue, numberOfUpdates: Int) {

        // Each bind replaces the previous listener, so a reused row reports the latest issue. The
        // flag is numberOfUpdates > 0, so 3 gives true and 0 gives false.
        setOnClickListener {
            clickListener?.invoke(issue, numberOfUpdates > 0, it)
        }

        // Built from the issue id, so each row gets its own transition name, which shared-element
        // transitions need.
        transitionName =
            context.getString(com.atlassian.jira.feature.issue.R.string.issue_item_transition_name, issue.id)

        // The load only happens when the issue has an issue type whose icon is non-null.
        issue.getNullableFieldContent(IssueFieldId.ISSUE_TYPE, IssueType::class.java)?.icon
            ?.let { icon ->
                binding.icon.load(ImageModel.URL(icon))
            }

        bindUpdatesCount(numberOfUpdates)

        binding.summary.text = issue.getNullableFieldContent(IssueFieldId.SUMMARY, String::class.java).orEmpty()
        binding.key.text = issue.key

        val assignee = issue.getNullableFieldContent(IssueFieldId.ASSIGNEE, User::class.java)
        // This is a plain let rather than ?.let, so a null assignee still runs the block, reaches
        // the else branch and hides the avatar.
        assignee
            ?.profilePicture
            .let {
                if (it.isNotNullOrEmpty()) {
                    binding.assigneeAvatarView.apply {
                        visibility = View.VISIBLE

                        setUserAvatar(
                            it,
                            com.atlassian.jira.infrastructure.ui.R.drawable.m3_ic_user_avatar_default
                        )

                        // The content description is set only when the assignee has a name.
                        assignee?.name
                            ?.let { name ->
                                contentDescription = context.getString(
                                    R.string.issue_assignee_icon_content_description_name,
                                    name
                                )
                            }
                    }
                } else {
                    binding.assigneeAvatarView.visibility = View.GONE
                }
            }

        issue.getMandatoryFieldContent(KnownType.Status).let {

            binding.status.bindStatus(it)
            // bindStatus runs even for a null status, but the view is shown only when the status
            // has a non-null name.
            binding.status.visibility = if (it?.name == null) View.GONE else View.VISIBLE

        }

        // Non-null only when exactly one service desk custom field is found. With none or several,
        // both SLA views are hidden.
        val serviceDeskCustomFields = issue.onlyServiceDeskCustomFields()
        if (serviceDeskCustomFields != null) {

            val slaStatus = serviceDeskCustomFields.status
            // Exactly one SLA view is shown. While the SLA is ongoing, the remaining time appears
            // as coloured text, and otherwise only the status icon appears.
            val isOnGoing = slaStatus.isOnGoing()

            binding.sla.visibility = if (isOnGoing) View.VISIBLE else View.GONE
            binding.slaIcon.visibility = if (!isOnGoing) View.VISIBLE else View.GONE

            if (isOnGoing) {
                // The ongoing branch requires currentCycle. If it is null, the !! throws.
                binding.sla.text = formatDuration(
                    serviceDeskCustomFields.currentCycle!!.remainingTime.millis)
                binding.sla.setTextColor(
                    slaStatus.getTextColor(context)
                )
            } else {
                binding.slaIcon.setImageDrawable(
                    slaStatus.getIcon(context)
                )
            }
        } else {
            binding.sla.visibility = View.GONE
            binding.slaIcon.visibility = View.GONE
        }

        with(binding.majorIncidentStatusLv) {
            // The when covers both Boolean values, so the marker is always set to either visible
            // or gone.
            visibility = when (issue.isMajorIncidentField()) {
                true -> {
                    View.VISIBLE
                }

                false -> {
                    View.GONE
                }
            }
        }
    }

    /**
     * getQuantityString uses the count twice: once to pick the plural form (1 versus 5) and once
     * as the number formatted into the text.
     */
    private fun bindUpdatesCount(numberOfUpdates: Int) {
        binding.updatesCountLayout.root.visibility =
            if (numberOfUpdates > 0) {
                binding.updatesCountLayout.issueUpdatesTv.text = context.resources.getQuantityString(
                    R.plurals.issue_number_of_updates,
                    numberOfUpdates,
                    numberOfUpdates
                )

                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
