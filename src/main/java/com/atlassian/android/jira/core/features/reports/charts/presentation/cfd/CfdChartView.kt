/*
 * Draws a cumulative flow chart of a board, with one filled line series per board column and a row
 * of checkbox labels that act as the legend. bindData takes the model's edges and builds the
 * series and labels through createDataSet, sets the "last updated" text, assigns the data and then
 * styles the axes through formatChart. X values are millisecond offsets from the model's first
 * point, and DateAxisFormatter turns them back into dates. Column keys listed in hiddenColumns
 * start hidden, and each checkbox toggle reports a new hidden-column list through
 * checkChangedListener.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation.cfd

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.CfdColumnLabelBinding
import com.atlassian.android.jira.core.app.databinding.ViewChartCfdBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.colorFor
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import com.atlassian.android.jira.core.features.reports.charts.cfd.data.CfdDataModel
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.min

import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * A layout view that holds the chart, the column labels, a progress bar, a refresh button and the
 * last-updated text, all reached through binding.
 */
class CfdChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The theme colour is resolved only on first access, through defaultTextColor.
     */
    private val defaultTextColorLazy = themeAttributeColorFor(R.attr.contentColor)

    private val defaultTextColor: Int
        get() = defaultTextColorLazy.value

    /**
     * Public, so that callers can reach the inflated child views such as the refresh button.
     */
    val binding = ViewChartCfdBinding.inflate(layoutInflater, this)

    /**
     * Fills are fully opaque. Series are added in ascending column order, so later, lower series
     * paint over the bands drawn before them.
     */
    private val fillAlpha = 255

    private val rightOffset = dpToPx(4).toFloat()
    private val bottomOffset = dpToPx(8)
    private val axisMinimum = 0f

    /**
     * Each pair is (line colour, fill colour), and getColorForIndex returns it destructured in
     * that order.
     */
    private val n70 = colorFor(R.color.N70).value to colorFor(R.color.N60).value
    private val n200 = colorFor(R.color.N200).value to colorFor(R.color.N100).value
    private val p300 = colorFor(R.color.P300).value to colorFor(R.color.P100).value
    private val t200 = colorFor(R.color.T200).value to colorFor(R.color.T100).value
    private val p200 = colorFor(R.color.P200).value to colorFor(R.color.P100).value
    private val b100 = colorFor(R.color.B100).value to colorFor(R.color.B75).value
    private val y100 = colorFor(R.color.Y100).value to colorFor(R.color.Y75).value
    private val y200 = colorFor(R.color.Y200).value to colorFor(R.color.Y100).value
    private val g200 = colorFor(R.color.G200).value to colorFor(R.color.G100).value
    private val g300 = colorFor(R.color.G300).value to colorFor(R.color.G200).value

    // (line color, fill color) pairs, one list per number of columns
    private val baseColors1 = listOf(p200)
    private val baseColors2 = listOf(p200, g300)
    private val baseColors3 = listOf(p200, t200, g300)
    private val baseColors4 = listOf(p200, t200, b100, g300)
    private val baseColors5 = listOf(p200, t200, b100, y200, g300)
    private val baseColors6 = listOf(p200, t200, b100, y200, g200, g300)
    private val baseColors7 = listOf(p300, p200, t200, b100, y200, g200, g300)
    private val baseColors8 = listOf(n70, p300, p200, t200, b100, y200, g200, g300)
    private val baseColors9 = listOf(n70, n200, p300, p200, t200, b100, y200, g200, g300)
    private val baseColors10 = listOf(n70, n200, p300, p200, t200, b100, y100, y200, g200, g300)

    /**
     * Position n-1 holds the palette used when the chart has n columns; more than ten columns
     * reuse the last palette.
     */
    private val colors = listOf(
        baseColors1, baseColors2, baseColors3, baseColors4, baseColors5,
        baseColors6, baseColors7, baseColors8, baseColors9, baseColors10
    )

    /**
     * Gets the full list of hidden column keys after each checkbox change, not just the key that
     * changed.
     */
    var checkChangedListener: ((List<Int>) -> Unit)? = null

    /**
     * createDataSet must run before the data is assigned, and formatChart after, because
     * formatChart reads viewport offsets that depend on the data. The post delays the refresh
     * until the view has been laid out.
     */
    fun bindData(data: CfdDataModel, boardMeta: ReportsBoardMeta, hiddenColumns: List<Int>) {
        visibility = View.VISIBLE

        val list = createDataSet(data, boardMeta, hiddenColumns)

        createLastUpdatedText(data)

        binding.cfdChart.data = LineData(list)

        formatChart(data)

        post {
            binding.cfdChart.notifyDataSetChanged()
            binding.cfdChart.invalidate()
        }
    }

    /**
     * Hides the progress bar and shows the error text in the last-updated slot, with a refresh
     * button beside it.
     */
    fun showError(text: String) {
        binding.chartProgressBar.visibility = View.GONE
        binding.refreshButton.visibility = View.VISIBLE
        binding.lastUpdatedText.visibility = View.VISIBLE
        binding.lastUpdatedText.text = text
    }

    /**
     * Joda counts whole minutes, truncated, so any gap under one minute shows the "just now"
     * wording.
     */
    private fun createLastUpdatedText(data: CfdDataModel) {
        val minutesSinceLastUpdate = Minutes.minutesBetween(
            data.lastUpdated, DateTime.now()
        ).minutes

        if (minutesSinceLastUpdate == 0) {
            binding.lastUpdatedText.text =
                resources.getString(
                    R.string.last_updated_text,
                    stringFor(R.string.last_updated_just_now).value
                )
        } else {
            binding.lastUpdatedText.text =
                resources.getString(R.string.last_updated_minutes_ago, minutesSinceLastUpdate)
        }
    }

    private fun formatChart(data: CfdDataModel) {
        // With no first point there is no date origin, so the chart is left unstyled.
        val firstDate = data.firstPoint?.let { DateTime.parse(it.x) } ?: return

        binding.cfdChart.apply {
            // General settings
            xAxis.setDrawGridLines(false)
            legend.isEnabled = false
            description = null
            axisRight.isEnabled = false
            setHighlightPerTapEnabled(false)

            // Axis values
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // The formatter adds firstDate back onto each offset x value.
            xAxis.valueFormatter = DateAxisFormatter(firstDate.millis)

            // Colors
            axisLeft.textColor = defaultTextColor
            xAxis.textColor = defaultTextColor

            axisLeft.axisMinimum = axisMinimum

            // Set margins
            resetViewPortOffsets()
            // Resetting first makes the chart recompute its automatic offsets; the left one is
            // kept, the top is zeroed, and the bottom grows by the legend height plus 8dp.
            setViewPortOffsets(
                viewPortHandler.offsetLeft(),
                0f, rightOffset, viewPortHandler.offsetBottom() + legend.mNeededHeight + bottomOffset
            )
        }
    }

    /**
     * Returns one styled series per board column that received at least one point, ordered by
     * column index, and rebuilds the label row to match.
     */
    private fun createDataSet(data: CfdDataModel, boardMeta: ReportsBoardMeta, hiddenColumns: List<Int>): List<LineDataSet> {
        // Column index -> (chart entries, column name)
        val pointGroups = LinkedHashMap<Int, Pair<MutableList<Entry>, String>>()
        val edges = data.edges

        val firstPoint = data.firstPoint
        // The latest point is the last pointed change of the last edge that has any pointed
        // change; it sets where every series ends on the x axis.
        val lastEdge = edges.lastOrNull { it.node.changes.any { c -> c.point != null } }

        val latestPoint = lastEdge?.node?.changes?.last { it.point != null }?.point

        // With nothing to plot, no series are returned and the existing labels are left as they
        // are.
        if (edges.isEmpty() || firstPoint == null || latestPoint == null) {
            return emptyList()
        }

        val firstDate = DateTime.parse(firstPoint.x)

        // Only edges with at least one change that has a point are used to build the graph;
        // of those, only the first change of each edge is considered.
        val edgeFilteredList = edges.filter { it.node.changes.any { c -> c.point != null } }

        // Build the graph points map
        for (edge in edgeFilteredList) {
            // Only the first change is read, even when the point belongs to a later change; if
            // that first change has no point, the point check below skips the edge.
            val change = edge.node.changes.firstOrNull() ?: continue

            val changeStatusTo = change.statusTo
            // The series is labelled with the first board column whose status IDs contain the
            // change's target status.
            val statusToColumnName = boardMeta.boardColumns.firstOrNull { column ->
                column.statusIds.contains(changeStatusTo)
            }?.name

            val columnTo = change.columnTo ?: continue

            // Changes to a status that is in none of the board columns are ignored
            if (statusToColumnName == null) {
                continue
            }

            val counts = edge.node.columnCounts

            val approximateDateTime = change.point?.let { DateTime.parse(it.x) }
                ?: continue

            val xValue = approximateDateTime.millis - firstDate.millis
            // Throws if columnCounts has no entry for columnTo.
            var yValue = counts.first { it.columnIndex == columnTo }.count

            // Stacking: with counts 0:2, 1:3, 2:5, columnTo 0 gives 2+3+5=10 and columnTo 1 gives
            // 3+5=8. When columnTo is the last entry (2), no sum is added and y is 5.
            val entriesBelow = counts.filter { it.columnIndex > columnTo }

            val countOfCardsBelow = entriesBelow.sumOf { it.count }

            if (columnTo != counts.lastOrNull()?.columnIndex) {
                yValue += countOfCardsBelow
            }

            // Each new series starts with an (0,0) entry, so its line rises from zero at the first
            // date.
            val pointGroup =
                pointGroups[columnTo]?.first
                    ?: mutableListOf<Entry>(
                        Entry(
                            0f,
                            0f,
                        )
                    )

            pointGroup.add(Entry(xValue.toFloat(), yValue.toFloat()))

            // The name is rewritten on each edge, so the series keeps the column name from the
            // last edge added for that key.
            pointGroups[columnTo] = pointGroup to statusToColumnName
        }

        val chartToDisplay = mutableListOf<LineDataSet>()

        val latestPointXValue = DateTime.parse(latestPoint.x).millis.toFloat() - firstDate.millis

        // Take the built points map and display it on the graph
        binding.labelParent.removeAllViews()
        // Each series is extended flat to the latest x value at its last y, so all bands end at
        // the same point.
        pointGroups.toSortedMap().forEach { (key, value) ->
            value.first.add(Entry(latestPointXValue, value.first.last().y))

            LineDataSet(value.first, value.second).apply {
                setDrawFilled(true)
                fillAlpha = this@CfdChartView.fillAlpha
                setDrawCircles(false)
                setDrawHighlightIndicators(false)
                setDrawValues(false)

                // For example, key 5 with 4 columns gives index 5 % 4 = 1, which picks t200 from
                // baseColors4.
                val (lineColor, fillColor) =
                    getColorForIndex(key, pointGroups.keys.size)

                color = lineColor
                this.fillColor = fillColor

                val columnLabel = CfdColumnLabelBinding.inflate(layoutInflater, this@CfdChartView, false)
                columnLabel.columnText.text = value.second
                columnLabel.columnCheckbox.apply {
                    setTag(R.id.cfd_column_name, value.second)
                    setTag(R.id.cfd_column_key, key)
                }

                // Columns the caller marked as hidden start invisible with their checkbox
                // unchecked.
                if (hiddenColumns.contains(key)) {
                    isVisible = false
                    columnLabel.columnCheckbox.isChecked = false
                }

                // The chart series is found by its label, ignoring case, so columns with equal
                // names would toggle the same series.
                columnLabel.columnCheckbox.setOnCheckedChangeListener { chkBx, isChecked ->
                    val chkBxColumnKey = chkBx.getTag(R.id.cfd_column_key) as? Int
                        ?: throw IllegalArgumentException("Required value was null.")

                    // Show or hide the graph line
                    (binding.cfdChart.data as LineData)
                        .getDataSetByLabel(value.second, true)?.isVisible = isChecked

                    // The new list is built from the hiddenColumns given to this bindData call,
                    // not from earlier toggles since then.
                    val updatedHiddenColumns = hiddenColumns.toMutableList()
                    if (isChecked) {
                        updatedHiddenColumns.removeAll { it == chkBxColumnKey }
                    } else {
                        updatedHiddenColumns.add(chkBxColumnKey)
                    }
                    checkChangedListener?.invoke(updatedHiddenColumns)
                }

                // Tinting the checkbox with the line colour lets the label row serve as the
                // legend.
                ColorStateList.valueOf(lineColor).let {
                    columnLabel.columnCheckbox.buttonTintList = it
                }

                binding.labelParent.addView(columnLabel.root)
            }.also(chartToDisplay::add)
        }

        return chartToDisplay
    }

    private fun getColorForIndex(columnIndex: Int, numberOfColumns: Int): Pair<Int, Int> {
        val index = columnIndex % numberOfColumns
        // The palette is chosen by the column count and clamped to ten entries. The index is then
        // clamped to that palette's size; for example, 12 columns use baseColors10, and index 11 %
        // 12 = 11 is clamped to 9.
        val colorSetsToUse = colors[min(numberOfColumns - 1, colors.size - 1)]
        return colorSetsToUse[min(index, colorSetsToUse.size - 1)]
    }

    private inner class DateAxisFormatter(val firstTimestamp: Long) : ValueFormatter() {
        /**
         * value is a millisecond offset from firstTimestamp, so adding the two gives back an
         * absolute time.
         */
        override fun getFormattedValue(value: Float): String = getDate((value + firstTimestamp).toLong(), "MMM dd")

        private fun getDate(milliSeconds: Long, dateFormat: String): String {
            val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())

            // Calendar.getInstance uses the default time zone, so the label shows the local day.
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = milliSeconds
            return formatter.format(calendar.time)
        }
    }
}
