package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import androidx.annotation.ColorRes

/**
 * Start and end fractions are parts of one grid cell, applied as padding.
 */
@Suppress("LongParameterList")
data class BarData(
    val id: String,
    val size: Int, // In terms of grid cells, not pixels
    @ColorRes val color: Int,
    val startFraction: Float,
    val endFraction: Float,
    val title: String,
    val subTitle: String
)
