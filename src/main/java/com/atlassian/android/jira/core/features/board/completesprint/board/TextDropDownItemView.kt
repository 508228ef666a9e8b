package com.atlassian.android.jira.core.features.board.completesprint.board

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.getAttribute
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.ViewTextDropDownItemBinding

/**
 * This view shows a header and a content text for the selected value of a drop down.
 * While it's in error state, an error message is shown and the semantic color for error is applied.
 */
class TextDropDownItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the item layout with this view as its parent.
     */
    private val binding = ViewTextDropDownItemBinding.inflate(layoutInflater, this)

    private val errorColor by themeAttributeColorFor(R.attr.destructiveColor)
    private val normalSeparatorColor by themeAttributeColorFor(R.attr.dividerColor)
    private val normalTextColor by themeAttributeColorFor(R.attr.secondaryContentColor)

    init {
        // getString returns null for an attribute not set in XML, which leaves that text empty.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextDropDownItemView,
            0,
            0
        ).apply {
            binding.headerTv.text = getString(R.styleable.TextDropDownItemView_headerText)
            binding.contentTv.text = getString(R.styleable.TextDropDownItemView_contentText)

            // The TypedArray must not be touched after recycle(), so every read happens above.
            recycle()
        }

        // The theme's selectable background gives the whole row touch feedback.
        setBackgroundResource(getAttribute(R.attr.selectableItemBackground).value)
    }

    fun setHeaderText(header: String) {
        binding.headerTv.text = header
    }

    fun setContentText(content: String) {
        binding.contentTv.text = content
    }

    fun setErrorMessage(errorMessage: String) {
        binding.errorTv.text = errorMessage
    }

    /**
     * Only visibility and colors change here. The error text comes from setErrorMessage, and until
     * setState is called the layout's own defaults apply.
     */
    fun setState(state: State) {
        when (state) {
            State.NORMAL -> {
                binding.errorTv.visibility = View.GONE
                // The content text is never recolored. Only the header and the separator follow
                // the state.
                binding.headerTv.setTextColor(normalTextColor)
                binding.separator.setBackgroundColor(normalSeparatorColor)
            }
            State.ERROR -> {
                binding.errorTv.visibility = View.VISIBLE
                binding.headerTv.setTextColor(errorColor)
                binding.separator.setBackgroundColor(errorColor)
            }
        }
    }

    /**
     * - ERROR: the error message is shown and the error color is applied
     * - NORMAL: the normal state of this view
     */
    enum class State {
        ERROR, NORMAL
    }
}
