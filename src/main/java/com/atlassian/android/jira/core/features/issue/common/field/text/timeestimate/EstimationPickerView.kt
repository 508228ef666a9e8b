/*
 * Custom view of four number pickers, one each for weeks, days, hours and minutes, that together
 * edit an Estimate. Each picker labels its values with a localized format string. All four pickers
 * report changes through one shared listener, which rebuilds the whole Estimate from the pickers
 * and passes it to onEstimationChanged. Reading estimate samples the pickers, and writing it only
 * touches pickers whose value differs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.annotation.StringRes
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewEstimationPickerBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

internal class EstimationPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var onEstimationChanged: (Estimate.() -> Unit)? = null

    /**
     * Fires only on a real change, and the Estimate passed is read from all four pickers rather
     * than from newVal alone.
     */
    private val dispatchEstimateChanged = NumberPicker.OnValueChangeListener { _, oldVal, newVal ->
        if (oldVal != newVal) onEstimationChanged?.invoke(estimate)
    }

    /**
     * Kotlin initializes properties in textual order. This line sits after dispatchEstimateChanged
     * and before init, so both the listener and the binding exist when setupPicker runs.
     */
    private val binding = ViewEstimationPickerBinding.inflate(layoutInflater, this)

    init {
        // Each unit has its own range starting at 0: weeks up to 52, days up to 31, hours up to 23
        // and minutes up to 59. Values are never carried between units.
        setupPicker(picker = binding.weeks, string = R.string.short_time_format_weeks, max = 52)
        setupPicker(picker = binding.days, string = R.string.short_time_format_days, max = 31)
        setupPicker(picker = binding.hours, string = R.string.short_time_format_hours, max = 23)
        setupPicker(picker = binding.minutes, string = R.string.short_time_format_minutes, max = 59)
    }

    private fun setupPicker(
        picker: NumberPicker,
        @StringRes string: Int,
        max: Int
    ) {
        picker.apply {
            minValue = 0
            maxValue = max

            val format = resources.getString(string)

            // Supplies one label per value from minValue to maxValue. For example, max 23 gives 24
            // strings, each being the format applied to its number.
            displayedValues = (minValue..maxValue).map { String.format(format, it) }.toTypedArray()

            setOnValueChangedListener(dispatchEstimateChanged)
        }
    }

    var estimate: Estimate
        get() = Estimate(
            weeks = binding.weeks.value,
            days = binding.days.value,
            hours = binding.hours.value,
            minutes = binding.minutes.value
        )
        set(value) {
            // Each field is written only when it differs. A programmatic setValue on NumberPicker
            // does not call the change listener, so assigning estimate does not fire
            // onEstimationChanged.
            if (value.weeks != binding.weeks.value) binding.weeks.value = value.weeks
            if (value.days != binding.days.value) binding.days.value = value.days
            if (value.hours != binding.hours.value) binding.hours.value = value.hours
            if (value.minutes != binding.minutes.value) binding.minutes.value = value.minutes
        }
}
