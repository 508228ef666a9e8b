/*
 * Immutable set of colors, text sizes, paddings and arrow drawables for drawing a roadmap chart.
 * The factory function of the same name in this package fills it from theme attributes, so its
 * fields match attributes of the RoadmapChartView styleable.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.Px

data class RoadmapChartStyle(
    @ColorInt val headerBackgroundColor: Int,
    @ColorInt val evenRowBackgroundColor: Int,
    @ColorInt val oddRowBackgroundColor: Int,
    @ColorInt val dividerColor: Int,
    @ColorInt val headerTextColor: Int,
    @ColorInt val rowTextColor: Int,
    @ColorInt val barTextColor: Int,
    val headerTextSize: Float,
    val summaryTextSize: Float,
    val timeIntervalTextSize: Float,
    val dividerSize: Float,
    @ColorInt val todayMarkerColor: Int,
    val todayMarkerSize: Float,
    @Px val rowTextHorizontalPadding: Int,
    @Px val rowTextVerticalPadding: Int,
    @Px val rowTextVerticalSpacing: Int,
    @Px val headerHorizontalPadding: Int,
    @Px val headerVerticalPadding: Int,
    @Px val rowVerticalPadding: Int,
    @ColorInt val rowIntervalTextColor: Int,
    val arrowDrawableLeft: Drawable,
    val arrowDrawableRight: Drawable,
    val headerHeight: Int,
    @ColorInt val headerDividerColor: Int,
    val headerDividerSize: Int,
    @ColorInt val selectionColor: Int
)
