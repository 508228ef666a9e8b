package com.atlassian.android.jira.core.features.reports.charts.presentation.velocity

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewChartVelocityBinding
import com.atlassian.android.jira.core.common.internal.util.android.colorFor
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.reports.charts.data.Velocity
import com.atlassian.android.jira.core.features.reports.charts.data.VelocityConfig
import com.atlassian.android.jira.core.features.reports.charts.presentation.BarType
import com.atlassian.android.jira.core.features.reports.charts.presentation.BarType.COMPLETED
import com.atlassian.android.jira.core.features.reports.charts.presentation.BarType.ESTIMATED
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus.DATA
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus.DISABLED
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus.EMPTY
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus.ERROR
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus.LOADING
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * Custom view encapsulating a [BarChart](https://github.com/PhilJay/MPAndroidChart/wiki/Bar-Chart)
 * visualising velocity report data for upto 7 sprints.
 */
class VelocityChartView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Stored as the data of each real bar entry so a bar can be traced back to its type and sprint.
   */
  data class VelocityChartInfo(
    val bartype: BarType,
    val sprintName: String
  )

  /**
   * Delegated access for theme specific color
   */
  private val defaultTextColorDelegate: Lazy<Int> = themeAttributeColorFor(R.attr.contentColor)

  /**
   * Use a backing field for getter to allow lazy delegation and still utilise the element name.
   */
  @get:ColorInt
  private val defaultTextColor: Int
    get() = defaultTextColorDelegate.value

  val binding = ViewChartVelocityBinding.inflate(layoutInflater, this)

  /**
   * Populates the [BarChart] data with the appropriate velocity report data.
   */
  fun bind(velocityConfig: VelocityConfig, animateChart: Boolean = true) {
    if (velocityConfig.velocity.orderedSprints.isNotEmpty()) {
      // Report contains data, bind the chart and display it
      setVisibility(DATA)
      bindData(velocityConfig, animateChart)
    } else {
      // Display empty view if the report returns no data
      setVisibility(EMPTY)
    }
  }

  /**
   * Shows the message in the last-updated line and leaves the chart group as it is, unlike the
   * ERROR status, which hides the chart.
   */
  fun showError(text: String) {
    binding.chartProgressBar.setVisibility(View.GONE)
    binding.velocityRefreshButton.setVisibility(View.VISIBLE)
    binding.lastUpdatedText.setVisibility(View.VISIBLE)
    binding.lastUpdatedText.text = text
  }

  /**
   * Called only when orderedSprints is non-empty.
   */
  private fun bindData(velocityConfig: VelocityConfig, animateChart: Boolean = true) {

    val velocity = velocityConfig.velocity

    createLastUpdatedText(velocityConfig)

    //The following logic determines how to label the left side of the chart.
    //Duration value is formatted to work use hours
    val isDuration = velocityConfig.boardViewConfig.currentViewConfig?.estimationStatistic?.renderer == "duration"

    // Inside this block, unqualified members such as data, yMax and xAxis belong to the chart.
    binding.chart.apply {
      // Setup the data and colours for the chart
      data = generateBarData(velocity)
      data.setDrawValues(false)

      // Setup chart spacing and formatting
      val groupSpace = getFloatDimen(this, R.dimen.velocity_group_space)
      val barSpace = getFloatDimen(this, R.dimen.velocity_bar_space)
      data.barWidth = getFloatDimen(this, R.dimen.velocity_bar_width)
      // Must follow the data and barWidth assignments, since grouping reads both. Groups are laid
      // out from x = 1, matching the axis range set below.
      groupBars(1f, groupSpace, barSpace)
      isDoubleTapToZoomEnabled = false
      description = null
      legend.isEnabled = false

      // Handle X Axis positioning and formatting
      xAxis.apply {
        position = XAxis.XAxisPosition.BOTTOM
        textColor = defaultTextColor
        setDrawGridLines(false)
        axisMinimum = 1f
        // Seven groups from 1 to 8, so one group per x unit.
        axisMaximum = (SPRINT_COLUMNS + 1).toFloat()
        setCenterAxisLabels(true)
        valueFormatter = FloatValueFormatter {
          // Label positions start at 1, so x - 1 is the index among the most recent sprints shown.
          // A centred value such as 1.5 truncates to index 0, and padding columns past the last
          // sprint get an empty label.
          val sprintName = velocity.orderedSprints.getOrNull(
            it.toInt() - 1 + maxOf(0, velocity.orderedSprints.size - SPRINT_COLUMNS)
          )?.name.orEmpty()
          sprintName.naiveEllipsizeEnd(MAX_AXIS_LABEL_CHARS)
        }
      }

      viewPortHandler.apply {
        // The left offset uses key_line once yMax exceeds 10, otherwise key_line_med.
        // offsetBottom() keeps the current bottom offset.
        setViewPortOffsets(
                if (yMax > 10f) dimenFor(R.dimen.key_line).value else dimenFor(R.dimen.key_line_med).value,
                dimenFor(R.dimen.key_line_xlarge).value,
          0f,
          offsetBottom())
      }

      // Handle Y Axis positioning and formatting
      axisLeft.apply {
        axisMinimum = 0f
        textColor = defaultTextColor
      }

      // Remove the right side axis
      axisRight.isEnabled = false

      //Duration use hour formatter. SP use decimal formatter
      axisLeft.valueFormatter = if (isDuration) FloatValueFormatter{ value: Float->
          value.asHourDuration(context)
        }
      else null


      // Animate the chart rendering
      this.visibility = VISIBLE
      invalidate()
      if (animateChart) {
        animateY(ANIMATION_DURATION)
      } else {
        invalidate()
      }

      setScaleEnabled(false)
    }
  }

  /**
   * Generates the [BarDataSet]s detailing the velocity report data.
   */
  private fun generateBarData(velocity: Velocity): BarData {
    val committedBarData = BarDataSet(
      getBarEntries(velocity, ESTIMATED),
            stringFor(R.string.charts_velocity_commitment).value
    ).apply {
            color = colorFor(R.color.B100).value
            highLightAlpha = getFloatDimen(this@VelocityChartView, R.dimen.charts_highlight_value).toInt()
    }

    val completedBarData = BarDataSet(
            getBarEntries(velocity, COMPLETED),
            stringFor(R.string.charts_velocity_completed).value
    ).apply {
            color = colorFor(R.color.G100).value
            highLightAlpha = getFloatDimen(this@VelocityChartView, R.dimen.charts_highlight_value).toInt()
    }

    //Set the commitment and completed averages as text
    // The averages divide by the sprints shown (at most SPRINT_COLUMNS, at least one, since bind
    // comes here only with sprints); the padding entries add nothing. Sprints of 10, 20 and 30 give 60 / 3 = 20.
    val sprintsShown = minOf(velocity.orderedSprints.size, SPRINT_COLUMNS)
    val commitmentAverage = committedBarData.values.map { it.y }.sum() / sprintsShown
    binding.commitmentAverageValue.text = context.getString(R.string.average_velocity_number, commitmentAverage)
    val completedAverage = completedBarData.values.map { it.y }.sum() / sprintsShown
    binding.completedAverageValue.text = context.getString(R.string.average_velocity_number, completedAverage)
    return BarData(committedBarData, completedBarData)
  }

  /**
   * Returns the float value for a dimension defined by the specified [id].
   */
  @Dimension
  private fun getFloatDimen(view: View, @DimenRes id: Int) =
    with(TypedValue()) {
      // Reads the raw float of the resource, so these ids must be declared as float values, not dp
      // dimensions.
      view.resources.getValue(id, this, true)
      float
    }

  /**
   * Updates this view's visibility based on the value of the specified
   * [ChartStatus].
   */
  private fun setVisibility(status: ChartStatus) {
    // Every branch but LOADING sets all six views; LOADING leaves them as they are.
    when (status) {
      DATA -> {
        binding.velocityChartGroup.isVisible = true
        binding.velocityChartError.isVisible = false
        binding.velocityChartEmpty.isVisible = false
        binding.chartProgressBar.isVisible = false
        binding.velocityRefreshButton.isVisible = true
        binding.lastUpdatedText.isVisible = true
      }
      EMPTY -> {
        binding.velocityChartGroup.isVisible = false
        binding.velocityChartError.isVisible = false
        binding.velocityChartEmpty.isVisible = true
        binding.chartProgressBar.isVisible = false
        binding.velocityRefreshButton.isVisible = false
        binding.lastUpdatedText.isVisible = false
      }
      ERROR -> {
        binding.velocityChartGroup.isVisible = false
        binding.velocityChartError.isVisible = true
        binding.velocityChartEmpty.isVisible = false
        binding.chartProgressBar.isVisible = false
        binding.velocityRefreshButton.isVisible = false
        binding.lastUpdatedText.isVisible = false
      }
      DISABLED -> {
        binding.velocityChartGroup.isVisible = false
        binding.velocityChartError.isVisible = false
        binding.velocityChartEmpty.isVisible = false
        binding.chartProgressBar.isVisible = false
        binding.velocityRefreshButton.isVisible = false
        binding.lastUpdatedText.isVisible = false
      }
      LOADING -> {}
    }
  }

  private fun createLastUpdatedText(velocityConfig: VelocityConfig) {
    // Set Last Updated Text to a minimum of 'Just Now'
    val lastUpdated = Minutes.minutesBetween(velocityConfig.velocity.lastUpdated, DateTime.now()).minutes
    // A difference of zero minutes is shown as "just now" rather than as a count.
    if (lastUpdated == 0) binding.lastUpdatedText.text = resources.getString(R.string.last_updated_text, stringFor(R.string.last_updated_just_now).value)
    else binding.lastUpdatedText.text = resources.getString(R.string.last_updated_minutes_ago, lastUpdated)
  }

  /**
   * Returns the BarEntries for Commitment and Completed.
   *
   * @param velocity is the data received to be used
   * @param barType is the type of chart value to use in the graph
   *
   * @return the bar entries for the last [SPRINT_COLUMNS] sprints.
   */
  private fun getBarEntries(velocity: Velocity, barType: BarType): List<BarEntry> {
    // Every sprint in orderedSprints must have an entry in velocityStatEntries, or the `!!` below
    // throws. The result always holds exactly SPRINT_COLUMNS entries. Fewer sprints are padded
    // with zero bars, and more keep only the last seven.
    return velocity.orderedSprints.mapIndexed { index, sprint ->
      val value = velocity.velocityStatEntries[sprint.id]!!
      val statValue = if (barType == ESTIMATED) value.estimated else value.completed
      //Used data portion of Bar Entry to store the bar type and sprint name
      BarEntry(index.toFloat(), statValue.value.toFloat(), VelocityChartInfo(barType, sprint.name))
    }.let { list ->
      //Add a 0 row for each missing sprint
      if (list.size < SPRINT_COLUMNS) {
        (0 until SPRINT_COLUMNS - list.size).map {
          // Padding entries carry an empty String as data instead of VelocityChartInfo, so
          // anything reading entry data must handle both.
          BarEntry((list.size + it).toFloat(), 0f, "")
        }.let {
          list + it
        }
      }
      //Else only take the most recent sprints
      else {
        (list.size - SPRINT_COLUMNS until list.size).map {
          // Kept entries keep their original index as x, e.g. 9 sprints give x 2 to 8.
          list[it]
        }
      }
    }
  }
}
