/*
 * Shows one issue in a search result list: its type icon, summary and key. A caller creates the
 * view once and calls bind for each issue. Clicks go to whichever clickListener is set at the
 * moment of the click.
 */
package com.atlassian.android.jira.core.features.search.presentation.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.app.databinding.ViewSearchIssueItemBinding
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.jira.feature.issue.R as CommonR

class IssueSearchIssueItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the item layout with this view as its parent.
     */
    private val binding = ViewSearchIssueItemBinding.inflate(layoutInflater, this)

    /**
     * It is read only when a click happens, so it can be set before or after bind; when it is
     * null, clicks do nothing.
     */
    var clickListener: ((Issue, View) -> Unit)? = null

    init {
        // Full width and content height, with margin-capable params so a parent list can apply
        // spacing.
        layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.jira_bg_issue_item)
    }

    fun bind(issue: Issue) {
        // The icon is loaded only when the issue has an issue type with a non-null icon; otherwise
        // no load is started.
        issue.getNullableFieldContent(IssueFieldId.ISSUE_TYPE, IssueType::class.java)
            ?.icon
            ?.let { binding.icon.load(ImageModel.URL(it)) }

        // A missing summary sets the text to null, which leaves the field blank.
        binding.summary.text = issue.getNullableFieldContent(IssueFieldId.SUMMARY, String::class.java)
        binding.key.text = issue.key
        setOnClickListener { clickListener?.invoke(issue, it) }
        // Built from the issue id, so each bound item gets its own transition name for
        // shared-element animations.
        transitionName = context.getString(CommonR.string.issue_item_transition_name, issue.id)
    }
}
