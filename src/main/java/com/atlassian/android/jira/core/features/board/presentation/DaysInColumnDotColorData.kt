/*
 * Each constant pairs two day-count ranges with three color resources. Only the values are held
 * here; the code that turns a day count into one of the three colors isn't in this enum.
 */
package com.atlassian.android.jira.core.features.board.presentation

import com.atlassian.android.jira.core.features.board.R
import kotlin.ranges.IntRange

internal enum class DaysInColumnDotColorData(
    val firstColorRange: IntRange,
    val secondColorRange: IntRange,
    val firstColor: Int,
    val secondColor: Int,
    val thirdColor: Int
) {
    DOT_ONE(1..1, 2..19, R.color.days_in_column_subdued_grey, R.color.days_in_column_subdued_grey, R.color.days_in_column_red),
    DOT_TWO(2..2, 3..11, R.color.days_in_column_bold_grey, R.color.days_in_column_subdued_grey, R.color.days_in_column_red),
    DOT_THREE(3..4, 5..7, R.color.days_in_column_yellow, R.color.days_in_column_subdued_grey, R.color.days_in_column_red),
    /**
     * Both ranges are 5..5 and all three colors are the same red resource, so any choice among
     * them gives red.
     */
    DOT_FOUR(5..5, 5..5, R.color.days_in_column_red, R.color.days_in_column_red, R.color.days_in_column_red)
}
