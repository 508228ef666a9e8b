/*
 * A toolbar button that shows the current block type's title in that type's own text appearance,
 * over a button background, and dims when disabled.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.textstyleselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.databinding.StyleBtnBinding
import com.atlassian.mobilekit.editor.toolbar.internal.BlockType

internal class TextStyleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun setEnabled(enabled: Boolean) {
        // Alpha is set before the super call, so a disabled button shows at 0.5 opacity and an
        // enabled one at full opacity.
        alpha = if (enabled) 1f else .5f
        super.setEnabled(enabled)
    }

    val binding = StyleBtnBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.button_background)
    }

    fun updateTextStyle(style: BlockType) {
        binding.textStyleValue.text = context.getString(style.title)
        binding.textStyleValue.setTextAppearance(style.style)
    }
}
