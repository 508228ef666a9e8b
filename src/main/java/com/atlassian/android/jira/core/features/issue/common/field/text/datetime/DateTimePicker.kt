/*
 * Collects a date and then a time through two chained dialogs and hands the combined DateTime to
 * the listener. show() opens the date dialog; its callback stores the day in date and opens the
 * time dialog, whose onTimeSet merges the hour and minute into that stored day. Cancelling either
 * dialog reaches the same cancel listener.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.datetime

import android.app.TimePickerDialog
import android.app.TimePickerDialog.OnTimeSetListener
import android.content.Context
import android.text.format.DateFormat
import android.widget.TimePicker
import com.atlassian.android.jira.core.features.issue.common.field.text.date.ClearableDatePickerDialog
import org.joda.time.DateTime

class DateTimePicker(
        context: Context,
        dateTime: DateTime,
        private val dateTimeSetListener: (DateTime) -> Unit
) : OnTimeSetListener {


    /**
     * Written only by onDateSet, which runs before the time dialog is opened, so onTimeSet reads
     * it after it is set.
     */
    private lateinit var date: DateTime
    private val dateDialog = ClearableDatePickerDialog(context, dateTime, this::onDateSet)

    private val timeDialog: TimePickerDialog = TimePickerDialog(
            context,
            this,
            dateTime.hourOfDay,
            dateTime.minuteOfHour,
            DateFormat.is24HourFormat(context)
    )

    private fun onDateSet(date: DateTime) {
        this.date = date
        timeDialog.show()
    }

    override fun onTimeSet(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
        if (timePicker.isShown) {
            date
                    .withTime(hourOfDay, minute, 0, 0)
            // Seconds and milliseconds are zeroed, so picking 14:05 on a day yields exactly
            // 14:05:00.000 on that day.
            dateTimeSetListener(date
                    .withTime(hourOfDay, minute, 0, 0)
            )

        }
    }

    fun addRemoveButton(listener: () -> Unit) {
        dateDialog.addRemoveButton(listener)
    }

    /**
     * Both dialogs get the listener, so backing out at the date step or the time step reports the
     * same cancel; returns this for chaining.
     */
    fun setOnCancelListener(listener: () -> Unit): DateTimePicker {
        dateDialog.setOnCancelListener { listener() }
        timeDialog.setOnCancelListener { listener() }

        return this
    }

    fun show() {
        dateDialog.show()
    }

    /**
     * Only the dialog currently showing is dismissed, with the time dialog checked first, since it
     * opens after the date has been picked.
     */
    fun dismiss() {
        when {
            timeDialog.isShowing -> timeDialog.dismiss()
            dateDialog.isShowing -> dateDialog.dismiss()
        }
    }

}
