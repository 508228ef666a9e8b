/*
 * Lays out roadmap issues on a chart whose columns are calendar quarters, producing bars, column
 * titles, sizes and a marker for today. build first folds the issues into bar data, a date range
 * and the tallest row height. It then takes columns from a lazily growing sequence of quarter
 * titles until they are wide enough and reach past the data. Quarter indexes counted as year * 4
 * plus quarter are shared by the bars and the columns, so subtracting one from another gives a
 * column offset.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.content.res.Resources
import android.graphics.Point
import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import java.util.Date
import kotlin.sequences.sequence
import org.joda.time.LocalDate
import org.joda.time.Months
import org.joda.time.format.DateTimeFormat

// Used for computing quarters in a chart. Works with strict quarters
// starting at January, April, July and October.
internal class QuarterChartDataBuilder(private val resources: Resources) : ChartDataBuilder {
    /**
     * One candidate column layout: the first and last column quarter starts, their titles, and the
     * widest and tallest title measured so far.
     */
    internal data class TitleAndMetrics(
        val rangeStart: LocalDate,
        val rangeEnd: LocalDate,
        val titles: List<String>,
        val width: Int,
        val height: Int
    )

    /**
     * Result of folding all issues: the earliest and latest dates, including today, each bar keyed
     * by its starting quarter index, and the tallest row height.
     */
    private data class BarDataAndMetrics(
        val rangeStart: LocalDate,
        val rangeEnd: LocalDate,
        val barData: List<Pair<Int, BarData>>,
        val height: Int
    )

    internal enum class Quarter(
        val months: IntRange,
        val number: Int // Used for the column title and the quarter index
    ) {
        Q1(1..3, 1),
        Q2(4..6, 2),
        Q3(7..9, 3),
        Q4(10..12, 4);

        companion object {
            /**
             * Maps a date to its quarter by month, so 2024-05-10 gives Q2.
             */
            fun from(date: LocalDate) = values().first { date.monthOfYear in it.months }

            /**
             * Moves a date to the first day of its quarter, so 2024-05-10 becomes 2024-04-01.
             */
            fun start(date: LocalDate): LocalDate {
                val quarter = from(date)
                return date.let {
                    if (it.monthOfYear != quarter.months.first) {
                        it.withMonthOfYear(quarter.months.first)
                    } else it
                }.let {
                    if (it.dayOfMonth != 1) {
                        it.withDayOfMonth(1)
                    } else it
                }
            }

            /**
             * A running quarter count, so 2024-05-10 gives 2024 * 4 + 2 - 1 = 8097, and
             * consecutive quarters differ by one even across years.
             */
            fun quartersSinceEpoch(date: LocalDate): Int {
                val startDate = start(date)
                val startQuarter = from(startDate)

                return startDate.year * 4 + startQuarter.number - 1
            }

            /**
             * First day of the following quarter; Q4 rolls into January of the next year.
             */
            fun next(date: LocalDate) = when (from(date)) {
                Q1 -> date.withMonthOfYear(Q2.months.first).withDayOfMonth(1)
                Q2 -> date.withMonthOfYear(Q3.months.first).withDayOfMonth(1)
                Q3 -> date.withMonthOfYear(Q4.months.first).withDayOfMonth(1)
                Q4 -> date.withYear(date.year + 1)
                    .withMonthOfYear(Q1.months.first)
                    .withDayOfMonth(1)
            }

            // How far into its quarter a date is, from 0 at the start to 1 at the end
            fun fraction(date: LocalDate): Float {
                val quarter = from(date)
                var days = date.dayOfMonth
                quarter.months.first.until(date.monthOfYear).forEach { month ->
                    days += date.withMonthOfYear(month).dayOfMonth().maximumValue
                }

                var quarterSize = 0
                quarter.months.forEach { month ->
                    val monthSize = date.withMonthOfYear(month).dayOfMonth().maximumValue

                    quarterSize += monthSize
                }

                return days.toFloat() / quarterSize
            }
        }
    }

    private val columnTitleFormatter = DateTimeFormat.forPattern("yy")
    private val rowSubtitleFormatter = DateTimeFormat.forPattern("dd MMM")

    override fun build(
        availableWidth: Int,
        header: ChartDataBuilder.Header,
        row: ChartDataBuilder.Row,
        issues: List<Roadmap.Issue>
    ): ChartData {
        // No issues means no chart, so no columns are measured.
        if (issues.isEmpty()) return ChartData.Empty

        val now = LocalDate.now()

        // Bars come first because their date range decides how many title columns are needed.
        val (dataRangeStart, dataRangeEnd, barData, barHeight) =
            buildBarDataAndMetrics(row, now, issues)
        val (titlesRangeStart, titlesRangeEnd, titles, columnWidth, titleHeight) =
            buildTitles(header, dataRangeStart, dataRangeEnd, availableWidth)

        val rangeStartEpoch = Quarter.quartersSinceEpoch(titlesRangeStart)

        val titlesRangeEndEpochExclusive = Quarter.quartersSinceEpoch(titlesRangeEnd) + 1

        val adapterItems = barData.map { (rampColumnIndex, data) ->
            val startColumn = rampColumnIndex - rangeStartEpoch
            // The second value is the number of columns after the bar; with columns 8096 to 8101
            // and a three-quarter bar at 8096, that gives start 0 and 8102 - 8096 - 3 = 3.
            AdapterItem(startColumn, titlesRangeEndEpochExclusive - rampColumnIndex - data.size, data)
        }

        // Today's column relative to the first shown column, plus its fraction, so 2024-05-10 with
        // the first column at Q1 2024 gives 1 + 0.44.
        val dataRelativeEndingOffset = Quarter.quartersSinceEpoch(now) - rangeStartEpoch
        val endingOffset = if (dataRelativeEndingOffset >= 0 &&
            dataRelativeEndingOffset <= titles.lastIndex
        ) {
            dataRelativeEndingOffset + Quarter.fraction(now)
        } else {
            // Today falls outside the shown columns
            -1f
        }

        val metrics = ChartMetrics(columnWidth, titleHeight, barHeight)
        return ChartData(adapterItems, endingOffset, metrics, titles)
    }

    private fun buildBarDataAndMetrics(
        row: ChartDataBuilder.Row,
        now: LocalDate,
        issues: List<Roadmap.Issue>
    ): BarDataAndMetrics {
        // The range starts and ends at today so today stays inside the data range even when every
        // issue lies in the past or future.
        var dataMetrics = BarDataAndMetrics(now, now, emptyList(), 0)

        issues.forEach { issue ->
            val startDate = computeStartDate(now, issue.startDate, issue.endDate)
            val endDate = computeEndDate(startDate, issue.endDate)

            val startQuarterDate = Quarter.start(startDate)
            val endQuarterDate = Quarter.start(endDate)

            val summary = issue.summary.orEmpty()
            val dateRangeHint = "${startDate.toString(rowSubtitleFormatter)} - " +
                endDate.toString(rowSubtitleFormatter)

            // Counts quarters inclusively, so a start in February and an end in August span 6 / 3
            // + 1 = 3 quarters.
            val lengthInQuarters =
                Months.monthsBetween(startQuarterDate, endQuarterDate).months / 3 + 1

            val color = issue.color ?: "com.atlassian.android.jira.core.baseMISSING_COLOR"
            val bgColor = ChartDataBuilder.getBarBgColor(color)
            val barData = BarData(
                id = issue.id,
                size = lengthInQuarters,
                bgColor,
                startFraction = Quarter.fraction(startDate),
                endFraction = 1f - Quarter.fraction(endDate),
                summary,
                dateRangeHint
            )

            // The range only widens; each bar is keyed by its starting quarter index for later
            // conversion into a column offset.
            dataMetrics = BarDataAndMetrics(
                if (startDate.isBefore(dataMetrics.rangeStart)) startDate else dataMetrics.rangeStart,
                if (endDate.isAfter(dataMetrics.rangeEnd)) endDate else dataMetrics.rangeEnd,
                dataMetrics.barData + (Quarter.quartersSinceEpoch(startQuarterDate) to barData),
                maxOf(dataMetrics.height, row.measure(summary, dateRangeHint))
            )
        }

        return dataMetrics
    }

    private fun buildTitles(
        header: ChartDataBuilder.Header,
        rangeStart: LocalDate,
        rangeEnd: LocalDate,
        availableWidth: Int
    ) = titles(header, rangeStart).first {
        val hasEnoughWidth = it.width * it.titles.size >= availableWidth
        hasEnoughWidth && it.rangeEnd.isAfter(rangeEnd)
    }

    // Yields growing ranges of columns, one quarter more each time
    private fun titles(header: ChartDataBuilder.Header, rangeStart: LocalDate) = sequence {
        // One Point is reused for every measurement; after header.measure its x and y are read as
        // the title's width and height.
        val columnData = Point()

        fun nextColumnData(start: LocalDate, old: TitleAndMetrics?): TitleAndMetrics {
            // Each step adds a single quarter, so the new column both starts and ends at the same
            // quarter start.
            val end = start

            val title = getTitle(start)
            header.measure(title, columnData)

            // Columns share the widest title's width and the tallest title's height seen so far.
            val width = old?.width?.coerceAtLeast(columnData.x) ?: columnData.x
            val height = old?.height?.coerceAtLeast(columnData.y) ?: columnData.y
            val titles = old?.titles.orEmpty() + title

            return TitleAndMetrics(old?.rangeStart ?: start, end, titles, width, height)
        }

        val initialStart = Quarter.start(rangeStart)
        var titleGen = nextColumnData(initialStart, null)
        yield(titleGen)

        // The sequence is endless and relies on the caller stopping at the first layout that fits.
        while (true) {
            titleGen = nextColumnData(
                Quarter.next(titleGen.rangeEnd),
                titleGen
            )
            yield(titleGen)
        }
    }

    private fun computeStartDate(
        now: LocalDate,
        start: Date?,
        end: Date?
    ) = if (start != null) LocalDate(start) else {
        // A missing start falls back to one month before the end, or today when both dates are
        // missing.
        if (end != null) LocalDate(end).minusMonths(1) else now
    }

    private fun computeEndDate(
        startDate: LocalDate,
        end: Date?
    ) = if (end != null) LocalDate(end) else startDate.plusMonths(1)

    /**
     * Fills the quarter title string with the quarter number and a two-digit year.
     */
    fun getTitle(date: LocalDate): String {
        return resources.getString(
            R.string.roadmap_chart_quarter_header_format,
            Quarter.from(date).number,
            date.toString(columnTitleFormatter)
        )
    }
}
