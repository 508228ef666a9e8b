/*
 * A toolbar button that shows the current text colour as a tinted swatch inside its inflated
 * layout and fades when disabled.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.databinding.ColorBtnBinding

internal class TextColourButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views to this ConstraintLayout; colorValue
     * is the swatch updated below.
     */
    val binding = ColorBtnBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.button_background)
    }

    override fun setEnabled(enabled: Boolean) {
        // Disabled buttons draw at half opacity; the alpha is set before super so both change in
        // one call.
        alpha = if (enabled) 1f else 0.5f
        super.setEnabled(enabled)
    }

    fun updateTextColorPicker(color: Int) {
        // -2 and -1 are special colour values with no swatch to show
        if (color == -2 ||
            color == -1
        ) {
            // INVISIBLE rather than GONE keeps the swatch's space, so the button layout does not
            // shift.
            binding.colorValue.visibility = View.INVISIBLE
        } else {
            binding.colorValue.visibility = View.VISIBLE
            // The colour is applied as a tint on the swatch, so any other int value is shown as
            // given.
            binding.colorValue.setColorFilter(color)
        }
    }
}
