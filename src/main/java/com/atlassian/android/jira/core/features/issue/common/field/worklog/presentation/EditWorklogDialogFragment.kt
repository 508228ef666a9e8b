/*
 * Bottom sheet for entering or editing a worklog's start date and time, time-spent estimate and
 * comment. The start time is held in date, truncated to the minute, and each picker result goes
 * through setNewStartDate so the field and both labels stay in step. Starting values come from
 * saved state first, then fragment arguments, and bind can overwrite them once the view exists.
 * Submitting builds WorklogEditParams, hands them with the item from the arguments to the
 * listener, hides the keyboard and dismisses; the clear button only notifies the listener.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.atlassian.android.jira.core.base.databinding.FragmentWorklogEditBinding
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.Estimate
import com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate.TimeTrackingFieldUtils
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.utils.WorklogADFCommentUtils
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.module.editor.content.Content
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

import java.util.Calendar

import net.danlew.android.joda.DateUtils

import org.joda.time.DateTime

import com.atlassian.android.jira.core.base.R as BaseR

/**
 * DialogFragment that lets the user select a date, a time, and a time estimate.
 */
class EditWorklogDialogFragment(
    private val listener: EditWorklogListener = object : EditWorklogListener {}
) : BaseBottomSheetDialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        const val TIME_PICKER_TAG = "timepicker-tag"
    }

    // Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
    // most uses handle that with safe calls.
    private var binding: FragmentWorklogEditBinding? = null
    // Assigned only through setNewStartDate, first in onViewCreated; the pickers, onSubmit and
    // onSaveInstanceState read it and would throw if it were still unset.
    private lateinit var date: DateTime

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWorklogEditBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the time picker without the listener
        // added in onTimeClicked, so it is found by tag and reconnected here; otherwise a time
        // confirmed after rotation would be dropped.
        childFragmentManager.let { fragmentManager ->
            val picker = fragmentManager.findFragmentByTag(TIME_PICKER_TAG) as? MaterialTimePicker
            picker?.let {
                it.addOnPositiveButtonClickListener { _ ->
                    onTimeSet(it.hour, it.minute)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.dateTv?.setOnClickListener { onDateClicked() }
        binding?.timeTv?.setOnClickListener { onTimeClicked() }
        binding?.submitBtn?.setOnClickListener { onSubmit() }
        binding?.clearBtn?.setOnClickListener { listener.onCleared() }
        // The header gets toolbar elevation only once the form is scrolled, and goes back to none
        // at the top, where scrollY is 0.
        binding?.formSv?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
                binding?.headerV?.elevation =
                    if (scrollY <= 0) {
                        0f
                    } else {
                        scrollView.resources
                            .getDimensionPixelSize(R.dimen.toolbar_elevation)
                            .toFloat()
                    }
            }
        )

        // Saved state wins over arguments so a change the user made survives recreation; with
        // neither, the current moment is used, and setNewStartDate turns 14:37:52.123 into
        // 14:37:00.000.
        val newStartDate = savedInstanceState?.getSerializable(ARG_DATE) as? DateTime
            ?: arguments?.getSerializable(ARG_DATE) as? DateTime
            ?: DateTime.now()
        setNewStartDate(newStartDate)

        // Same order as the date, but with no fallback: without a saved or passed estimate the
        // picker keeps its own value.
        val estimate = savedInstanceState?.getParcelable<Estimate>(ARG_ESITMATE)
            ?: arguments?.getParcelable(ARG_ESITMATE)
        estimate?.let {
            setNumberPickersFromTimeSpentString(it)
        }

        // getInt returns 0 when the key is absent, and 0 is not a valid resource id, so the
        // add-worklog label is used instead.
        binding?.submitBtn?.setText(arguments?.getInt(ARG_SUBMIT_TEXT)?.takeIf { it != 0 } ?: BaseR.string.add_worklog_submit)

        // Hidden unless the argument is explicitly true; missing arguments or a missing key both
        // give false.
        binding?.clearBtn?.isVisible = when (arguments?.getBoolean(ARG_CLEAR_VISIBLE)) {
            true -> true
            else -> false
        }

        // The comment arrives as ADF JSON and is shown as plain text; with no argument an empty
        // document is used.
        binding?.commentEt?.setText(
            getDisplayStringForADFContent(
                arguments?.getString(ARG_COMMENT) ?: Content.emptyContentJSON()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    // Called by the DatePickerDialog from onDateClicked; only year, month and day change, so the
    // chosen time of day is kept.
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The set methods return a new DateTime rather than modifying this one,
        // so we have to reassign variables, rather than just call the set methods
        var newDate = date
        newDate = newDate.withYear(year)
        newDate = newDate.withMonthOfYear(month + 1) // Java numbers months starting from 0 and Joda numbers them starting from 1
        newDate = newDate.withDayOfMonth(dayOfMonth)
        setNewStartDate(newDate)
    }

    private fun onDateClicked() {
        // Passing null to toCalendar uses the default locale; the zero-based Calendar.MONTH
        // matches what DatePickerDialog expects, so no conversion is needed here.
        val calendar = date.toCalendar(null)
        val dialog = DatePickerDialog(
            requireContext().asMaterial3(true),
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.show()
    }

    private fun onTimeClicked() {
        // Follows the device's 12- or 24-hour setting and opens at the hour and minute already
        // held in date.
        val is24HourFormat = DateFormat.is24HourFormat(requireContext())
        val materialTimePicker = MaterialTimePicker.Builder()
            .setTimeFormat(if (is24HourFormat) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(date.hourOfDay)
            .setMinute(date.minuteOfHour)
            .setTitleText(getString(R.string.time_picker_dialog_title))
            .setTheme(R.style.Theme_Jira_M3_TimePicker)
            .build().apply {
                addOnPositiveButtonClickListener {
                    onTimeSet(hour, minute)
                }
            }

        // The tag lets onCreate find this picker again after recreation.
        materialTimePicker.show(childFragmentManager, TIME_PICKER_TAG)
    }

    // Only hour and minute change; seconds and millis are zeroed again by setNewStartDate.
    private fun onTimeSet(hourOfDay: Int, minute: Int) {
        // Once again, the set methods return a new DateTime rather than modifying this one,
        // so we have to reassign variables, rather than just call the methods
        var newDate = date
        newDate = newDate.withHourOfDay(hourOfDay)
        newDate = newDate.withMinuteOfHour(minute)
        setNewStartDate(newDate)
    }

    private fun onSubmit() {
        // Needs a live view; the submit button is only reachable while binding is set.
        val binding = binding ?: throw IllegalArgumentException("Required value was null.")
        // The comment is sent as the typed plain text, and time spent as the string form of the
        // picker's Estimate.
        val worklogParams = WorklogEditParams.Builder()
            .setComment(binding.commentEt.text.toString())
            .setStarted(date)
            .setTimeSpent(TimeTrackingFieldUtils.asString(binding.estimationPicker.estimate))
            .build()

        // The item comes from the arguments and is null when none was passed.
        listener.onSubmit(worklogParams, arguments?.getParcelable(ARG_ITEM))
        binding.formSv.hideSoftKeyboard()
        dismiss()
    }

    // Overwrites the form once the view exists; calling it before onCreateView or after
    // onDestroyView throws. Its comment, button text and clear visibility are not saved, so after
    // recreation those come back from the arguments.
    fun bind(
        estimate: Estimate,
        date: DateTime,
        comment: String,
        @StringRes submitButtonText: Int,
        clearVisible: Boolean = false,
    ) {
        val binding = binding ?: throw IllegalArgumentException("Required value was null.")

        // Set comment
        binding.commentEt.setText(getDisplayStringForADFContent(comment))
        // Set estimate field.
        setNumberPickersFromTimeSpentString(estimate)
        // Set Date
        setNewStartDate(date)
        // Set Button
        binding.submitBtn.setText(submitButtonText)
        binding.clearBtn.isVisible = clearVisible
    }

    // Only date and estimate are saved; comment, button text and clear visibility are rebuilt from
    // the arguments in onViewCreated.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.apply {
            putSerializable(ARG_DATE, date)
            putParcelable(ARG_ESITMATE, binding?.estimationPicker?.estimate)
        }
    }

    private fun setNumberPickersFromTimeSpentString(estimate: Estimate) {
        binding?.estimationPicker?.estimate = estimate
    }

    // Stores the value truncated to whole minutes, so 09:05:41.250 becomes 09:05:00.000, then
    // updates both labels; they show only date and hour and minute, so the untruncated value
    // displays the same.
    private fun setNewStartDate(newStartDate: DateTime) {
        date = newStartDate
            .withMillisOfSecond(0)
            .withSecondOfMinute(0)
        binding?.dateTv?.setText(
            DateUtils.formatDateTime(
                requireContext(),
                newStartDate,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL
            )
        )
        binding?.timeTv?.setText(
            DateUtils.formatDateTime(
                requireContext(),
                newStartDate,
                DateUtils.FORMAT_SHOW_TIME
            )
        )
    }

    // Parses the string as ADF and flattens it to plain text for the comment field.
    private fun getDisplayStringForADFContent(str: String): String {
        return WorklogADFCommentUtils.getADFContentFromString(str).toPlainString()
    }

    // Both callbacks default to no-ops, so the default listener and partial implementations ignore
    // the events they do not handle.
    interface EditWorklogListener {
        fun onSubmit(params: WorklogEditParams, item: WorklogItem?) {}
        fun onCleared() {}
    }
}
