/*
 * Wraps the platform date picker so the chosen day reaches the caller as a Joda DateTime, and can
 * add a neutral button that runs a removal callback instead of setting a date.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.date

import android.app.DatePickerDialog
import android.content.Context
import com.atlassian.android.jira.core.base.R
import org.joda.time.DateTime
import java.util.GregorianCalendar

/**
 * Date picker dialog that can offer an extra button to remove the date
 */
class ClearableDatePickerDialog(
        context: Context,
        date: DateTime,
        dateSetCallBack: (DateTime) -> Unit
) : DatePickerDialog(
        context,
        { picker, year, monthOfYear, dayOfMonth ->
            if (picker.isShown) {
                // The picker's month is zero-based, as GregorianCalendar expects, and the time
                // fields stay zero, giving midnight in the default zone; callbacks fired while the
                // picker isn't shown are dropped.
                dateSetCallBack(DateTime(GregorianCalendar(year, monthOfYear, dayOfMonth).timeInMillis))
            }
        },
        date.year,
        date.monthOfYear - 1,
        date.dayOfMonth

) {
    // The neutral button's label is the remove string, and pressing it calls removeCallback with
    // no date.
    fun addRemoveButton(removeCallback: () -> Unit) {
        setButton(BUTTON_NEUTRAL, context.getString(R.string.remove_time_field)) { _, _ -> removeCallback() }
    }
}
