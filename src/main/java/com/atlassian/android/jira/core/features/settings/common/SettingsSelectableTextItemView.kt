/*
 * A settings row that shows a name, an optional value line and a tick that marks it as selected.
 * The starting name, value and selected state come from XML attributes read in init, and the
 * public setters change them later. An empty name or value hides that text view. The tick is made
 * invisible rather than gone when unselected, so it keeps its space and the row does not shift.
 */
package com.atlassian.android.jira.core.features.settings.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewSettingSelectableTextItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.app.R as AppR

class SettingsSelectableTextItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.settingItemViewStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSettingSelectableTextItemBinding.inflate(layoutInflater, this)

    init {
        // Tints the tick with the theme's action colour.
        val drawable = binding.tickIv.drawable.mutate()
        val colorTintVal = themeAttributeColorFor(R.attr.colorAction).value
        DrawableCompat.setTint(drawable, colorTintVal)

        // The typed array is read with no default style and must be recycled once all reads are
        // done, which happens at the end of init.
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            AppR.styleable.SettingsSelectableTextItemView,
            0,
            0
        )

        val name = ta.getString(
            AppR.styleable.SettingsSelectableTextItemView_name
        )
        setName(name)
        val value = ta.getString(
            AppR.styleable.SettingsSelectableTextItemView_value
        )
        setValue(value)
        val selected = ta.getBoolean(
            AppR.styleable.SettingsSelectableTextItemView_settingSelected,
            false
        )
        // Selection defaults to false, so the tick starts hidden when the attribute is absent.
        setSelectedState(selected)

        ta.recycle()
    }

    fun setName(name: CharSequence?) {
        binding.text.text = name
        binding.text.isVisible = !name.isNullOrEmpty()
    }

    fun setValue(value: CharSequence?) {
        binding.subText.text = value
        binding.subText.isVisible = !value.isNullOrEmpty()
    }

    fun setSelectedState(value: Boolean) {
        binding.tickIv.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }
}
