/*
 * Shows one filter as a search result row: the display name from FilterUtils, an icon chosen by
 * filter type, and a click that passes the bound filter to clickListener.
 */
package com.atlassian.android.jira.core.features.filter.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.view.SearchResultView
import com.atlassian.android.jira.core.features.filter.FilterUtils
import com.atlassian.android.jira.core.features.filter.data.Filter

class FilterSearchResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchResultView<Filter>(context, attrs, defStyleAttr) {

    /**
     * Optional callback for row clicks. It is read when the click happens, so it may be assigned
     * after binding.
     */
    var clickListener: ((Filter) -> Unit)? = null

    init {
        // Rows fill the parent's width and size their height to content.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Sets name and icon, then replaces the view's click listener, so a recycled view always
     * reports the filter it was bound to last.
     */
    override fun onBind(item: Filter, isSelected: Boolean) {
        nameTv.text = FilterUtils.getFilterName(resources, item)

        when (item.type) {
            Filter.Type.ASSIGNED -> iconIv.setImageResource(R.drawable.jira_ic_filters_assigned)
            Filter.Type.REPORTED -> iconIv.setImageResource(R.drawable.jira_ic_filters_reported)
            Filter.Type.VIEWED -> iconIv.setImageResource(R.drawable.jira_ic_filters_viewed)
            Filter.Type.CUSTOM -> iconIv.setImageResource(R.drawable.jira_ic_filters_custom_mine)
            Filter.Type.FAVOURITE -> iconIv.setImageResource(R.drawable.jira_ic_filters_favourite)
            // These listed types and any type not named above all fall back to the same default
            // icon.
            Filter.Type.ALL,
            Filter.Type.OPEN,
            Filter.Type.DONE,
            Filter.Type.CREATED_RECENTLY,
            Filter.Type.RESOLVED_RECENTLY,
            Filter.Type.UPDATED_RECENTLY -> iconIv.setImageResource(R.drawable.jira_ic_filters_default)
            else -> iconIv.setImageResource(R.drawable.jira_ic_filters_default)
        }

        setOnClickListener {
            clickListener?.invoke(item)
        }
    }
}
