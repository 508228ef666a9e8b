/*
 * Renders a date node from its timestamp attribute as text covered by a DateSpan. Outside an
 * action mark the full date is shown; inside one a relative label is used and dates before today
 * are flagged as past.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.DateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateRender(
    renderConfig: BaseRenderer,
) : TypeRender(renderConfig) {

    override fun end(out: Editable, content: Content) {
        // A timestamp that is not a plain number makes toLong throw NumberFormatException.
        val dateTimestamp = Content.getAttrAsString(content, "timestamp").toLong()
        val nodeMarker = Content.getMetadata(content, IsInsideActionMarker::class.java)
        val isNodeInsideLinkMark = nodeMarker != null

        val fullDate = FULL_DATE_FORMAT.print(DateTime(dateTimestamp))
        val visualText = if (isNodeInsideLinkMark) getRelativeFormat(dateTimestamp) else fullDate

        out.append(visualText)

        // Called after the text is appended, so the base class's end handling sees the date
        // already in the editable.
        super.end(out, content)

        val currentTime = DateTime.now().withTimeAtStartOfDay()
        // Always false outside an action mark; inside one, any moment before today's midnight
        // counts as past.
        val isDateInPast = isNodeInsideLinkMark && DateTime(dateTimestamp).isBefore(currentTime)

        // The span gets both the shown text and the full date.
        out.setSpan(
            DateSpan(
                renderer.context,
                isDateInPast,
                visualText,
                fullDate
            ),
            start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Compares against midnight of now's day. Example: now is a Wednesday noon, so a Thursday
     * 09:00 gives "tomorrow" (before Friday 00:00), a Saturday gives its weekday name, a later day
     * this year gives "EEE, dd MMM", and anything from next January 1 or before today gives the
     * full date.
     */
    fun getRelativeFormat(timestamp: Long, now: Long = System.currentTimeMillis()): String {
        val date = DateTime(timestamp)
        val comparisonPoint = DateTime(now).withTimeAtStartOfDay()
        return when {
            date.isBefore(comparisonPoint) -> FULL_DATE_FORMAT.print(date)
            date.isBefore(comparisonPoint.plusDays(1)) -> renderer.context.getString(R.string.date_today)
            date.isBefore(comparisonPoint.plusDays(2)) -> renderer.context.getString(R.string.date_tomorrow)
            date.isBefore(comparisonPoint.plusWeeks(1)) -> DAY_OF_WEEK_FORMAT.print(date)
            date.isBefore(comparisonPoint.plusYears(1).withDayOfYear(1)) -> DATE_AND_MONTH_FORMAT.print(date)
            else -> FULL_DATE_FORMAT.print(date)
        }
    }

    companion object {
        private val FULL_DATE_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("d MMM YYYY")
        private val DAY_OF_WEEK_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("EEEE")
        private val DATE_AND_MONTH_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("EEE, dd MMM")
    }
}
