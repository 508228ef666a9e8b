/*
 * Hosts a form for a sprint's name, goal and start and end dates, and reports each edit to a
 * CreateSprintListener as a sprint copy plus a validity flag. A caller sets the sprint through
 * setSprint or createView, then calls bind, which fills the fields and wires the text watchers and
 * date pickers. Name and goal edits replace the held sprint. Date picks stay in local variables
 * captured by bind and are only reported through checkDateErrors.
 */
package com.atlassian.android.jira.core.features.backlog.presentation.createsprint

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewCreateSprintDialogBinding
import com.atlassian.android.jira.core.common.internal.presentation.view.TextDropDownItemView
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.onTextChange
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.features.issue.common.field.text.datetime.DateTimePicker
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.google.android.material.textfield.TextInputLayout
import org.joda.time.DateTime

class CreateOrEditSprintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Returns the view with its sprint already set, so bind can be called next without reading
         * an uninitialised lateinit property.
         */
        fun createView(context: Context, sprint: Sprint) = CreateOrEditSprintView(context)
            .setSprint(sprint)

        /**
         * A name is valid when it has 1 to 30 characters: "Sprint 1" passes, while "" and a
         * 31-character name fail. Whitespace-only names pass, because only the length is checked.
         */
        fun validateSprintNameFormat(sprintName: String) =
            !TextUtils.isEmpty(sprintName) && sprintName.length <= 30
    }

    private val binding: ViewCreateSprintDialogBinding = ViewCreateSprintDialogBinding
        .inflate(layoutInflater, this, true)

    /**
     * Must be assigned by setSprint before bind reads it; name and goal edits replace it with
     * updated copies.
     */
    private lateinit var sprint: Sprint
    /**
     * Latest name text, kept separately so the goal and date callbacks can re-check the name rule.
     */
    private var sprintName = ""

    /**
     * Shows the weekday, date, year and time in abbreviated form for both date drop-downs.
     */
    private val dateTimeDisplayFlags = DateUtils.FORMAT_SHOW_DATE or
            DateUtils.FORMAT_SHOW_TIME or
            DateUtils.FORMAT_SHOW_YEAR or
            DateUtils.FORMAT_SHOW_WEEKDAY or
            DateUtils.FORMAT_ABBREV_ALL

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun setSprint(sprint: Sprint): CreateOrEditSprintView = apply {
        this.sprint = sprint
    }

    fun bind(listener: CreateSprintListener) {
        sprintName = sprint.name
        // Reports the starting state at once, so the listener knows whether the unedited name is
        // valid before any typing.
        listener.onCreateSprintUpdated(sprint, validateSprintNameFormat(sprint.name))
        binding.sprintNameContentEt.setText(sprintName)
        binding.sprintNameContentEt.requestFocus()
        // Attached after the field is filled; later text changes send the renamed copy and its
        // validity.
        binding.sprintNameContentEt.onTextChange {
            sprintName = it.toString()
            sprint = sprint.copy(name = sprintName)
            listener.onCreateSprintUpdated(
                sprint = sprint,
                valid = validateSprintNameFormat(sprintName)
            )
        }
        // The goal field is hidden when the sprint id is 0.
        binding.sprintGoalTil.isVisible = sprint.id != 0L
        binding.sprintGoalEt.setText(sprint.goal)
        binding.sprintGoalEt.onTextChange {
            sprint = sprint.copy(goal = it.toString())
            // Goal text does not affect validity; the flag still comes only from the current name.
            listener.onCreateSprintUpdated(sprint = sprint, valid = validateSprintNameFormat(sprintName))
        }

        binding.startDateDropDownView.setErrorMessage(stringFor(R.string.sprint_start_date_error).value)
        // Date drop-downs are set up only when both dates exist; otherwise their visibility is
        // left as it is. DateTime.parse throws if either string is not a valid date-time.
        if (sprint.startDate != null && sprint.endDate != null) {
            // Both vars are captured by the two picker callbacks, so each check compares the
            // newest start with the newest end.
            var startDate = DateTime.parse(sprint.startDate)
            var endDate = DateTime.parse(sprint.endDate)
            binding.startDateDropDownView.visibility = View.VISIBLE
            binding.endDateDropDownView.visibility = View.VISIBLE

            binding.startDateDropDownView.setContentText(DateUtils.formatDateTime(context, startDate.millis, dateTimeDisplayFlags))
            binding.startDateDropDownView.setOnClickListener {
                hideSoftKeyboard()
                DateTimePicker(context, startDate) { updatedDate ->
                    startDate = updatedDate
                    binding.startDateDropDownView.setContentText(DateUtils.formatDateTime(context, updatedDate.millis, dateTimeDisplayFlags))
                    checkDateErrors(listener, startDate, endDate)
                }.show()
            }

            binding.endDateDropDownView.setContentText(DateUtils.formatDateTime(context, endDate.millis, dateTimeDisplayFlags))
            binding.endDateDropDownView.setOnClickListener {
                hideSoftKeyboard()
                DateTimePicker(context, endDate) { updatedDate ->
                    endDate = updatedDate
                    binding.endDateDropDownView.setContentText(DateUtils.formatDateTime(context, updatedDate.millis, dateTimeDisplayFlags))
                    checkDateErrors(listener, startDate, endDate)
                }.show()
            }
        }
    }

    /**
     * Reports a copy of the held sprint with both dates as strings, without storing them in the
     * held sprint.
     */
    private fun checkDateErrors(
        listener: CreateSprintListener,
        startDate: DateTime,
        endDate: DateTime
    ) {
        // A start equal to or after the end, for example both at 10:00 on the same day, marks the
        // start drop-down as an error and forces valid to false whatever the name.
        if (startDate >= endDate) {
            binding.startDateDropDownView.setState(TextDropDownItemView.State.ERROR)
            listener.onCreateSprintUpdated(
                sprint = sprint.copy(
                    startDate = startDate.toString(),
                    endDate = endDate.toString()
                ),
                valid = false
            )
        } else {
            // Otherwise the error state is cleared and validity falls back to the name rule.
            binding.startDateDropDownView.setState(TextDropDownItemView.State.NORMAL)
            listener.onCreateSprintUpdated(
                sprint = sprint.copy(
                    startDate = startDate.toString(),
                    endDate = endDate.toString()
                ),
                valid = validateSprintNameFormat(sprintName)
            )
        }
    }
}
