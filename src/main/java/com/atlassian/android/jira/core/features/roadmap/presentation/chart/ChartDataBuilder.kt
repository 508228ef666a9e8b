/*
 * Defines how roadmap issues become ChartData within an available width, with callbacks that
 * measure header titles and row text. It also maps issue colour names to bar colour resources.
 * Each colour group lists alternative spellings of one colour, and getBarBgColor returns the
 * resource of the first group that contains the given string.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.graphics.Point
import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap

interface ChartDataBuilder {

    fun build(
        availableWidth: Int,
        header: Header,
        row: Row,
        issues: List<Roadmap.Issue>
    ): ChartData

    interface Header {
        /**
         * Gives the measured size of a header title by writing it into the passed Point instead of
         * returning it.
         */
        fun measure(title: String, size: Point)
    }

    interface Row {
        fun measure(title: String, subTitle: String): Int
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Purple" matches no group and falls through to
         * the default.
         */
        private val PURPLE = arrayOf("PURPLE", "ghx-label-7", "color_7", "purple")
        private val BLUE = arrayOf("BLUE", "ghx-label-10", "color_10", "blue")
        private val GREEN = arrayOf("GREEN", "ghx-label-6", "color_6", "green")
        private val TEAL = arrayOf("TEAL", "ghx-label-11", "color_11", "teal")
        private val YELLOW = arrayOf("YELLOW", "ghx-label-3", "color_3", "yellow")
        private val ORANGE = arrayOf("ORANGE", "ghx-label-9", "color_9", "orange")
        private val GREY = arrayOf("GREY", "ghx-label-12", "color_12", "grey")

        private val DARK_PURPLE = arrayOf("DARK_PURPLE", "ghx-label-8", "color_8", "dark_purple")
        private val DARK_BLUE = arrayOf("DARK_BLUE", "ghx-label-4", "color_4", "dark_blue")
        private val DARK_GREEN = arrayOf("DARK_GREEN", "ghx-label-13", "color_13", "dark_green")
        private val DARK_TEAL = arrayOf("DARK_TEAL", "ghx-label-5", "color_5", "dark_teal")
        private val DARK_YELLOW = arrayOf("DARK_YELLOW", "ghx-label-2", "color_2", "dark_yellow")
        private val DARK_ORANGE = arrayOf("DARK_ORANGE", "ghx-label-14", "color_14", "dark_orange")
        private val DARK_GREY = arrayOf("DARK_GREY", "ghx-label-1", "color_1", "dark_grey")

        /**
         * Light groups map to 200 shades and dark groups to 400 shades, except DARK_GREY, which
         * maps to N700; both orange groups use R resources. Any unknown string returns P200.
         */
        fun getBarBgColor(colorString: String): Int {
            return when (colorString) {
                in PURPLE -> R.color.P200
                in BLUE -> R.color.B200
                in GREEN -> R.color.G200
                in TEAL -> R.color.T200
                in YELLOW -> R.color.Y200
                in ORANGE -> R.color.R200
                in GREY -> R.color.N200
                in DARK_PURPLE -> R.color.P400
                in DARK_BLUE -> R.color.B400
                in DARK_GREEN -> R.color.G400
                in DARK_TEAL -> R.color.T400
                in DARK_YELLOW -> R.color.Y400
                in DARK_ORANGE -> R.color.R400
                in DARK_GREY -> R.color.N700
                else -> R.color.P200 // default purple colour
            }
        }
    }
}
