/*
 * A toolbar of five toggle buttons (bold, italic, underline, strike and code) that reports taps
 * through an optional ToolbarCallback. Its checked states show the styles at the current
 * selection. A tap flips only that button's checked state and then notifies the callback.
 * setSelection rebuilds every checked state from a list of spans and then updates which buttons
 * are enabled, so that code excludes the other styles.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.mobilekit.editor.mini.databinding.TextStyleToolbarBinding
import com.atlassian.mobilekit.module.editor.ToolbarCallback
import com.atlassian.mobilekit.renderer.core.render.span.CodeMarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.StrikethroughMark
import com.atlassian.mobilekit.renderer.core.render.span.UnderlineMark

internal class TextStyleToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout and attaches it to this view during construction.
     */
    val binding = TextStyleToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While null, taps still toggle buttons but notify no one.
     */
    var callback: ToolbarCallback? = null

    init {
        binding.actionBold.setOnClickListener {
            // The check is flipped before the callback runs. Enabled states are not recalculated
            // on a tap, only in setSelection.
            binding.actionBold.isChecked = !binding.actionBold.isChecked
            callback?.onBoldClicked()
        }
        binding.actionItalic.setOnClickListener {
            binding.actionItalic.isChecked = !binding.actionItalic.isChecked
            callback?.onItalicClicked()
        }
        binding.actionUnderline.setOnClickListener {
            binding.actionUnderline.isChecked = !binding.actionUnderline.isChecked
            callback?.onUnderlineClicked()
        }
        binding.actionStrike.setOnClickListener {
            binding.actionStrike.isChecked = !binding.actionStrike.isChecked
            callback?.onStrikeClicked()
        }
        binding.actionCode.setOnClickListener {
            binding.actionCode.isChecked = !binding.actionCode.isChecked
            callback?.onCodeClicked()
        }
        }

    fun setSelection(spans: List<Any>) {
        // All five are cleared first so that styles missing from spans end up unchecked; an empty
        // list unchecks everything.
        binding.actionBold.isChecked = false
        binding.actionItalic.isChecked = false
        binding.actionUnderline.isChecked = false
        binding.actionStrike.isChecked = false
        binding.actionCode.isChecked = false

        spans.forEach {
            when (it) {
                is StyleSpan -> {
                    // Only BOLD and ITALIC set a button; other style values leave both unchanged.
                    when (it.style) {
                        Typeface.BOLD -> binding.actionBold.isChecked = true
                        Typeface.ITALIC -> binding.actionItalic.isChecked = true
                    }
                }
                is UnderlineMark -> {
                    // Only UnderlineMark is matched here, so plain UnderlineSpans do not check
                    // this button.
                    binding.actionUnderline.isChecked = true
                }
                is StrikethroughMark -> {
                    binding.actionStrike.isChecked = true
                }
                is CodeMarkSpan -> {
                    binding.actionCode.isChecked = true
                }
            }
        }
        // Runs after all checks are set so the code state is final when enabling is decided.
        enableDisableButtons()
    }

    /**
     * Code text forbids all other styles. Consequently, we want to disable all the formatting actions
     * and enable only the action 'code' when the code action has been pressed
     */
    private fun enableDisableButtons() {
        if (binding.actionCode.isChecked) {
            binding.actionBold.isEnabled = false
            binding.actionItalic.isEnabled = false
            binding.actionUnderline.isEnabled = false
            binding.actionStrike.isEnabled = false
            // Code stays enabled so it can still be switched off.
            binding.actionCode.isEnabled = true
        } else {
            // All five buttons are re-enabled whenever code is not checked.
            binding.actionBold.isEnabled = true
            binding.actionItalic.isEnabled = true
            binding.actionUnderline.isEnabled = true
            binding.actionStrike.isEnabled = true
            binding.actionCode.isEnabled = true
        }
    }
}
