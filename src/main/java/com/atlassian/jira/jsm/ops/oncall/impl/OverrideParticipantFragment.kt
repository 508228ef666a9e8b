package com.atlassian.jira.jsm.ops.oncall.impl

import androidx.core.os.BundleCompat
import com.atlassian.jira.jsm.ops.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The override of a rotation participant: the rotation, the participant overridden, the time it
 * runs from and to in the schedule's time zone, and the person who takes it over.
 */
class OverrideParticipantFragment : OnCallFragment() {

    override fun title(): String = requireArguments().getString(ARG_ROTATION).orEmpty()

    override fun text(): String {
        val args = requireArguments()
        val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
        val start = BundleCompat.getSerializable(args, ARG_START, LocalDateTime::class.java)
        val end = BundleCompat.getSerializable(args, ARG_END, LocalDateTime::class.java)
        return getString(
            R.string.ops_oncall_override_participant,
            args.getString(ARG_PARTICIPANT).orEmpty(),
            args.getString(ARG_FULL_NAME).orEmpty(),
            start?.format(formatter).orEmpty(),
            end?.format(formatter).orEmpty(),
            args.getString(ARG_TIME_ZONE).orEmpty()
        )
    }

    companion object {
        const val ARG_ROTATION = "RotationName"
        const val ARG_PARTICIPANT = "ParticipantName"
        const val ARG_START = "StartTime"
        const val ARG_END = "EndTime"
        const val ARG_TIME_ZONE = "TimeZoneId"
    }
}
