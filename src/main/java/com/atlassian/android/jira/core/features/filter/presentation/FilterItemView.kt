/*
 * A row for a filter. bind sets the title through filterUtils, a "created by" subtitle only when
 * the filter has an owner, and a star whose selected state shows favourite status. A row click
 * passes the filter to clickListener. A star click flips the star locally and reports the new
 * state to favouriteIconClickListener. Both listeners are read at click time. Init gives the row
 * and the star their own spoken action labels.
 */
package com.atlassian.android.jira.core.features.filter.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.app.databinding.ViewFilterItemBinding
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.getThemeResourceId
import com.atlassian.android.jira.core.features.filter.list.SelectableFilterState
import com.atlassian.android.jira.core.presentation.utils.accessibility.ActionClickAccessibilityDelegate
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.FilterUtils
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

class FilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewFilterItemBinding.inflate(getLayoutInflater(), this)

    /**
     * These getters just forward to the inflated binding's views.
     */
    private val titleTv: SecureTextView
        get() = binding.titleTv

    private val subtitleTv: SecureTextView
        get() = binding.subtitleTv

    private val starIcon: ImageView
        get() = binding.starIcon

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Accessibility services announce the row's click action with this open-filter label, read
        // from resources through the lambda.
        binding.root.accessibilityDelegate = ActionClickAccessibilityDelegate {
            resources.getString(R.string.action_open_filter)
        }

        starIcon.contentDescription = resources.getString(R.string.content_star_filter)
        starIcon.accessibilityDelegate =
            ActionClickAccessibilityDelegate { resources.getString(R.string.action_toggle) }
    }

    var clickListener: ((BaseFilter) -> Unit)? = null

    var favouriteIconClickListener: ((SelectableFilterState) -> Unit)? = null

    fun bind(filterUtils: FilterUtils, filter: BaseFilter, isFavourite: Boolean) {
        // Each bind resets the background to the theme's selectable background for touch feedback.
        setBackgroundResource(
            context.getThemeResourceId(androidx.appcompat.R.attr.selectableItemBackground)
        )

        titleTv.text = filterUtils.getFilterName(resources, filter)

        // A null owner hides the subtitle, so a reused row never keeps a previous owner line.
        if (filter.owner != null) {
            subtitleTv.visibility = View.VISIBLE
            subtitleTv.text = resources.getString(R.string.filter_created_by, filter.owner)
        } else {
            subtitleTv.visibility = View.GONE
        }

        starIcon.apply {
            visibility = View.VISIBLE
            isSelected = isFavourite
            setOnClickListener {
                // The flip happens before the callback, so the listener gets the new state; for
                // example, an unstarred filter clicked once reports SelectableFilterState(filter,
                // true).
                isSelected = !starIcon.isSelected
                favouriteIconClickListener?.invoke(SelectableFilterState(filter, starIcon.isSelected))
            }
        }

        setOnClickListener {
            clickListener?.invoke(filter)
        }
    }
}
