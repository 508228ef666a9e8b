/*
 * A full-width, horizontal row that inflates its own layout into itself, takes its padding from
 * dimension resources and shows the theme's pressed feedback when tapped.
 */
package com.atlassian.android.jira.core.features.filter.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.getAttribute

class FilterCreateIssueView
constructor(context: Context) : LinearLayoutCompat(context) {

    init {
        // The layout is inflated with attachToRoot set to true, so its children become direct
        // children of this view.
        inflate()
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Both sides share one horizontal padding, while top and bottom have their own dimensions;
        // toInt drops any fraction of a pixel.
        val horizontalPadding = dimenFor(R.dimen.filter_extra_item_horizontal_padding).value.toInt()
        setPadding(
            horizontalPadding,
            dimenFor(R.dimen.filter_extra_item_top_padding).value.toInt(),
            horizontalPadding,
            dimenFor(R.dimen.filter_extra_item_bottom_padding).value.toInt()
        )

        // The theme attribute is resolved to a drawable resource id first, because
        // setBackgroundResource needs a resource id and not an attribute.
        setBackgroundResource(getAttribute(R.attr.selectableItemBackground).value)
        isClickable = true
        isFocusable = true
        orientation = LinearLayoutCompat.HORIZONTAL
    }

    private fun inflate() {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_filter_create_issue, this, true)
    }
}
