/*
 * Derives an SLA status from a service-desk custom field and maps it to a theme text color and an
 * icon. It also selects and orders an issue's approval and SLA fields, and formats durations as
 * hours and minutes. status prefers the ongoing cycle and falls back to the last completed one.
 * getTextColor and getIcon branch on the resulting Status, and getIcon tints the icons of ongoing
 * states with getTextColor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.servicedesk

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.servicedesk.ServiceDeskCustomField
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.android.getThemeColor

import com.atlassian.android.jira.core.base.R as BaseR

private const val halfAnHourInMillis = 30 * 60 * 1000L

private const val hourInMillis = 60 * 60 * 1000L

internal val ServiceDeskCustomField.status: Status
    get() = when {
        // ongoing cycle has precedence over completed cycles
        ongoingCycle != null ->
            with(ongoingCycle!!) {
                // Thirty minutes or more left counts as on track, zero up to thirty minutes as at
                // risk, and negative time as breached. For example, 1,800,000 ms is on track and
                // 1,799,999 ms is at risk.
                when (remainingTime.millis) {
                    in halfAnHourInMillis until Long.MAX_VALUE -> Status.OnTrack(paused)
                    in 0 until halfAnHourInMillis -> Status.AtRisk(paused)
                    else -> Status.Breached(paused)
                }
            }
        // Only the breached flag of the last completed cycle decides whether a finished SLA shows
        // as met or breached.
        hasCompletedCycles ->
            Status.Completed(completedCycles!!.last().breached)
        else -> Status.Unknown
    }

internal fun IssueField.isSlaFieldSchema(): Boolean = fieldType == KnownType.ServiceDeskSla

/**
 * A field must have both the SLA schema type and ServiceDeskCustomField content to pass, so the
 * cast in serviceDeskContent holds for every field that passes this check.
 */
internal val IssueField.isSlaField: Boolean
    get() = isSlaFieldSchema() && content is ServiceDeskCustomField

internal val IssueField.serviceDeskContent: ServiceDeskCustomField
    get() = content as ServiceDeskCustomField

/**
 * True for OnTrack, AtRisk and Breached, the three states built from an ongoing cycle.
 */
internal fun Status.isOnGoing(): Boolean = !(this is Status.Completed) && Status.Unknown != this

@ColorInt
internal fun Status.getTextColor(context: Context): Int {
    // The when has no else branch, so a new Status subtype forces a color choice here. A breached
    // completed SLA shares the error color with an ongoing breach.
    @AttrRes val attrResId = when (this) {
        is Status.Completed -> if (this.isBreached) androidx.appcompat.R.attr.colorError else R.attr.colorSuccess
        is Status.OnTrack -> com.google.android.material.R.attr.colorOnSurfaceVariant
        is Status.AtRisk -> R.attr.colorWarning
        is Status.Breached -> androidx.appcompat.R.attr.colorError
        Status.Unknown -> com.google.android.material.R.attr.colorOnSurfaceVariant
    }

    return context.getThemeColor(attrResId)
}

/**
 * Completed uses a fixed met or breached drawable, and Unknown has no icon. Ongoing states use a
 * paused or running drawable tinted to match the text color.
 */
internal fun Status.getIcon(context: Context): Drawable? = when {
    this is Status.Completed -> {
        val drawableResId = if (isBreached) BaseR.drawable.jira_ic_sla_breached else BaseR.drawable.jira_ic_sla_met
        ResourcesCompat.getDrawable(context.resources, drawableResId, context.theme)
    }
    this == Status.Unknown -> null
    else -> {
        val drawableResId = if (isPaused) BaseR.drawable.jira_ic_sla_paused else BaseR.drawable.jira_ic_sla
        ResourcesCompat.getDrawable(context.resources, drawableResId, context.theme)
            ?.mutate()
            ?.also {
                // mutate runs before the tint so the color applies to this drawable only and not
                // to other users of the same resource.
                DrawableCompat.setTint(it, getTextColor(context))
            }
    }
}

/**
 * sorting the list of SLA fields from the time remaining in the ongoing cycle.
 * The field with ongoing cycles and less time remaining for breach move to the head of the array
 *
 * @return sorted issue fields
 */
internal val Issue.serviceDeskFields: List<IssueField>
    get() {
        val issueFields = allFields
        val approvalField = issueFields
            .filter { it.fieldType == KnownType.JsdApproval }
            .toList()
        val slaFields = issueFields.filter(IssueField::isSlaField)
        // sortedBy is stable, so fields with equal remaining time keep their allFields order.
        // Negative, already breached times sort ahead of positive ones.
        val ongoingSlas = slaFields
            .filter { it.serviceDeskContent.ongoingCycle != null }
            .sortedBy { it.serviceDeskContent.ongoingCycle!!.remainingTime.millis }
            .toList()
        // The null check on the ongoing cycle keeps each field in only one of the two groups. SLA
        // fields with neither an ongoing nor a completed cycle are left out.
        val completedSlas = slaFields
            .filter { it.serviceDeskContent.ongoingCycle == null && it.serviceDeskContent.hasCompletedCycles }
            .sortedBy { it.serviceDeskContent.completedCycles!!.last().remainingTime.millis }
            .toList()
        // Approval fields come first, then ongoing SLAs, then completed SLAs.
        return approvalField + ongoingSlas + completedSlas
    }

/**
 * Formats milliseconds as hours and two-digit minutes, truncating toward zero and dropping
 * seconds. For example, 5,400,000 gives 1:30, -5,400,000 gives -1:30, and -1,800,000 gives -0:30.
 */
internal fun formatDuration(duration: Long): String {
    val h = duration / hourInMillis
    // The remainder keeps the sign of duration, so abs keeps a minus out of the minutes part.
    val m = ":%02d".format(Math.abs(duration % hourInMillis / 60000))
    // the hour part carries the sign, which is lost when it is zero
    val sign = if (duration < 0 && h == 0L) "-" else ""
    return sign + h.toString() + m
}
