/*
 * A ConstraintLayout form for starting a sprint: name, start and end date-times, a duration preset
 * and a goal. bind seeds the fields and installs the click handlers, after which date pickers and
 * a duration popup update the shared startDate, endDate and duration fields. A preset duration
 * keeps the end date at start plus its weeks, and each change is reported to the listener.
 * stateUpdated enables submit only while start is before end and the name fits its limit; submit
 * hands the current values to the listener.
 */
package com.atlassian.android.jira.core.features.backlog.presentation.startsprint

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewStartSprintBinding
import com.atlassian.android.jira.core.common.internal.presentation.view.TextDropDownItemView
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.intFor
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.features.backlog.presentation.PopupListValueSelector
import com.atlassian.android.jira.core.features.issue.common.field.text.datetime.DateTimePicker
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import org.joda.time.DateTime

class StartSprintView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewStartSprintBinding.inflate(
        layoutInflater,
        this
    )

    // Placeholder range of now to two weeks later, kept until bind replaces both dates.
    private var startDate = DateTime.now()
    private var endDate = startDate.plusWeeks(2)
    private var listener: StartSprintListener? = null
    // Labels show weekday, date, year and time, all abbreviated, for both date drop-downs.
    private val dateTimeDisplayFlags = DateUtils.FORMAT_SHOW_TIME or
        DateUtils.FORMAT_SHOW_WEEKDAY or
        DateUtils.FORMAT_SHOW_DATE or
        DateUtils.FORMAT_SHOW_YEAR or
        DateUtils.FORMAT_ABBREV_ALL
    // Starts as Custom; bind re-derives it from the bound dates through setDuration.
    private var duration = SprintDuration.Custom
    private val toolbarElevation: Float by dimenFor(R.dimen.toolbar_elevation)
    private val maxSprintNameLength: Int by intFor(R.integer.sprint_name_max_chars)

    private val durationAdapter: SelectableDurationAdapter = SelectableDurationAdapter()
    private val durationSelector: PopupListValueSelector<SprintDuration>

    init {
        setSprintNameTextListener()
        setScrollListener()
        durationAdapter.setData(SprintDuration.values().toList())
        // The popup opens anchored under the duration drop-down and routes the chosen value to
        // onDurationSelected.
        durationSelector = PopupListValueSelector(durationAdapter, anchor = binding.durationDropDownView)
            .setOnValueSelectedListener { onDurationSelected(it) }
    }

    // Click handlers exist only after this runs, so taps before bind do nothing.
    fun bind(
        sprintId: Long,

        name: String,
        startDate: DateTime,
        endDate: DateTime,
        goal: String?,

        listener: StartSprintListener
    ) {
        // Assigned before the fields are filled, so the text watchers fired by setText already
        // report the initial name and goal to this listener.
        this.listener = listener
        setFieldDisplayValues(name, startDate, endDate, goal)
        setListeners(sprintId, listener)
    }

    private fun setFieldDisplayValues(
        sprintName: String,
        startDate: DateTime,
        endDate: DateTime,
        sprintGoal: String?
    ) {
        binding.sprintNameContentEt.setText(sprintName)
        binding.sprintNameContentEt.requestFocus()
        // Puts the cursor after the existing name so typing appends rather than inserts at the
        // front.
        binding.sprintNameContentEt.setSelection(binding.sprintNameContentEt.length())

        this.startDate = startDate
        this.endDate = endDate
        // Derives the preset from the two bound dates so the label and the adapter selection below
        // match the incoming range.
        setDuration(startDate, endDate)
        binding.startDateDropDownView.setContentText(
            DateUtils.formatDateTime(
                context,
                startDate.millis,
                dateTimeDisplayFlags
            )
        )
        // Only the message is set here; it is shown when checkDateErrors puts the start drop-down
        // into ERROR.
        binding.startDateDropDownView.setErrorMessage(stringFor(R.string.sprint_start_date_error).value)
        binding.endDateDropDownView.setContentText(
            DateUtils.formatDateTime(
                context,
                endDate.millis,
                dateTimeDisplayFlags
            )
        )
        durationAdapter.setSelected(duration)

        checkDateErrors(startDate, endDate)

        binding.sprintGoalTv.setText(sprintGoal)
    }

    private fun setListeners(
        sprintId: Long,
        listener: StartSprintListener
    ) {
        binding.startDateDropDownView.setOnClickListener { onStartDateClicked() }
        binding.endDateDropDownView.setOnClickListener { onEndDateClicked() }
        binding.durationDropDownView.setOnClickListener { onDurationClicked() }
        // Name and goal are read from the inputs at tap time, while the dates come from the fields
        // the pickers last wrote.
        binding.submitBtn.setOnClickListener {
            binding.sprintNameContentEt.hideSoftKeyboard()
            listener.startSprint(
                id = sprintId,
                name = binding.sprintNameContentEt.text.toString(),
                startDate = startDate,
                endDate = endDate,
                goal = binding.sprintGoalTv.text.toString()
            )
        }
    }

    private fun onDurationClicked() {
        durationSelector.show()
    }

    private fun onStartDateClicked() {
        hideSoftKeyboard()
        DateTimePicker(
            context,
            startDate,
            dateTimeSetListener = {
                setStartDate(it)
                if (duration != SprintDuration.Custom) {
                    // With a preset, the end follows the new start. For example, a start moved to
                    // Monday 09:00 under a two-week preset gives an end on the Monday two weeks
                    // later at 09:00, reported as not explicitly picked.
                    val startWeeks = startDate.plusWeeks(duration.weeks)
                    setEndDate(startWeeks, false)
                } else {
                    // Under Custom the end date is left as it was, so the new start is only
                    // checked against it.
                    checkDateErrors(it, endDate)
                }
            }
        ).show()
    }

    // Submit enablement reads the stored fields, while the error state uses the arguments. A start
    // equal to the end counts as an error, and only the start drop-down shows it.
    private fun checkDateErrors(sprintStartDate: DateTime, sprintEndDate: DateTime) {
        stateUpdated()
        if (sprintStartDate >= sprintEndDate) {
            binding.startDateDropDownView.setState(TextDropDownItemView.State.ERROR)
        } else {
            binding.startDateDropDownView.setState(TextDropDownItemView.State.NORMAL)
        }
    }

    private fun stateUpdated() {
        // The elvis binds before <=, so a missing text counts as length 0. A name one character
        // over the limit disables submit, and an empty name does not.
        binding.submitBtn.isEnabled =
            startDate < endDate && binding.sprintNameContentEt.text?.length ?: 0 <= maxSprintNameLength
    }

    private fun onEndDateClicked() {
        hideSoftKeyboard()
        DateTimePicker(
            context,
            endDate,
            dateTimeSetListener = {
                setEndDate(it, true)
                setDuration(startDate, endDate)
                checkDateErrors(startDate, it)
            }
        ).show()
    }

    // Start dates default to explicitly picked, and end dates to computed. The listener hears the
    // change before the label is redrawn.
    private fun setStartDate(start: DateTime, explicitlyPicked: Boolean = true) {
        startDate = start
        listener?.startDateUpdated(start, explicitlyPicked)
        binding.startDateDropDownView.setContentText(
            DateUtils.formatDateTime(
                context,
                start.millis,
                dateTimeDisplayFlags
            )
        )
    }

    private fun setEndDate(end: DateTime, explicitlyPicked: Boolean = false) {
        endDate = end
        listener?.endDateUpdated(end, explicitlyPicked)
        binding.endDateDropDownView.setContentText(
            DateUtils.formatDateTime(
                context,
                end.millis,
                dateTimeDisplayFlags
            )
        )
    }

    // Maps a date pair to a preset via SprintDuration.getDuration, then updates the stored value
    // and its label.
    private fun setDuration(selectedStartDate: DateTime, selectedEndDate: DateTime) {
        setDuration(SprintDuration.getDuration(selectedStartDate, selectedEndDate))
    }

    private fun setDuration(sprintDuration: SprintDuration) {
        duration = sprintDuration
        // Only the stored duration and the drop-down text change here; the end date is recomputed
        // by callers.
        binding.durationDropDownView.setContentText(sprintDuration.getDisplayString(resources))
    }

    private fun setSprintNameTextListener() {
        binding.sprintNameContentEt.addTextChangedListener(
            object : TextWatcher {
                // Each edit re-checks the length limit, so submit toggles as the name crosses it.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    stateUpdated()
                    listener?.nameUpdated(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

                override fun afterTextChanged(s: Editable) = Unit
            }
        )
        binding.sprintGoalTv.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    listener?.goalUpdated(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

                override fun afterTextChanged(s: Editable) = Unit
            }
        )
    }

    // The listener hears the selection before the label and end date change. Choosing Custom
    // leaves both dates untouched. Choosing a preset moves the end to start plus its weeks and
    // re-validates.
    private fun onDurationSelected(value: SprintDuration) {
        listener?.durationSelected(value)
        setDuration(value)
        if (value != SprintDuration.Custom) {
            val newEndDate = startDate.plusWeeks(value.weeks)
            setEndDate(newEndDate, false)
            checkDateErrors(startDate, newEndDate)
        }
    }

    private fun setScrollListener() {
        binding.contentSv.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY: Int, _, oldScrolly ->
                if (oldScrolly != scrollY) {
                    ViewCompat.setElevation(
                        binding.headerV,
                        if (scrollY <= 0) 0F else toolbarElevation
                    )
                }
            }
        )
    }

    // Callbacks from the form. The explicitlySelected flag separates dates picked by the user from
    // end dates recomputed from a preset.
    interface StartSprintListener {

        fun startDateUpdated(startDate: DateTime, explicitlySelected: Boolean)

        fun endDateUpdated(endDate: DateTime, explicitlySelected: Boolean)

        fun durationSelected(duration: SprintDuration)

        fun goalUpdated(goal: String?)

        fun nameUpdated(name: String)

        fun startSprint(
            id: Long,
            name: String,
            startDate: DateTime,
            endDate: DateTime,
            goal: String?
        )
    }
}
