/*
 * Toolbar button showing the current text style. It inflates StyleBtnBinding into itself and
 * applies a button background. updateTextStyle sets the label's text and text appearance from a
 * BlockType's title and style resources.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.StyleBtnBinding
import com.atlassian.mobilekit.module.editor.BlockType

internal class TextStyleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = StyleBtnBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.button_background)
    }

    override fun setEnabled(enabled: Boolean) {
        // The disabled state is shown by halving the opacity, which is set before the base call.
        alpha = if (enabled) 1f else .5f
        super.setEnabled(enabled)
    }

    fun updateTextStyle(style: BlockType) {
        binding.textStyleValue.text = context.getString(style.title)
        binding.textStyleValue.setTextAppearance(style.style)
    }
}
