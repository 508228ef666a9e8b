/*
 * A view that shows the chosen comment visibility in a label and, when tapped, opens a dropdown
 * list of Public and Internal over that label. Picking an item stores it in commentVisibility,
 * which relabels the view and moves the checkmark through the adapter's bind, then the listener is
 * told and the list closes. The popup is built lazily on the first tap, resized from measured rows
 * each time it opens, and closed when the window goes away or the view detaches.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewCommentVisibilityDropdownPickerBinding
import com.atlassian.android.jira.core.base.databinding.ViewCommentVisibilityDropdownPickerItemBinding
import com.atlassian.android.jira.core.common.internal.util.android.getAttributeValue
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentProperty
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import kotlin.math.max
import kotlin.properties.Delegates

class CommentVisibilityDropdownPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Passing this view as the parent puts the inflated layout straight in as children of this
     * ConstraintLayout.
     */
    internal val binding = ViewCommentVisibilityDropdownPickerBinding.inflate(layoutInflater, this)

    /**
     * Row order is fixed: position 0 is Public and 1 is Internal, and item-click positions index
     * into this list.
     */
    private val adapterItems = listOf(
        CommentProperty.Visibility.Public,
        CommentProperty.Visibility.Internal
    )

    /**
     * ArrayAdapter first fills R.id.label from each item's toString; getView then overwrites that
     * text and sets the checked state.
     */
    internal val adapter = object : ArrayAdapter<CommentProperty.Visibility>(
        context,
        R.layout.view_comment_visibility_dropdown_picker_item,
        R.id.label,
        adapterItems
    ) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The helper reuses a binding cached on the row's tag, so recycled rows are not bound
            // again.
            val bindingItem = ViewCommentVisibilityDropdownPickerItemBinding(super.getView(position, convertView, parent))

            getItem(position)?.let { bind(bindingItem, it) }

            return bindingItem.root
        }
    }

    /**
     * Kept as a Lazy as well as delegated, so dismissPopup can ask isInitialized without creating
     * the window.
     */
    private val popupDelegate = lazy {
        ListPopupWindow(context).apply {
            setAdapter(adapter)
            anchorView = binding.visibilityLabel
            setDropDownGravity(Gravity.START or Gravity.BOTTOM)
            // The property is set before the listener is called, so the label and checkmarks are
            // already updated when the listener sees the value.
            setOnItemClickListener { _, _, position, _ ->
                commentVisibility = adapter.getItem(position)

                commentVisibility?.let { listener?.onVisibilitySelected(it) }

                dismiss()
            }
        }
    }

    private val popup by popupDelegate

    /**
     * Lower bound for the popup width, used as a starting value in getPopupWidth.
     */
    private val itemMinWidth by dimenInPxFor(R.dimen.comment_visibility_item_min_width)

    private var listener: CommentVisibilityDropdownPickerListener? = null

    /**
     * Assigning null is ignored: the label and checkmarks keep the previous value.
     * notifyDataSetChanged redraws the rows so bind moves the checkmark.
     */
    var commentVisibility: CommentProperty.Visibility? by Delegates.observable<CommentProperty.Visibility?>(null) { _, _, newValue ->
        if (newValue != null) {
            binding.visibilityLabel.text = newValue.getText()
            adapter.notifyDataSetChanged()
        }
    }

    init {
        setBackgroundResource(context.getAttributeValue(AppCompatR.attr.selectableItemBackground))

        // Taps while the list is open do nothing. Width must be set before the offset because
        // getPopupHeight measures the rows at exactly popup.width.
        setOnClickListener {
            if (!popup.isShowing) {
                popup.width = getPopupWidth()
                // The list opens below its anchor, so this lifts it by its own height less the
                // label's; for a 200px list and a 48px label the offset is -152.
                popup.verticalOffset = -getPopupHeight() + binding.visibilityLabel.height
                popup.show()
                listener?.onCommentVisibilityPickerOpened()
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Only GONE closes the list; INVISIBLE leaves it open.
        if (visibility == View.GONE) {
            dismissPopup()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Closes the popup so its window does not stay on screen after this view leaves it.
        dismissPopup()
    }

    fun setListener(listener: CommentVisibilityDropdownPickerListener?) {
        this.listener = listener
    }

    private fun dismissPopup() {
        // Checking isInitialized first avoids building the popup only to close it.
        if (popupDelegate.isInitialized() && popup.isShowing) {
            popup.dismiss()
        }
    }

    internal fun bind(binding: ViewCommentVisibilityDropdownPickerItemBinding, visibility: CommentProperty.Visibility) {
        binding.label.text = visibility.getText()
        // Only the row matching the current value is checked; while it is null, no row is.
        binding.label.isChecked = visibility == commentVisibility
    }

    // Widest of the anchor label, the minimum item width and every measured item.
    private fun getPopupWidth() =
        (0 until adapter.count)
            .map { position ->
                adapter.getView(position, null, this)
                    .apply {
                        // Each label may grow up to the picker's current width.
                        val contentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(this@CommentVisibilityDropdownPicker.width, MeasureSpec.AT_MOST)
                        val contentHeightMeasureSpec = MeasureSpec.makeMeasureSpec(binding.visibilityLabel.height, MeasureSpec.UNSPECIFIED)
                        ViewCommentVisibilityDropdownPickerItemBinding(this).label.measure(
                            contentWidthMeasureSpec,
                            contentHeightMeasureSpec
                        )
                    }
                    .measuredWidth
            }
            .fold(max(binding.visibilityLabel.width, itemMinWidth)) { acc, value ->
                max(acc, value)
            }

    // Sum of every measured item at the popup width, plus the popup background padding.
    private fun getPopupHeight(): Int {
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(popup.width, MeasureSpec.EXACTLY)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // A fresh Rect is all zeros, so a popup without a background adds no padding.
        val padding = Rect().also { popup.background?.getPadding(it) }
        return (0 until adapter.count).sumOf { position ->
            adapter.getView(position, null, this)
                .apply { measure(widthMeasureSpec, heightMeasureSpec) }
                .measuredHeight
        } + padding.top + padding.bottom
    }

    /**
     * The when covers both visibilities, so each maps to its own string resource.
     */
    internal fun CommentProperty.Visibility.getText(): String =
        when (this) {
            CommentProperty.Visibility.Public -> context.getString(R.string.comment_visibility_public)
            CommentProperty.Visibility.Internal -> context.getString(R.string.comment_visibility_internal)
        }

    /**
     * onCommentVisibilityPickerOpened fires right after the list is shown; onVisibilitySelected
     * fires after commentVisibility has been updated.
     */
    interface CommentVisibilityDropdownPickerListener {
        fun onCommentVisibilityPickerOpened()
        fun onVisibilitySelected(visibility: CommentProperty.Visibility)
    }
}
