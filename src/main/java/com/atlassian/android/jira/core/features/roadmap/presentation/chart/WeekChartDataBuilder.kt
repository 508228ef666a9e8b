/*
 * Turns a list of roadmap issues into week-column chart data: Monday-aligned columns, one bar per
 * issue and a marker for today. It first finds a date range covering today, the following week and
 * every issue's inferred span. That range becomes Monday columns, and the measured header titles
 * set the column width and header height. Extra weeks are appended until the columns fill the
 * available width. Each issue then becomes an item whose spacing, bar length and partial-day
 * fractions are derived against that same week list, using the same one-month rules for missing
 * dates as the range.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.content.res.Resources
import android.graphics.Point

import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap

import java.util.Date

import kotlin.math.max

import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.joda.time.Weeks
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Builds an implementation of [ChartData] with week columns and a bar for each roadmap item row.
 * Column title will come with the week title. Row title will come with the issue summary.
 *
 *           w1     w2       w3     w4     w5
 * Roadmap1 -[======]------------------------
 * Roadmap2 ---------[=====]------------------
 * Roadmap3 ---------[======]-----------------
 * Roadmap4 ----------------[======---]-------
 */
internal class WeekChartDataBuilder(private val resources: Resources) : ChartDataBuilder {

    /**
     * The "w" pattern yields the week-of-year number, which getTitle inserts into the header
     * string resource.
     */
    private val columnTitleFormatter: DateTimeFormatter = DateTimeFormat.forPattern("w")
    private val rowSubtitleFormatter: DateTimeFormatter = DateTimeFormat.forPattern("dd MMM")

    override fun build(
        availableWidth: Int,
        header: ChartDataBuilder.Header,
        row: ChartDataBuilder.Row,
        issues: List<Roadmap.Issue>
    ): ChartData {
        // With no issues there is nothing to lay out, so no range is built and no titles are
        // measured.
        if (issues.isEmpty()) return ChartData.Empty

        // Today is read once and passed down so the range, the bars and the today marker all use
        // the same day.
        val now = LocalDate.now()

        val (startDate, endDate) = buildDateRange(issues, now)
        val (weeks, gridSize, headerHeight) = calculateChartMetrics(
            startDate = startDate,
            endDate = endDate,
            availableWidth = availableWidth,
            header = header
        )

        val adapterItems: List<AdapterItem> = buildAdapterItems(issues, now, weeks)

        // Today's Monday is always among the weeks, because the range starts no later than today
        // and ends at least a week after it.
        val indexOfFirstWeekDayOfToday: Int = weeks.indexOf(now.withDayOfWeek(DateTimeConstants.MONDAY))
        // Joda numbers days 1 for Monday to 7 for Sunday, so a Wednesday in column 2 gives 2 + 3/7
        // ≈ 2.43; -1 marks a today outside the columns.
        val fractionOfProgress: Float = indexOfFirstWeekDayOfToday.takeUnless { it == -1 }
            ?.let { indexOfToday -> indexOfToday + (now.dayOfWeek / 7f) }
            ?: -1f

        // The package is spelled out because the private nested ChartMetrics shadows this type
        // inside the class; row height is the largest measured title and subtitle of any item, or
        // 0.
        val chartMetrics = com.atlassian.android.jira.core.features.roadmap.presentation.chart.ChartMetrics(
            gridSize = gridSize,
            headerHeight = headerHeight,
            rowHeight = adapterItems.asSequence()
                .map { adapterItem -> row.measure(adapterItem.bar.title, adapterItem.bar.subTitle) }
                .fold(0, ::max)
        )

        // Titles come from the final week list, so weeks appended to fill the width get headers
        // too.
        return ChartData(
            items = adapterItems,
            today = fractionOfProgress,
            metrics = chartMetrics,
            titles = weeks.map(::getTitle)
        )
    }

