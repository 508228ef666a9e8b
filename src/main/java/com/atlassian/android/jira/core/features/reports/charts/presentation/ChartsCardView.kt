package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.app.databinding.ViewChartsCardBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

/**
 * This card view is shared between the different implementations of charts. Inside of this container
 * there will be different content and visualization based on the chart.
 */
open class ChartsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Allow implementations to access the ViewBinding for this layout
     */
    protected val binding: ViewChartsCardBinding = ViewChartsCardBinding.inflate(layoutInflater, this)

    /**
     * Set here so the card fills the list width even when it is built in code without a parent;
     * ChartsAdapter overwrites the height on each bind.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Sets the progress indicator's visibility to `VISIBLE` or `GONE` depending on whether loading has started
     */
    fun setLoading(loading: Boolean) { binding.chartProgress.isVisible = loading }
}
