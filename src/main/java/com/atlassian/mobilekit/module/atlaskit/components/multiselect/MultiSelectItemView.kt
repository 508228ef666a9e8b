/*
 * Renders one suggestion row in a RecyclerView. Construction inflates the title and subtitle
 * layout and applies padding, a fixed row height and a selectable background. bindItemToView then
 * fills the texts from a MultiSelectItem and swaps in optional start and end views built by the
 * item's factories, finding any earlier one by a fixed id so a recycled row drops views from its
 * last bind. The private align helpers move the title and subtitle constraints to match. Clicks
 * pass the bound item to selectionListener, and a warning is logged when no listener is set at
 * bind time.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * Simple view for [MultiSelectItem]s
 */
class MultiSelectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is read when a click happens, not when binding, so a listener set after binding still
     * receives clicks. While it is null, clicks do nothing.
     */
    var selectionListener: MultiSelectSuggestionSelectionListener? = null

    private val titleView: TextView
    private val subtitleView: TextView

    /**
     * startViewEndMargin becomes the start padding of the title and subtitle while a start view is
     * present. endViewStartMargin becomes the marginStart of an added end view.
     */
    private val startViewEndMargin: Int
    private val endViewStartMargin: Int

    init {
        // attachToRoot is true, so the inflated children become direct children of this
        // ConstraintLayout, which the id-based constraints below need.
        LayoutInflater.from(context).inflate(
            R.layout.ak_multiselect_suggestion_item,
            this,
            true
        )

        titleView = requireViewById(R.id.ak_multiselect_suggestion_item_title)
        subtitleView = requireViewById(R.id.ak_multiselect_suggestion_item_subtitle)

        startViewEndMargin = context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_start_view_end_margin)
        endViewStartMargin = context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_end_view_start_margin)

        val itemHorizontalPadding = context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_item_horizontal_padding)
        setPaddingRelative(itemHorizontalPadding, 0 , itemHorizontalPadding, 0)

        // RecyclerView.LayoutParams are used because the row is a RecyclerView item: width fills
        // the list and height comes from a fixed dimension.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.ak_multiselect_item_height)
        )

        background = context.getDrawable(R.drawable.ak_selectable_item_background)
        isClickable = true
    }

    /**
     * The method can run again on a recycled row. Each optional view is removed by its id before a
     * replacement is added, and the title and subtitle constraints are set again to match
     * whichever views are present.
     */
    fun bindItemToView(item: MultiSelectItem) {
        titleView.text = item.title
        if (item.subtitle == null) {
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.text = item.subtitle
            subtitleView.visibility = View.VISIBLE
        }

        // A start view from an earlier bind is replaced by id. Without a new start view, it is
        // removed and the title and subtitle are re-attached to the parent start.
        item.makeStartView?.invoke()?.let { startView ->
            removeView(findViewById(R.id.ak_multiselect_start_view))
            // The next bind finds and removes this view by this id, and alignToStartView anchors
            // the title and subtitle to it.
            startView.id = R.id.ak_multiselect_start_view

            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID

                // Ending at the title's start forms a chain with the title's startToEnd link.
                // Packed style with bias 0 pushes the pair against the start edge instead of
                // spreading them across the row.
                endToStart = R.id.ak_multiselect_suggestion_item_title
                horizontalBias = 0f
                horizontalChainStyle = ConstraintSet.CHAIN_PACKED
            }

            alignToStartView(titleView)
            alignToStartView(subtitleView)
            addView(startView, layoutParams)
        } ?: run {
            removeView(findViewById(R.id.ak_multiselect_start_view))
            alignToParentStart(titleView)
            alignToParentStart(subtitleView)
        }

        var externalAccessoryAdded = false
        // This is looked up before any new end view is added, so the old one can be removed both
        // when it is replaced and when the item has none.
        val accessory = findViewById<View>(R.id.ak_multiselect_end_view)
        item.makeEndView?.invoke()?.let { endView ->
            accessory?.let { removeView(it) }
            endView.id = R.id.ak_multiselect_end_view
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                endToEnd = ConstraintSet.PARENT_ID
                // Places the end view after the title, with its top aligned to the title's top,
                // separated by endViewStartMargin.
                startToEnd = R.id.ak_multiselect_suggestion_item_title
                topToTop = R.id.ak_multiselect_suggestion_item_title
                marginStart = endViewStartMargin
            }

            alignToEndView(titleView)

            addView(endView, layoutParams)
            externalAccessoryAdded = true
        }

        // This runs only when the item gives no end view but an earlier bind left one, so the
        // title's end is anchored back to the parent.
        if (!externalAccessoryAdded && accessory != null) {
            removeView(accessory)
            alignToParentView(titleView)
        }

        if (selectionListener == null) {
            Sawyer.safe.w(
                "MultiSelectItemView",
                "You are binding a MultiSelectItem to a MultiSelectItemView " +
                    "without setting a selection listener - you probably don't want to do this."
            )
        }

        // Set again on every bind so a recycled row does not keep the previous item's clickable
        // and enabled state.
        isClickable = item.selectable
        isEnabled = item.selectable

        // The lambda captures this item, so each bind replaces the listener with one that reports
        // the latest item.
        setOnClickListener { selectionListener?.onSuggestionSelected(item) }
    }

    /**
     * Moves the view's start anchor from the parent to the start view and pads it by
     * startViewEndMargin. alignToParentStart undoes both changes.
     */
    private fun alignToStartView(view: View) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = ConstraintSet.UNSET
            startToEnd = R.id.ak_multiselect_start_view
        }
        view.setPaddingRelative(startViewEndMargin,0,0,0)
    }

    private fun alignToParentStart(view: View) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToEnd = ConstraintSet.UNSET
            startToStart = ConstraintSet.PARENT_ID
        }
        view.setPaddingRelative(0,0,0,0)
    }

    /**
     * Only the end anchor changes here. alignToParentView puts it back on the parent.
     */
    private fun alignToEndView(view: View) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            endToEnd = ConstraintSet.UNSET
            endToStart = R.id.ak_multiselect_end_view
        }
    }

    private fun alignToParentView(view: View) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            endToEnd = ConstraintSet.PARENT_ID
            endToStart = ConstraintSet.UNSET
        }
    }
}
