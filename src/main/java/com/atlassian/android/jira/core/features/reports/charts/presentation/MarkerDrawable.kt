/*
 * Tooltip background whose arrow is a downward triangle centred under the bubble, sized from
 * charts_marker_size.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.graphics.Path
import android.view.View
import androidx.annotation.ColorInt
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.features.discovery.presentation.Tooltip
import com.atlassian.android.jira.core.features.discovery.presentation.TooltipBgDrawable

internal class MarkerDrawable(
    private val view: View,
    @ColorInt
    bgColour: Int
) : TooltipBgDrawable(
    view,
    bgColour,
    Tooltip.Position.TOP_CENTER,
    (view.resources.getDimension(R.dimen.tooltip_max_width).toInt())
) {

    override val tooltipArrow: Path get() {
        val arrowBase = view.dimenFor(R.dimen.charts_marker_size).value
        val tooltipWidth = bounds.width()
        // The arrow's base sits one pixel above the point where the bottom padding begins.
        val top = (bounds.height() - padding) - 1f

        // The width is halved with integer division. With width 200 and base 10, the points are
        // (90, top), (100, top + 10) and (110, top), which gives a triangle 2 × base wide and base
        // deep.
        val xOffset = tooltipWidth / 2 - arrowBase
        val path = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            moveTo(xOffset, top)
            lineTo(xOffset + arrowBase, top + arrowBase)
            lineTo(xOffset + (2 * arrowBase), top)
            close()
        }

        return path
    }
}
