/*
 * Row of circular day-of-week toggles, one per day, ordered from the calendar's first day of week.
 * Each circle shows the uppercased first letter of the locale's short weekday name, and weighted
 * spacers sit between circles. A tap toggles that day in the selected set and notifies the
 * listener with the whole set, while selectDay changes state without notifying. Each toggle
 * animates the circle's TransitionDrawable background and swaps its text color.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.drawable.TransitionDrawable
import androidx.legacy.widget.Space
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.colorFor
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class DayOfWeekSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var listener: DaySelectionListener? = null
    /**
     * A circle's position in this list is the index used by changeState and dayViews.
     */
    private val days = Day.getDays(Calendar.getInstance().firstDayOfWeek)
    /**
     * Replaced rather than mutated on every toggle, so a set already handed to the listener is not
     * changed afterwards by this view.
     */
    private var selectedDays = setOf<Day>()
    private var dayViews: List<TextView>

    init {
        val symbols = DateFormatSymbols(Locale.getDefault())
        // shortWeekdays is indexed by Calendar day constants, so day.calendarDayOfWeek looks up
        // the matching name.
        val shortDays = symbols.shortWeekdays.map {
            it.firstOrNull()?.uppercase().toString()
        }

        val dayViews = mutableListOf<TextView>()

        days.forEachIndexed { index, day ->

            newCircleView().also { circleView ->
                addView(circleView)
                circleView.text = shortDays[day.calendarDayOfWeek]
                circleView.setOnClickListener { changeState(index) }
                dayViews.add(circleView)
            }

            // Spacers go only between circles: seven days give six spacers, each 0 wide with
            // weight 1, sharing the leftover width equally.
            if (index < (days.size - 1)) {
                Space(context).also {
                    addView(it)
                    it.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                }
            }
        }

        this.dayViews = dayViews
    }

    fun selectDay(day: Day, isSelected: Boolean = true) {
        // Matches only when the day's current membership differs from isSelected, so selecting an
        // already selected day changes nothing; the toggle skips the listener.
        val index = days.indexOfFirst { it.dayOfWeek == day.dayOfWeek && isSelected(day, selectedDays) != isSelected }
        if (index != -1) {
            changeState(index, false)
        }
    }

    private fun changeState(i: Int, withListenerCallback: Boolean = true) {
        // Toggles only the entry at i; an out-of-range i changes nothing but still calls the
        // listener when requested.
        days.forEachIndexed { index, day ->
            if (index == i) {
                val newState = !isSelected(day, selectedDays)

                selectedDays = if (newState) selectedDays.plus(day) else selectedDays.minus(day)

                updateView(dayViews[index], /*isSelected*/ newState)
            }
        }

        if (withListenerCallback) {
            listener?.onChanged(selectedDays)
        }
    }

    private fun updateView(v: TextView, isSelected: Boolean) {
        // The cast throws unless the circle layout's background is a TransitionDrawable.
        val bg = (v.background as TransitionDrawable)

        if (isSelected) {
            bg.startTransition(TRANSITION_ANIMATION_DURATION)
        } else {
            bg.reverseTransition(TRANSITION_ANIMATION_DURATION)
        }

        val colorRes = if (isSelected) R.color.real_white else R.color.N70
        v.setTextColor(v.colorFor(colorRes).value)
    }

    private fun isSelected(day: Day, days: Set<Day>): Boolean =
        days.contains(day)

    private fun newCircleView() =
        LayoutInflater.from(context).inflate(R.layout.view_text_circle, null, true) as TextView

    interface DaySelectionListener {
        fun onChanged(daysSelected: Set<Day>)
    }
}

/**
 * Milliseconds for the circle background's select and deselect transition.
 */
const val TRANSITION_ANIMATION_DURATION = 200
