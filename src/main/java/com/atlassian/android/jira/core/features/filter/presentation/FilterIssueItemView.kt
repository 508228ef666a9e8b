/*
 * Shows one issue as a list row. bind fills the inflated layout with the issue-type icon, summary,
 * key, an updates badge and one extra date line. It also wires a row click that passes the issue,
 * whether it has updates and the clicked view to clickListener. The listener is read at click
 * time, so it may be set before or after bind. Each bind call rewrites the summary, key, extra
 * line and badge, so a row can be rebound to another issue.
 */
package com.atlassian.android.jira.core.features.filter.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewIssueItemBinding
import com.atlassian.android.jira.core.common.internal.util.`object`.getDateToRender
import com.atlassian.android.jira.core.common.internal.util.`object`.getFormattedTimeSince
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import org.joda.time.DateTime

class FilterIssueItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(asMaterial3(context), attrs, defStyleAttr) {

    private val binding = ViewIssueItemBinding.inflate(getLayoutInflater(), this)

    /**
     * Primary color is used for open issues and secondary for done ones; both are resolved from
     * theme attributes.
     */
    private val regularTextColor by themeAttributeColorFor(android.R.attr.textColorPrimary)
    private val doneTextColor by themeAttributeColorFor(android.R.attr.textColorSecondary)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.jira_bg_issue_item)
    }

    /**
     * The Boolean is true only when the bound numberOfUpdates was above zero.
     */
    var clickListener: ((Issue, Boolean, View) -> Unit)? = null

    fun bind(issue: Issue, numberOfUpdates: Int) {
        setOnClickListener {
            clickListener?.invoke(issue, numberOfUpdates > 0, it)
        }

        // The name is built from the issue id, so it differs per issue and a shared-element
        // transition can match this row.
        transitionName = context.getString(
            com.atlassian.jira.feature.issue.R.string.issue_item_transition_name,
            issue.id
        )

        id = issue.id.hashCode()

        // The icon loads only when both the issue-type field and its icon are non-null.
        issue.getNullableFieldContent(IssueFieldId.ISSUE_TYPE, IssueType::class.java)?.icon?.let {
            binding.icon.load(ImageModel.URL(it))
        }

        bindUpdatesCount(numberOfUpdates)

        // A missing summary shows as empty text.
        binding.summary.text = issue.getNullableFieldContent(IssueFieldId.SUMMARY, String::class.java) ?: ""
        binding.key.text = issue.key
        // The extra line is cleared first, so if the matching date is absent it stays empty and is
        // hidden below.
        binding.extra.text = ""

        val isDone = DisplayStatusCategory.fromIssue(issue) == DisplayStatusCategory.DONE

        // enabledColor receives the done color, so a done issue gets strike-through in the
        // secondary color and any other issue gets plain text in the primary color.
        binding.summary.setStrikeThroughAndColorText(
            enabledColor = doneTextColor,
            disabledColor = regularTextColor,
            isDone
        )

        // A done issue shows how long ago it was resolved, and any other issue shows its due date;
        // if that date field is null, the extra line stays blank.
        when (isDone) {
            true -> issue.getNullableFieldContent(IssueFieldId.RESOLUTION_DATE, DateTime::class.java)?.let {
                binding.extra.text = resources.getString(
                    R.string.filter_extra_done,
                    it.getFormattedTimeSince(context)
                )
            }

            else -> issue.getNullableFieldContent(IssueFieldId.DUE_DATE, DateTime::class.java)?.let {
                binding.extra.text = resources.getString(
                    R.string.filter_extra_due,
                    it.getDateToRender()
                )
            }
        }

        binding.extra.visibility = if (binding.extra.text.isNotEmpty()) VISIBLE else GONE
    }

    /**
     * For example, 3 updates picks the plural form for 3 and formats it with 3; zero or a negative
     * count hides the badge without touching its text.
     */
    private fun bindUpdatesCount(numberOfUpdates: Int) {
        with(binding.updatesCountLayout.root) {
            visibility = if (numberOfUpdates > 0) {
                binding.updatesCountLayout.issueUpdatesTv.text = this@FilterIssueItemView.context.resources.getQuantityString(
                    R.plurals.issue_number_of_updates,
                    numberOfUpdates,
                    numberOfUpdates
                )
                View.VISIBLE
            } else GONE
        }
    }
}
