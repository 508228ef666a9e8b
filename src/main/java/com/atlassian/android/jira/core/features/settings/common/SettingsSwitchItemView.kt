/*
 * A settings row with a labelled switch and an optional subtitle; its orientation, label and
 * subtitle come from XML attributes read in init. The current listener is kept in a field so that
 * setChecked can detach it, change the state and attach it again, which keeps changes made through
 * setChecked from reaching the listener. For this to work, callers must set the listener through
 * setOnCheckedChangeListener rather than on the switch directly.
 */
package com.atlassian.android.jira.core.features.settings.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewSettingSwitchItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.app.R as AppR

class SettingsSwitchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.settingTextItemViewStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSettingSwitchItemBinding.inflate(layoutInflater, this)

    /**
     * Copy of the switch's listener, kept only so that setChecked can restore it.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    val isChecked: Boolean get() = binding.onOff.isChecked

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, AppR.styleable.SettingsSwitchItemView, 0, 0)

        // The orientation defaults to vertical when contentAlign is not set, and the attribute's
        // int is used as a LinearLayout orientation as it stands.
        binding.content.orientation = ta.getInt(AppR.styleable.SettingsSwitchItemView_contentAlign, LinearLayout.VERTICAL)
        val text = ta.getString(AppR.styleable.SettingsSwitchItemView_text)
        setText(text)
        val subtitle = ta.getString(AppR.styleable.SettingsSwitchItemView_subTitle)
        setSubtitle(subtitle)

        ta.recycle()
    }

    /**
     * With a listener set, setChecked(true) turns the switch on without calling it; if no listener
     * was ever set, null is attached again.
     */
    fun setChecked(value: Boolean) {
        val current = listener
        // the listener is detached so that setting the state programmatically does not fire it
        binding.onOff.run {
            setOnCheckedChangeListener(null)
            isChecked = value
            setOnCheckedChangeListener(current)
        }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        this.listener = listener
        binding.onOff.setOnCheckedChangeListener(listener)
    }

    fun setText(text: CharSequence?) {
        // The label is the switch's own text, so a tap on the label also toggles the switch.
        binding.onOff.text = text
    }

    fun setSubtitle(value: CharSequence?) {
        binding.subTitle.text = value
        binding.subTitle.isVisible = !value.isNullOrEmpty()
    }

    fun setSubtitleOnLongClickListener(listener: View.OnLongClickListener) {
        binding.subTitle.setOnLongClickListener(listener)
    }
}
