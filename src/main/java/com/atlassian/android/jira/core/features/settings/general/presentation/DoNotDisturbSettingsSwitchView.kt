/*
 * Builds a padded settings row with a title, a subtitle and a switch, where a tap anywhere on the
 * row flips the switch.
 */
package com.atlassian.android.jira.core.features.settings.general.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewSettingsDoNotDisturbSwitchBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor

class DoNotDisturbSettingsSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout as this FrameLayout's child while it is
     * being constructed.
     */
    private val binding = ViewSettingsDoNotDisturbSwitchBinding.inflate(layoutInflater, this, true)

    /**
     * The bound views are exposed directly so callers can set their text and listen for switch
     * changes.
     */
    val title: TextView get() = binding.title
    val subtitle: TextView get() = binding.subtitle
    val rightSwitch: CompoundButton get() = binding.rightSwitch

    /**
     * The padding comes from dimension resources and is cut to whole pixels by toInt() below.
     */
    private val horizontal by dimenFor(R.dimen.settings_horizontal_padding)
    private val vertical by dimenFor(R.dimen.settings_vertical_padding)

    init {
        // Changing isChecked here also fires any change listener that callers set on rightSwitch.
        setOnClickListener {
            rightSwitch.isChecked = !rightSwitch.isChecked
        }
        setPadding(horizontal.toInt(), vertical.toInt(), horizontal.toInt(), vertical.toInt())
    }
}
