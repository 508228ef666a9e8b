/*
 * A tappable form row showing header text, content text and an optional error message, with a
 * selectable background. The initial header and content come from XML attributes; the setters
 * replace them later. setState switches between the error look and the normal look by toggling the
 * error text and recoloring the header and separator with theme colors. These colors are resolved
 * lazily from theme attributes.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.getAttribute
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.features.board.databinding.ViewTextDropDownItemBinding

@Suppress("MagicNumber")
class TextDropDownItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Used for both the header text and the separator in the ERROR state.
     */
    private val errorColor by themeAttributeColorFor(this, R.attr.destructiveColor)
    private val normalSeparatorColor by themeAttributeColorFor(this, R.attr.dividerColor)
    private val normalTextColor by themeAttributeColorFor(this, R.attr.secondaryContentColor)

    private val binding = ViewTextDropDownItemBinding.inflate(layoutInflater, this)

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                com.atlassian.android.jira.core.app.R.styleable.TextDropDownItemView,
                0,
                0
            )

        // Styleable entries are read by index: index 1 is the header and index 0 is the content.
        // If an attribute is not set, getString returns null and the text stays empty.
        binding.headerTv.text = typedArray.getString(1)
        binding.contentTv.text = typedArray.getString(0)

        // Returns the TypedArray for reuse, so it must come after all reads.
        typedArray.recycle()

        // Looks up the theme's selectableItemBackground resource id, which gives the row
        // pressed-state feedback.
        setBackgroundResource(context.getAttribute(R.attr.selectableItemBackground).value)
    }

    fun setHeaderText(header: String) {
        binding.headerTv.text = header
    }

    fun setContentText(content: String) {
        binding.contentTv.text = content
    }

    /**
     * Only sets the text; the message becomes visible only after setState(State.ERROR).
     */
    fun setErrorMessage(errorMessage: String) {
        binding.errorTv.text = errorMessage
    }

    fun setState(state: State) {
        when (state) {
            State.ERROR -> {
                binding.errorTv.visibility = View.VISIBLE
                binding.headerTv.setTextColor(errorColor)
                binding.separator.setBackgroundColor(errorColor)
            }
            State.NORMAL -> {
                // GONE, not INVISIBLE, so the hidden error line takes no space in the layout.
                binding.errorTv.visibility = View.GONE
                binding.headerTv.setTextColor(normalTextColor)
                binding.separator.setBackgroundColor(normalSeparatorColor)
            }
        }
    }

    enum class State {
        ERROR,
        NORMAL
    }
}
