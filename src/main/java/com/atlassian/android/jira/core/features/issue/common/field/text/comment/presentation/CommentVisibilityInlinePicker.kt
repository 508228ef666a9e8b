/*
 * Shows Public and Internal comment visibility as two buttons and passes a tapped option to the
 * listener. The availableCommentVisibilities set changes only styling: options in the set get the
 * action colour and a selectable background, and the others get a disabled colour and no
 * background. Taps reach the listener whatever the set holds.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.base.databinding.ViewCommentVisibilityInlinePickerBinding
import com.atlassian.android.jira.core.common.internal.util.android.getAttribute
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentProperty
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import kotlin.properties.Delegates

class CommentVisibilityInlinePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Null until setListener is called, so taps before then do nothing.
     */
    private var listener: CommentVisibilityInlinePickerListener? = null

    private val binding = ViewCommentVisibilityInlinePickerBinding.inflate(layoutInflater, this)

    /**
     * Both colours come from theme attributes of this view's context.
     */
    private val availableActionTextColor by themeAttributeColorFor(R.attr.colorAction)
    private val unavailableActionTextColor by themeAttributeColorFor(R.attr.commentVisibilityDisabledTextColor)

    /**
     * The observer restyles both buttons on every assignment, even of an equal set; the starting
     * value holds both options and does not itself run the styling.
     */
    var availableCommentVisibilities: Set<CommentProperty.Visibility> by Delegates.observable(AVAILABLE_COMMENT_VISIBILITIES) { _, _, _ ->
        updateAvailabilityOfVisibilityOptions()
    }

    init {
        // Each button reports a fixed visibility.
        binding.internalCommentButton.setOnClickListener {
            listener?.onCommentVisibilitySelected(CommentProperty.Visibility.Internal)
        }
        binding.publicCommentButton.setOnClickListener {
            listener?.onCommentVisibilitySelected(CommentProperty.Visibility.Public)
        }
    }

    fun setListener(listener: CommentVisibilityInlinePickerListener) {
        this.listener = listener
    }

    /**
     * Each button is checked against the set on its own; an empty set marks both unavailable.
     */
    internal fun updateAvailabilityOfVisibilityOptions() {
        setTextColorAndBackgroundToOptionByAvailability(binding.publicCommentButton, availableCommentVisibilities.contains(CommentProperty.Visibility.Public))
        setTextColorAndBackgroundToOptionByAvailability(binding.internalCommentButton, availableCommentVisibilities.contains(CommentProperty.Visibility.Internal))
    }

    private fun setTextColorAndBackgroundToOptionByAvailability(option: TextView, isAvailable: Boolean) {
        if (isAvailable) {
            option.setTextColor(availableActionTextColor)
            // Puts back the theme's selectable background, which the unavailable branch clears.
            option.setBackgroundResource(this.getAttribute(AppCompatR.attr.selectableItemBackground).value)
        } else {
            option.setTextColor(unavailableActionTextColor)
            option.background = null
        }
    }

    interface CommentVisibilityInlinePickerListener {
        fun onCommentVisibilitySelected(visibility: CommentProperty.Visibility)
    }

    companion object {
        /**
         * The starting set holds both visibilities.
         */
        private val AVAILABLE_COMMENT_VISIBILITIES = setOf(CommentProperty.Visibility.Internal, CommentProperty.Visibility.Public)
    }
}
