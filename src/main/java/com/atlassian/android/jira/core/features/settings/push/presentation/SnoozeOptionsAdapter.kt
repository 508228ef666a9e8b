/*
 * Renders each snooze option as a padded, tappable text row. createView builds the row's look
 * once, and bindView sets its label and colour from the option at that position. The turn-off row
 * gets its own colour, while every other row uses the theme content colour.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.atlassian.android.common.ui.components.SimpleAdapter
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.colorFor
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.getAttribute
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

internal class SnoozeOptionsAdapter(options: List<SnoozeOption>) : SimpleAdapter<SnoozeOption, TextView>(options) {

    override fun createView(parent: ViewGroup, viewType: Int): TextView {
        return SecureTextView(parent.context).apply {
            // Horizontal padding uses the larger key line and vertical padding the smaller one,
            // both truncated to whole pixels.
            val padding = dimenFor(R.dimen.key_line_large).value.toInt()
            val verticalPadding = dimenFor(R.dimen.key_line).value.toInt()
            setPadding(padding, verticalPadding, padding, verticalPadding)
            setBackgroundResource(getAttribute(R.attr.selectableItemBackground).value)
            // The unit is COMPLEX_UNIT_PX, so the value is applied as raw pixels with no further
            // scaling.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenFor(R.dimen.jira_text_size_medium).value)
        }
    }

    override fun bindView(view: TextView, position: Int) {
        // If no item exists at the position, the row keeps whatever text and colour it already
        // had.
        getItemAt(position)?.run {
            view.text = name
            view.setTextColor(
                    when {
                        // Zero duration identifies the turn-off row, matching the check the dialog
                        // uses before tracking.
                        snoozeDurationMillis == 0L -> view.colorFor(R.color.settings_snooze_turn_off).value
                        else -> view.themeAttributeColorFor(R.attr.contentColor).value
                    }
            )
        }
    }

}
