package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.inflate

/**
 * Card view that displays a Card with a message about wanting more charts support; clicks are passed to [onClickListener].
 */
class WantMoreCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ChartsListItem<ChartsLineItem.WantMoreItem> {

    var onClickListener: (() -> Unit)? = null

    init {
        inflate(R.layout.view_charts_card_wantmore)
        // Set here so the card fills the row width even when added without layout params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(data: ChartsLineItem.WantMoreItem) {
        // The listener is read at click time, so one assigned after bind still runs; when it is
        // null, clicks do nothing.
        setOnClickListener { onClickListener?.invoke() }
    }
}
