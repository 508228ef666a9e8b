package com.atlassian.jira.jsm.ops.oncall.impl

import androidx.core.os.BundleCompat
import com.atlassian.android.jira.core.features.jsm.ops.oncall.domain.ScheduleDetailLaunchArgument
import com.atlassian.android.jira.core.features.jsm.ops.oncall.domain.Timeline
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A schedule's details as the launch argument carries them: its name, and for each layer of its
 * timeline (the final layer alone where the argument asks for it) the rotations, each with its
 * periods: who is on call, from when to when in the timeline's time zone. Without a timeline, the
 * names of the schedule's responders, one a line.
 */
class ScheduleDetailFragment : OnCallFragment() {

    private val schedule: ScheduleDetailLaunchArgument
        get() = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), ARG_SCHEDULE, ScheduleDetailLaunchArgument::class.java)
        )

    override fun title(): String = schedule.scheduleName

    override fun text(): String {
        val schedule = schedule
        val timeline = schedule.timeline ?: return schedule.responders.values.joinToString("\n") { it.name }
        return timeline.layers(schedule.showFinalLayerOnly == true)
            .flatMap { it.rotations }
            .joinToString("\n\n") { rotation ->
                (listOf(rotation.name) + rotation.periods.map { period ->
                    val name = schedule.responders[period.responder.id]?.name ?: period.responder.id
                    "$name: ${timeline.format(period.startTimeUtcMillis)} - ${timeline.format(period.endTimeUtcMillis)}"
                }).joinToString("\n")
            }
    }

    private fun Timeline.layers(finalLayerOnly: Boolean) =
        if (finalLayerOnly) listOfNotNull(finalLayer) else listOfNotNull(scheduleLayer, overrideLayer, finalLayer)

    private fun Timeline.format(utcMillis: Long): String =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
            .format(Instant.ofEpochMilli(utcMillis).atZone(runCatching { ZoneId.of(timeZone) }.getOrDefault(ZoneId.systemDefault())))
}
