/*
 * Builds a fixed loading row for bottom-sheet lists: it inflates view_loading_item into itself,
 * then gives itself full-width, content-height layout params and equal key_line padding on every
 * side.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor

class LoadingItemView(context: Context) : FrameLayout(context) {
    private val padding by dimenFor(R.dimen.key_line)

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_loading_item, this, true)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        setPaddingRelative(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
    }
}
