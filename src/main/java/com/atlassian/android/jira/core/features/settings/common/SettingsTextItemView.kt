/*
 * A settings row that shows a name, a value line and an optional beta lozenge, laid out vertically
 * or horizontally. All four come from XML attributes read once in init. Name and value can change
 * later through the setters, but the lozenge can only be set from XML because showBetaLozenge is
 * private.
 */
package com.atlassian.android.jira.core.features.settings.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewSettingTextItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.app.R as AppR

class SettingsTextItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.settingTextItemViewStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSettingTextItemBinding.inflate(layoutInflater, this)

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, AppR.styleable.SettingsTextItemView, 0, 0)

        // Vertical is the default orientation when contentAlign is absent.
        binding.content.orientation = ta.getInt(AppR.styleable.SettingsTextItemView_contentAlign, LinearLayout.VERTICAL)
        val name = ta.getString(AppR.styleable.SettingsTextItemView_name)
        setName(name)
        val value = ta.getString(
            AppR.styleable.SettingsTextItemView_value
        )
        setValue(value)
        // The lozenge stays hidden unless the attribute is true.
        val show = ta.getBoolean(
            AppR.styleable.SettingsTextItemView_showBetaLozenge,
            false
        )
        showBetaLozenge(show)

        ta.recycle()
    }

    /**
     * A null or empty name hides the text view, so no blank line is left in the row.
     */
    fun setName(name: CharSequence?) {
        binding.text.text = name
        binding.text.isVisible = !name.isNullOrEmpty()
    }

    fun setValue(value: CharSequence?) {
        binding.subText.text = value
        binding.subText.isVisible = !value.isNullOrEmpty()
    }

    private fun showBetaLozenge(show: Boolean) {
        binding.betaLozenge.isVisible = show
    }
}
