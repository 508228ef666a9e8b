/*
 * Renders a sprint burndown as a stepped line chart in an MPAndroidChart view and swaps the
 * progress bar for content or an error message. bindData puts five datasets into one LineData:
 * three invisible padding sets (top, left and right), the ideal line and the actual remaining-work
 * line. It then configures the axes and adds a dashed "today" limit line only while the sprint has
 * no end event. X values are millisecond offsets from the sprint start, and DateAxisFormatter adds
 * the sprint start event's timestamp back to turn them into date labels. `now` is captured once at
 * construction, so every bind on the same view uses that instant.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation.burndown

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewChartBurndownBinding
import com.atlassian.android.jira.core.common.internal.util.android.colorFor
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownChartData
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Minutes

class BurndownChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = ViewChartBurndownBinding.inflate(layoutInflater, this)

    private val lineColor = colorFor(R.color.burndown_chart_line_color).value
    private val idealLineColor = colorFor(R.color.burndown_chart_ideal_line_color).value
    private val todayLineColor = colorFor(R.color.burndown_chart_today_line_color).value
    private val markerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.burndown_marker, context.theme)

    // The amount of extra buffer vertically, that the chart will add above the sprint start estimate
    private val bufferPx = dpToPx(10)
    /**
     * Added in estimate units, not pixels, to the start estimate by createTopBuffer; bufferPx goes
     * to CustomXAxisRenderer instead.
     */
    private val buffer = 10

    /**
     * Fixed when the view is constructed, so the today line and an open sprint's last point do not
     * move on later binds.
     */
    private val now = DateTime.now().millis
    private val limitLineOffset = -dpToPx(4).toFloat()
    private val topOffset = dpToPx(12).toFloat()
    private val portraitMaxLabels = 4
    private val landscapeMaxLabels = 6
    private val decimalFormatter = DecimalFormat("#.##")

    private val defaultTextColor by themeAttributeColorFor(R.attr.contentColor)
    private val lineLength = 10f
    private val spaceLength = 10f
    private var phase = 0f
    /**
     * Never reassigned here, so both Y axes start at 0, the same y as the start and end buffer
     * points.
     */
    private var axisMinimum = 0f

    /**
     * formatChart must run before the today line is added because it removes all X axis limit
     * lines. The remaining-work text comes from the last scope change event and is empty when
     * there are none. Redrawing is posted to the view's message queue so it runs after the current
     * work instead of inside this call.
     */
    fun bindData(data: BurndownChartData) {
        binding.dataGroup.visibility = View.VISIBLE
        binding.refreshButton.visibility = View.VISIBLE
        binding.chartProgressBar.visibility = View.GONE

        createLastUpdatedText(data)
        val lineData = LineData(
            createTopBuffer(data),
            createStartBufferDataset(data),
            createIdealLine(data),
            createDataset(data),
            createEndBufferDataset(data)
        )
        binding.burndownChart.data = lineData

        formatChart(data)

        if (data.sprintEndEvent == null) {
            val line = createTodayLine(data)
            line.xOffset = limitLineOffset
            binding.burndownChart.xAxis.addLimitLine(line)
        }

        binding.remainingWorkValue.text =
                data.scopeChangeEvents.lastOrNull()?.remaining?.let { decimalFormatter.format(it) }.orEmpty()
        visibility = View.VISIBLE
        post {
            binding.burndownChart.notifyDataSetChanged()
            binding.burndownChart.invalidate()
        }
    }

    fun showError(text: String) {
        binding.refreshButton.visibility = View.VISIBLE
        binding.chartProgressBar.visibility = View.GONE
        binding.lastUpdatedText.text = text
    }

    /**
     * Every x is the number of ms since the sprint start event. For example, an event 3 hours in
     * with 8 remaining becomes Entry(10_800_000f, 8f). Events whose remaining equals prevRemaining
     * are dropped. STEPPED mode holds each value flat until the next x.
     */
    private fun createDataset(data: BurndownChartData): LineDataSet? {
        val sprintStartTimestamp = data.sprintStartEvent.timestamp.millis
        val entries: MutableList<Entry> = mutableListOf()

        // initial point of line
        entries.add(Entry(0F, data.sprintStartEvent.scopeEstimate.toFloat(), data.sprintStartEvent))

        // Only show icons for remaining estimate changes
        data.scopeChangeEvents
            .filter { it.remaining != it.prevRemaining }
            .forEach({
                entries.add(Entry(
                    (it.timestamp.millis - sprintStartTimestamp).toFloat(),
                    it.remaining.toFloat(), markerDrawable, it))
            })

        // Next point of line
        val markerXValue: Float
        val sprintEndEvent = data.sprintEndEvent
        if (sprintEndEvent != null) {
            // A closed sprint ends at its end event's remainingEstimate, and that point carries no
            // marker icon.
            markerXValue = (sprintEndEvent.timestamp.millis - sprintStartTimestamp).toFloat()
            entries.add(Entry(markerXValue, sprintEndEvent.remainingEstimate.toFloat(), sprintEndEvent))
        } else {
            // For an open sprint the step runs on to now at the last remaining value, or at the
            // start estimate when there are no scope change events.
            markerXValue = (now - sprintStartTimestamp).toFloat()
            entries.add(Entry(markerXValue,
                data.scopeChangeEvents.lastOrNull()?.remaining?.toFloat()
                    ?: data.sprintStartEvent.scopeEstimate.toFloat(), markerDrawable))
        }

        return LineDataSet(entries, "").apply {
            color = lineColor
            lineWidth = 2f
            mode = LineDataSet.Mode.STEPPED
            setDrawValues(false)
            setDrawHighlightIndicators(false)
            setDrawCircles(false)
            setDrawIcons(true)
        }
    }

    private fun formatChart(data: BurndownChartData) {
        binding.burndownChart.apply {
            // The custom renderer draws the today label over a background-filled box and starts
            // the limit line below the content top.
            setXAxisRenderer(CustomXAxisRenderer(
                context,
                bufferPx,
                viewPortHandler,
                xAxis,
                getTransformer(YAxis.AxisDependency.LEFT)))
            // Don't allow double-tap to zoom
            setDoubleTapToZoomEnabled(false)
            // Don't show right Y axis
            axisRight.isEnabled = false
            // Hide description
            description = null
            // Disable legend
            legend.isEnabled = false
            // Disable grid lines
            xAxis.setDrawGridLines(false)
            // Forces Y axis to start at same point as buffer dataset
            axisLeft.axisMinimum = axisMinimum
            axisRight.axisMinimum = axisMinimum
            axisLeft.textColor = defaultTextColor
            setHighlightPerTapEnabled(false)
            xAxis.removeAllLimitLines()
            // Applies the top offset and removes the right offset
            setViewPortOffsets(viewPortHandler.offsetLeft(), topOffset, 0f, viewPortHandler.offsetBottom())
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // With force set to true, exactly maxLabelCount labels are spaced evenly across the
            // axis rather than placed on data points.
            xAxis.setLabelCount(maxLabelCount, true)
            xAxis.setAvoidFirstLastClipping(true)
            xAxis.mAxisMinimum = -requireNotNull(data.startTime).minusDays(1).millis.toFloat()
            // The sprint start event's timestamp is the same origin createDataset subtracts, so
            // each offset maps back to a calendar date.
            xAxis.valueFormatter = DateAxisFormatter(data.sprintStartEvent.timestamp.millis)
            xAxis.textColor = defaultTextColor
        }
    }

    /**
     * minutesBetween truncates toward zero. An update 59 s ago gives 0 and the just-now text,
     * while 150 s ago gives 2 minutes ago.
     */
    private fun createLastUpdatedText(data: BurndownChartData) {
        // Whole minutes since the last update are kept; 0 shows the just-now text.
        val lastUpdatedMinutes =
                Minutes.minutesBetween(data.lastUpdated, DateTime.now()).minutes

        binding.lastUpdatedText.text =
                if (lastUpdatedMinutes == 0)
                    resources.getString(R.string.last_updated_text, stringFor(R.string.last_updated_just_now).value)
                else
                    resources.getString(R.string.last_updated_minutes_ago, lastUpdatedMinutes)
    }

    /**
     * This is a straight line from (0, start estimate) to (sprint length, 0). For a 14-day sprint
     * the end x is 1_209_600_000f. Its origin is data.startTime, not the start event timestamp.
     * requireNotNull throws IllegalArgumentException if startTime or endTime is null.
     */
    private fun createIdealLine(data: BurndownChartData): LineDataSet? {
        val start = requireNotNull(data.startTime).millis
        val end = requireNotNull(data.endTime).millis
        val sprintLength = end - start

        // Create 2 entries for line and start point
        val entries: MutableList<Entry> = mutableListOf()

        val estimate = data.sprintStartEvent.scopeEstimate

        entries.add(Entry(0F, estimate.toFloat(), data.sprintStartEvent))
        entries.add(Entry(sprintLength.toFloat(), 0F))

        return LineDataSet(entries, stringFor(R.string.ideal_line_label).value).apply {
            color = idealLineColor
            lineWidth = 2f
            setDrawCircles(false)
            setDrawValues(false)
            setDrawHighlightIndicators(false)
        }
    }

    // Top buffer is a LineDataSet that is used solely to pad the chart to the top
    private fun createTopBuffer(data: BurndownChartData): LineDataSet? {
        val entries: MutableList<Entry> = mutableListOf()

        // This is a single point at x 0, so no segment is drawn, but it lifts the Y axis range.
        // For example, an estimate of 20 puts it at y 30.
        entries.add(Entry(0F, data.sprintStartEvent.scopeEstimate.toFloat() + buffer))

        return LineDataSet(entries, "").apply {
            setDrawCircles(false)
            setDrawValues(false)
            setDrawHighlightIndicators(false)
        }
    }

    // Solely used as a buffer between the Y axis to the left and starting point of the line
    private fun createStartBufferDataset(data: BurndownChartData): LineDataSet? {
        val start = requireNotNull(data.startTime)
        // Two hours before the start gives x = -7_200_000f, which extends the X axis left of the
        // first real point.
        val xValue = (start.minusHours(2).millis - start.millis).toFloat()
        val entries: MutableList<Entry> = mutableListOf()

        entries.add(Entry(xValue, 0F))

        return LineDataSet(entries, "").apply {
            setDrawCircles(false)
            setDrawValues(false)
            setDrawHighlightIndicators(false)
        }
    }

    // Used to pad the ending edge of the chart by 2 hours
    private fun createEndBufferDataset(data: BurndownChartData): LineDataSet? {
        val start = requireNotNull(data.startTime).millis
        val end = requireNotNull(data.endTime).plusHours(2).millis

        val entries: MutableList<Entry> = mutableListOf()

        // The x is the sprint length plus 2 hours. For a 14-day sprint that is 1_216_800_000f.
        entries.add(Entry((end - start).toFloat(), 0F))

        return LineDataSet(entries, "").apply {
            setDrawCircles(false)
            setDrawValues(false)
            setDrawHighlightIndicators(false)
        }
    }

    /**
     * The line sits at now minus startTime with 10-unit dashes and 10-unit gaps. Its label uses
     * the ideal line colour.
     */
    private fun createTodayLine(data: BurndownChartData): LimitLine {
        val start = requireNotNull(data.startTime).millis
        val todayEnd = now - start
        val todayText = stringFor(R.string.burn_down_today_line).value

        return LimitLine(todayEnd.toFloat(), todayText).apply {
            this.enableDashedLine(lineLength, spaceLength, phase)
            this.lineColor = todayLineColor
            this.textColor = idealLineColor
        }
    }

    /**
     * This is read each time formatChart runs, so a rotation between binds changes the label
     * count.
     */
    private val maxLabelCount: Int
        get() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitMaxLabels
        } else {
            landscapeMaxLabels
        }

    /**
     * Labels are formatted as "MMM dd" in the default locale and the default time zone, with a new
     * SimpleDateFormat per label. A value of 86_400_000 shows the day after firstTimestamp.
     */
    private inner class DateAxisFormatter(val firstTimestamp: Long) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return getDate((value + firstTimestamp).toLong(), "MMM dd")
        }

        private fun getDate(milliSeconds: Long, dateFormat: String): String {
            val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliSeconds
            return formatter.format(calendar.time)
        }
    }
}
