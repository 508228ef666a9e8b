/*
 * Builds a RoadmapChartStyle from the RoadmapChartView styleable, resolving each attribute in turn
 * from the XML attributes, the defStyleAttr theme attribute, the defStyleRes style and then the
 * theme. Every value is read from one TypedArray inside try and copied into the immutable style.
 * The array is recycled in finally, so it is released whether construction returns or throws.
 * JvmName gives Java callers a fixed class name for this top-level function.
 */
@file:JvmName("RoadmapChartStyleKt")

package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleRes
import com.atlassian.android.jira.core.features.roadmap.R.styleable

/**
 * Shares the class name, so Kotlin callers write RoadmapChartStyle(context, attrs, ...) like a
 * constructor. attrs may be null, which leaves only the styles and the theme to supply values.
 */
internal fun RoadmapChartStyle(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int,
    @StyleRes defStyleRes: Int
): RoadmapChartStyle {
    // A value set directly in attrs wins, then the style referenced by defStyleAttr in the theme,
    // then defStyleRes. defStyleRes is consulted only when defStyleAttr is 0 or is not found in
    // the theme.
    val typedArray: TypedArray =
        context.theme.obtainStyledAttributes(attrs, styleable.RoadmapChartView, defStyleAttr, defStyleRes)

    try {
        // A missing color falls back to 0, which as ARGB is fully transparent, so an unset color
        // draws nothing instead of failing.
        @ColorInt val headerBackgroundColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_headerBackgroundColor, 0)
        @ColorInt val evenRowBackgroundColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_evenRowBackgroundColor, 0)
        @ColorInt val oddRowBackgroundColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_oddRowBackgroundColor, 0)
        @ColorInt val dividerColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_dividerColor, 0)
        @ColorInt val headerTextColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_headerTextColor, 0)
        @ColorInt val rowTextColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_rowTextColor, 0)
        @ColorInt val barTextColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_barTextColor, 0)
        // getDimension keeps fractional pixels, scaled from sp or dp by the current display
        // metrics. Unset sizes become 0f.
        val headerTextSize =
            typedArray.getDimension(styleable.RoadmapChartView_roadmap_headerTextSize, 0f)
        val summaryTextSize =
            typedArray.getDimension(styleable.RoadmapChartView_roadmap_summaryTextSize, 0f)
        val timeIntervalTextSize =
            typedArray.getDimension(styleable.RoadmapChartView_roadmap_timeIntervalTextSize, 0f)
        val dividerSize = typedArray.getDimension(styleable.RoadmapChartView_roadmap_dividerSize, 0f)
        @ColorInt val todayMarkerColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_todayMarkerColor, 0)
        val todayMarkerSize =
            typedArray.getDimension(styleable.RoadmapChartView_roadmap_todayMakerSize, 0f)
        // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least one
        // pixel.
        @Px val rowTextHorizontalPadding =
            typedArray.getDimensionPixelSize(styleable.RoadmapChartView_roadmap_rowTextHorizontalPadding, 0)
        @Px val rowTextVerticalPadding =
            typedArray.getDimensionPixelSize(styleable.RoadmapChartView_roadmap_rowTextVerticalPadding, 0)
        @Px val rowTextVerticalSpacing =
            typedArray.getDimensionPixelSize(styleable.RoadmapChartView_roadmap_rowTextVerticalSpacing, 0)
        @Px val headerHorizontalPadding =
            typedArray.getDimensionPixelSize(styleable.RoadmapChartView_roadmap_headerHorizontalPadding, 0)
        @Px val headerVerticalPadding =
            typedArray.getDimensionPixelSize(styleable.RoadmapChartView_roadmap_headerVerticalPadding, 0)
        @Px val rowVerticalPadding =
            typedArray.getDimensionPixelSize(styleable.RoadmapChartView_roadmap_rowVerticalPadding, 0)
        @ColorInt val rowIntervalTextColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_rowIntervalTextColor, 0)
        // Unlike every other attribute here, the arrows have no fallback. A theme missing either
        // drawable makes requireNotNull throw IllegalArgumentException, and the finally block
        // still recycles the array.
        val arrowDrawableLeft =
            requireNotNull(typedArray.getDrawable(styleable.RoadmapChartView_roadmap_arrowDrawableLeft))
        val arrowDrawableRight =
            requireNotNull(typedArray.getDrawable(styleable.RoadmapChartView_roadmap_arrowDrawableRight))
        // An unset header height yields -1, unlike the 0 fallbacks used for every other dimension.
        val headerHeight =
            typedArray.getDimensionPixelSize(styleable.RoadmapChartView_roadmap_headerHeight, -1)
        @ColorInt val headerDividerColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_headerDividerColor, 0)
        val headerDividerSize =
            typedArray.getDimensionPixelSize(styleable.RoadmapChartView_roadmap_headerDividerSize, 0)
        @ColorInt val selectionColor =
            typedArray.getColor(styleable.RoadmapChartView_roadmap_selectionColor, 0)

        // The return happens inside try, and finally runs only after these arguments are
        // evaluated, so all reads finish before recycling.
        return RoadmapChartStyle(
            headerBackgroundColor = headerBackgroundColor,
            evenRowBackgroundColor = evenRowBackgroundColor,
            oddRowBackgroundColor = oddRowBackgroundColor,
            dividerColor = dividerColor,
            headerTextColor = headerTextColor,
            rowTextColor = rowTextColor,
            barTextColor = barTextColor,
            headerTextSize = headerTextSize,
            summaryTextSize = summaryTextSize,
            timeIntervalTextSize = timeIntervalTextSize,
            dividerSize = dividerSize,
            todayMarkerColor = todayMarkerColor,
            todayMarkerSize = todayMarkerSize,
            rowTextHorizontalPadding = rowTextHorizontalPadding,
            rowTextVerticalPadding = rowTextVerticalPadding,
            rowTextVerticalSpacing = rowTextVerticalSpacing,
            headerHorizontalPadding = headerHorizontalPadding,
            headerVerticalPadding = headerVerticalPadding,
            rowVerticalPadding = rowVerticalPadding,
            rowIntervalTextColor = rowIntervalTextColor,
            arrowDrawableLeft = arrowDrawableLeft,
            arrowDrawableRight = arrowDrawableRight,
            headerHeight = headerHeight,
            headerDividerColor = headerDividerColor,
            headerDividerSize = headerDividerSize,
            selectionColor = selectionColor
        )
    } finally {
        // A recycled TypedArray must not be read again, which is why every value is copied into
        // locals first.
        typedArray.recycle()
    }
}