    /**
     * Start and end dates are inferred exactly as in buildDateRange, so every bar falls inside the
     * week list.
     */
    private fun buildAdapterItems(
        issues: List<Roadmap.Issue>,
        now: LocalDate,
        weeks: List<LocalDate>
    ): List<AdapterItem> {
        val maxNbrOfWeeks: Int = weeks.size
        return issues.map { issue ->
            val roadmapStartDate = computeStartDate(now, issue.startDate, issue.endDate)
            val roadmapEndDate = computeEndDate(roadmapStartDate, issue.endDate)

            // Counts the columns the bar touches: a Thursday start and a Tuesday end two weeks
            // later gives 2 + 1 = 3.
            val nbrOfWeeks: Int = Weeks.weeksBetween(
                roadmapStartDate.withDayOfWeek(DateTimeConstants.MONDAY),
                roadmapEndDate.withDayOfWeek(DateTimeConstants.MONDAY)
            )
                .weeks + 1

            val startWeek: Int = weeks.indexOf(roadmapStartDate.withDayOfWeek(DateTimeConstants.MONDAY))
            // Columns left after the bar; with 10 weeks, start index 2 and a 3-week bar, the
            // trailing spacing is 5.
            val endWeek: Int = maxNbrOfWeeks - startWeek - nbrOfWeeks

            // startFraction is the start weekday over 7 (Wednesday gives 3/7), endFraction one
            // minus the end weekday over 7 (Friday gives 2/7); a null color uses a fixed fallback
            // string and a null summary an empty title.
            AdapterItem(
                startSpacing = startWeek,
                endSpacing = endWeek,
                bar = BarData(
                    id = issue.id,
                    size = nbrOfWeeks,
                    color = ChartDataBuilder.getBarBgColor(issue.color ?: "com.atlassian.android.jira.core.baseMISSING_COLOR"),
                    startFraction = roadmapStartDate.dayOfWeek / 7f,
                    endFraction = 1f - roadmapEndDate.getDayOfWeek() / 7f,
                    title = issue.summary ?: "",
                    subTitle = "${roadmapStartDate.toString(rowSubtitleFormatter)} - ${roadmapEndDate.toString(
                        rowSubtitleFormatter
                    )}"
                )
            )
        }
    }

    /**
     * Starts from today through one week later, then widens to the earliest start and latest end
     * of any issue; ties keep the earlier value.
     */
    private fun buildDateRange(issues: List<Roadmap.Issue>, now: LocalDate): Pair<LocalDate, LocalDate> {
        val (startDate, endDate) = now to now.plusWeeks(1)
        return issues.asSequence()
            .fold(startDate to endDate) { (previousStartDate, previousEndDate), roadmap ->
                val roadmapStartDate = computeStartDate(now, roadmap.startDate, roadmap.endDate)
                val roadmapEndDate = computeEndDate(roadmapStartDate, roadmap.endDate)

                val finalStartDate = if (!roadmapStartDate.isBefore(previousStartDate)) {
                    previousStartDate
                } else {
                    roadmapStartDate
                }
                val finalEndDate = if (!roadmapEndDate.isAfter(previousEndDate)) {
                    previousEndDate
                } else {
                    roadmapEndDate
                }
                finalStartDate to finalEndDate
            }
    }

    /**
     * An issue with only an end date is assumed to start one month before it; with neither date it
     * starts today.
     */
    private fun computeStartDate(now: LocalDate, startDate: Date?, endDate: Date?): LocalDate = when {
        startDate != null -> LocalDate(startDate)
        endDate != null -> LocalDate(endDate).minusMonths(1)
        else -> now
    }

    /**
     * Without an end date a bar lasts one month from its inferred start.
     */
    private fun computeEndDate(startDate: LocalDate, endDate: Date?): LocalDate {
        return if (endDate != null) {
            LocalDate(endDate)
        } else {
            startDate.plusMonths(1)
        }
    }

    private fun calculateChartMetrics(
        startDate: LocalDate,
        endDate: LocalDate,
        availableWidth: Int,
        header: ChartDataBuilder.Header
    ): ChartMetrics {
        // One Point is reused for every measure call, and its x and y are read afterwards as the
        // title's width and height.
        val point = Point()

        val weeksBetween = Weeks.weeksBetween(
            startDate.withDayOfWeek(DateTimeConstants.MONDAY),
            endDate.withDayOfWeek(DateTimeConstants.MONDAY)
        ).weeks
        // One Monday per column from the start's week through the end's week inclusive, so a range
        // within a single week still yields one column.
        var weeks = (0..weeksBetween).map { startDate.withDayOfWeek(DateTimeConstants.MONDAY).plusWeeks(it) }

        // Column width is the widest title and header height the tallest, while totalWidth sums
        // each title's own width.
        var (maxColumnWidth, maxColumnHeight, totalWidth) = weeks.fold(Triple(0, 0, 0)) { (localMaxWidth, localMaxHeight, localTotalWidth), week ->
            header.measure(getTitle(week), point)
            Triple(max(point.x, localMaxWidth), max(localMaxHeight, point.y), localTotalWidth + point.x)
        }

        // Append further weeks until the columns fill the available width
        while (totalWidth < availableWidth) {
            // Each appended week adds the current widest column width to the total, not its own
            // title width; a width already reached appends nothing.
            val newWeek = weeks.last().plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY)
            weeks = weeks + newWeek
            header.measure(getTitle(weeks.last()), point)
            maxColumnWidth = max(maxColumnWidth, point.x)
            maxColumnHeight = max(maxColumnHeight, point.y)
            totalWidth += maxColumnWidth
        }

        return ChartMetrics(weeks, maxColumnWidth, maxColumnHeight)
    }

    private fun getTitle(week: LocalDate) = resources.getString(R.string.roadmap_chart_week_header_format, week.toString(columnTitleFormatter))

    /**
     * Holds the week columns with the widest and tallest header sizes, which build destructures as
     * weeks, gridSize and headerHeight.
     */
    private data class ChartMetrics(val weeks: List<LocalDate>, val gridSize: Int, val headerHeight: Int)
}
