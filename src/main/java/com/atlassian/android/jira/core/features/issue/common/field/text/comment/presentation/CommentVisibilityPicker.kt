/*
 * Hosts an inline picker and a dropdown picker from one inflated layout and shows one of them at a
 * time, chosen by pickerType. Assigning the public properties pushes values down to the children
 * through observable delegates: the selected visibility goes only to the dropdown, and the
 * available set goes only to the inline picker. Selections from either child, and the dropdown's
 * opened event, are forwarded to the single listener. The delegates fire only on assignment, so
 * the initial values are not pushed to the children until a property is set.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.atlassian.android.jira.core.base.databinding.ViewCommentVisibilityPickerBinding
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentProperty
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import kotlin.properties.Delegates

internal class CommentVisibilityPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    companion object {
        private val AVAILABLE_COMMENT_VISIBILITIES = setOf(
            CommentProperty.Visibility.Internal,
            CommentProperty.Visibility.Public,
        )
    }

    /**
     * Declared before the init block so that the binding exists when setListenerForPickers runs.
     * Passing this as the parent attaches the inflated views to this FrameLayout.
     */
    private val binding: ViewCommentVisibilityPickerBinding = ViewCommentVisibilityPickerBinding.inflate(layoutInflater, this)
    var listener: CommentVisibilityPickerListener? = null

    /**
     * Assigning null is ignored, so the dropdown keeps whatever visibility it last showed.
     */
    var selectedCommentVisibility: CommentProperty.Visibility? by Delegates.observable(null) { _, _, commentVisibility ->
        if (commentVisibility != null) {
            setCommentVisibilityForDropdown(commentVisibility)
        }
    }

    /**
     * Only the inline picker receives this set. The dropdown is never told which options are
     * available.
     */
    var availableCommentVisibilities: Set<CommentProperty.Visibility> by Delegates.observable(AVAILABLE_COMMENT_VISIBILITIES) { _, _, availableCommentRoles ->
        setAvailableCommentVisibilitiesForInline(availableCommentRoles)
    }

    /**
     * Any assignment re-applies child visibilities, even one that sets the same type again.
     */
    var pickerType: CommentVisibilityPickerType by Delegates.observable(CommentVisibilityPickerType.Inline) { _, _, _ ->
        updatePickerVisibilities()
    }

    init {
        setListenerForPickers()
    }

    /**
     * Kept internal so tests can drive the dropdown directly without going through the property
     * delegate.
     */
    @VisibleForTesting
    internal fun setCommentVisibilityForDropdown(commentVisibility: CommentProperty.Visibility) {
        binding.commentVisibilityDropdownPicker.commentVisibility = commentVisibility
    }

    @VisibleForTesting
    internal fun setAvailableCommentVisibilitiesForInline(commentVisibility: Set<CommentProperty.Visibility>) {
        binding.commentVisibilityInlinePicker.availableCommentVisibilities = commentVisibility
    }

    @VisibleForTesting
    internal fun updatePickerVisibilities() {
        // The when is exhaustive over both enum values, so one child is VISIBLE and the other
        // GONE. GONE also frees the hidden child's layout space.
        when (pickerType) {
            CommentVisibilityPickerType.Inline -> {
                binding.commentVisibilityInlinePicker.visibility = View.VISIBLE
                binding.commentVisibilityDropdownPicker.visibility = View.GONE
            }
            CommentVisibilityPickerType.Dropdown -> {
                binding.commentVisibilityInlinePicker.visibility = View.GONE
                binding.commentVisibilityDropdownPicker.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each child gets a fixed adapter once. The adapter reads listener when an event fires, so a
     * listener set later still receives events, and events are dropped while it is null.
     */
    private fun setListenerForPickers() {
        binding.commentVisibilityInlinePicker.setListener(
            object : CommentVisibilityInlinePicker.CommentVisibilityInlinePickerListener {
                override fun onCommentVisibilitySelected(visibility: CommentProperty.Visibility) {
                    listener?.onVisibilitySelected(visibility)
                }
            }
        )

        binding.commentVisibilityDropdownPicker.setListener(
            object : CommentVisibilityDropdownPicker.CommentVisibilityDropdownPickerListener {
                override fun onVisibilitySelected(visibility: CommentProperty.Visibility) {
                    listener?.onVisibilitySelected(visibility)
                }

                override fun onCommentVisibilityPickerOpened() {
                    listener?.onCommentVisibilityDropdownPickerOpened()
                }
            }
        )
    }

    /**
     * Implemented by the owner to receive a selection from either child picker, and the opening of
     * the dropdown.
     */
    interface CommentVisibilityPickerListener {
        fun onCommentVisibilityDropdownPickerOpened()
        fun onVisibilitySelected(visibility: CommentProperty.Visibility)
    }
}
