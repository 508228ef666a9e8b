/*
 * Toolbar button that shows a tinted colour indicator and dims itself to half opacity when
 * disabled.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.ColorBtnBinding

/**
 * Toolbar color button.
 */
class TextColourButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the colour indicator is attached here.
     */
    val binding = ColorBtnBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.button_background)
    }

    override fun setEnabled(enabled: Boolean) {
        // Alpha is set before the superclass updates the enabled state: 1.0 when enabled, 0.5 when
        // disabled.
        alpha = if (enabled) 1.0f else 0.5f
        super.setEnabled(enabled)
    }

    fun updateTextColorPicker(color: Int) {
        // The special values -2 and -1 hide the colour indicator
        if (color != -2 && color != -1) {
            binding.colorValue.visibility = View.VISIBLE
            // Any other value tints the indicator image with that colour.
            binding.colorValue.setColorFilter(color)
        } else {
            // INVISIBLE keeps the indicator's space in the layout.
            binding.colorValue.visibility = View.INVISIBLE
        }
    }
}
