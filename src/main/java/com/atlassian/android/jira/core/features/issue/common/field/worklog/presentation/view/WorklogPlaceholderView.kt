/*
 * Inflates a placeholder worklog row into this `LinearLayout` and pads it with the same horizontal
 * and vertical dimensions that `WorklogItemView` uses for real entries. The full-width,
 * wrap-height parameters are `RelativeLayout` ones, so they suit a `RelativeLayout` parent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.atlassian.android.jira.core.base.R

internal class WorklogPlaceholderView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The `attachToRoot` argument is true, so the placeholder layout's views become children
        // of this view.
        LayoutInflater.from(context).inflate(R.layout.view_worklog_placeholder_item, this, true)

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.worklog_entry_item_horizontal_padding)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.worklog_entry_item_vertical_padding)
        // These are the padding resources `WorklogItemView` uses, so placeholder and entry rows
        // keep matching insets.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
