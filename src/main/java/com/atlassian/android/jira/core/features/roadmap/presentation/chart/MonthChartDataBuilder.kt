/*
 * Turns roadmap issues into chart data with one column per month. build widens a date range from
 * today until it covers every issue. It then measures month titles through the Header to choose
 * one column width and a header height, adding months until the columns fill the available width.
 * Finally it places each issue's bar by month index and sizes rows through the Row. A single
 * LocalDate.now() value is passed to every step, so they all agree on today.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.graphics.Point
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import java.util.Date
import org.joda.time.LocalDate
import org.joda.time.Months
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object MonthChartDataBuilder : ChartDataBuilder {

  private val columnTitleFormatter = DateTimeFormat.forPattern("MMM yy")
  private val rowSubtitleFormatter = DateTimeFormat.forPattern("dd MMM")

  override fun build(
    availableWidth: Int,
    header: ChartDataBuilder.Header,
    row: ChartDataBuilder.Row,
    issues: List<Roadmap.Issue>
  ): ChartData {
    if (issues.isEmpty()) return ChartData.Empty

    // Determine the start date and end date to ensure the chart displays at least one month. Any
    // date in any issue can extend the date range.
    val nowDate = LocalDate.now()
    val (startDate, endDate) = buildDateRange(issues, nowDate)

    // Calculate the column width and header height.
    val (months, gridSize, headerHeight) =
      calculateChartMetrics(startDate, endDate, availableWidth, header)

    // Build the list of issues.
    val adapterItems = buildAdapterItems(issues, nowDate, months)

    // Calculate the today marker position in relation to the start of the adapter column.
    val todayByMonthIndex = months.indexOf(nowDate.withDayOfMonth(1))
    // The today marker is today's month index plus the elapsed fraction of that month; day 15 of a
    // 30-day month at index 2 gives 2.5. A value of -1 means today's month is not among the
    // columns.
    val fraction = if (todayByMonthIndex == -1) {
      -1f
    } else {
      todayByMonthIndex + (nowDate.dayOfMonth.toFloat() / nowDate.dayOfMonth().maximumValue)
    }

    // Get the maximum height of the rows.
    val rowHeight = adapterItems.fold(0) { result, item ->
      maxOf(result, row.measure(item.bar.title, item.bar.subTitle))
    }

    // Build table metrics.
    val chartMetrics = com.atlassian.android.jira.core.features.roadmap.presentation.chart.ChartMetrics(
      gridSize,
      headerHeight,
      rowHeight
    )

    return ChartData(adapterItems, fraction, chartMetrics, months.map { it.toString(columnTitleFormatter) })
  }

  private fun buildAdapterItems(
    issues: List<Roadmap.Issue>,
    now: LocalDate,
    months: List<LocalDate>
  ) = issues.map { issue ->
    val startDate = computeStartDate(now, issue.startDate, issue.endDate)
    val endDate = computeEndDate(startDate, issue.endDate)
    // Bar width counts whole months inclusively, and the insets are month indexes. With six
    // columns, an issue from column 1 to column 3 gets width 3, left inset 1 and right inset 6 - 1
    // - 3 = 2.
    val barWidth = Months.monthsBetween(startDate.withDayOfMonth(1), endDate.withDayOfMonth(1)).months + 1
    val insetLeft = months.indexOf(startDate.withDayOfMonth(1))
    val insetRight = months.indexOf(endDate.withDayOfMonth(1))
    AdapterItem(
      insetLeft,
      months.size - insetLeft - barWidth,
      BarData(
        issue.id,
        barWidth,
        ChartDataBuilder.getBarBgColor(issue.color ?: "com.atlassian.android.jira.core.baseMISSING_COLOR"),
        // Fractions of the first and last month cells relative to the bar's start and end days.
        startDate.dayOfMonth.toFloat() / months[insetLeft].dayOfMonth().maximumValue,
        1f - (endDate.dayOfMonth.toFloat() / months[insetRight].dayOfMonth().maximumValue),
        issue.summary ?: "",
        startDate.toString(rowSubtitleFormatter) + " - " + endDate.toString(rowSubtitleFormatter)
      )
    )
  }

  private fun buildDateRange(
    issues: List<Roadmap.Issue>,
    nowDate: LocalDate
  ): Pair<LocalDate, LocalDate> {
    // The range starts as today through the first day of next month, so at least part of one month
    // follows today. Each issue's derived start and end can only widen it.
    return issues.fold(
      Pair(nowDate, nowDate.plusMonths(1).withDayOfMonth(1))
    ) { range, issue ->
      val startDate = computeStartDate(nowDate, issue.startDate, issue.endDate)
      val endDate = computeEndDate(startDate, issue.endDate)
      val left = if (startDate.isBefore(range.first)) startDate else range.first
      val right = if (endDate.isAfter(range.second)) endDate else range.second
      Pair(
        left,
        right
      )
    }
  }

  private fun computeStartDate(
    now: LocalDate,
    start: Date?,
    end: Date?
  ): LocalDate {
    // A missing start falls back to one month before the end; with neither date, it falls back to
    // today.
    return when {
      start != null -> LocalDate(start)
      end != null -> LocalDate(end).minusMonths(1)
      else -> now
    }
  }

  private fun computeEndDate(
    now: LocalDate,
    end: Date?
  ): LocalDate {
    // A missing end becomes one month after the given date; callers pass the issue's derived
    // start.
    return when {
      end != null -> LocalDate(end)
      else -> now.plusMonths(1)
    }
  }

  private fun calculateChartMetrics(
    startDate: LocalDate,
    endDate: LocalDate,
    availableWidth: Int,
    header: ChartDataBuilder.Header
  ): ChartMetrics {
    val buffer = Point()
    // Columns run from the start month to the end month inclusive, hence 0..monthCount.
    val monthCount = Months.monthsBetween(startDate.withDayOfMonth(1), endDate.withDayOfMonth(1)).months
    var months = (0..monthCount)
      .map { startDate.withDayOfMonth(1).plusMonths(it) }
    return months
      .fold(Triple(0, 0, 0)) { dimensions, date ->
        header.measure(date.toString(columnTitleFormatter), buffer)
        Triple(
          maxOf(buffer.x, dimensions.first),
          maxOf(dimensions.second, buffer.y),
          dimensions.third + buffer.x
        )
      }
      .let { dimensions ->
        var columnWidth = dimensions.first
        var headerHeight = dimensions.second
        var totalWidth = dimensions.third

        // Add months until the columns fill the available width, widening the column width to
        // the widest title measured.
        while (totalWidth < availableWidth) {
          months = months + months.last().plusMonths(1).withDayOfMonth(1)
          header.measure(months.last().toString(columnTitleFormatter), buffer)
          columnWidth = maxOf(columnWidth, buffer.x)
          headerHeight = maxOf(headerHeight, buffer.y)
          totalWidth += columnWidth
        }

        ChartMetrics(months, columnWidth, headerHeight)
      }
  }

  private data class ChartMetrics(
    val months: List<LocalDate>,
    val gridSize: Int,
    val headerHeight: Int
  )
}
