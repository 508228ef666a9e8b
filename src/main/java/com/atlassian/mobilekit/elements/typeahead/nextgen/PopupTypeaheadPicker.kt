/*
 * Shows picker results in a PopupWindow that matches the anchor view's width and sits just above
 * it. onShow opens the popup at its maximum height. onLayoutCompleted then shrinks it to the
 * content and moves it so its bottom edge meets the anchor's top. When the window is dismissed, by
 * an outside touch or by onDismiss, the picker's dismiss listener is called.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.PopupWindow
import androidx.annotation.AnyThread
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.elements.typeahead.R
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR
import kotlin.math.min

@AnyThread
internal class PopupTypeaheadPicker<T, VH>(
    private val context: Context,
    provider: TypeaheadProvider<T, VH>,
    viewStrategy: TypeaheadViewStrategy.PopupViewStrategy,
    orientation: Typeahead.Orientation,
    onItemClickListener: ((T, Int) -> Unit)?,
    maxDisplayItemCount: Int,
    session: Session
) : TypeaheadPicker<T, VH>(context, provider, orientation, onItemClickListener, maxDisplayItemCount, session) where VH :
    RecyclerView.ViewHolder {

    private val popupWindow = PopupWindow(context).apply {
        setBackgroundDrawable(
            ColorDrawable(context.getColorFromAttributes(AtlaskitR.attr.typeaheadPickerBackground))
        )
        elevation = context.resources.getDimension(R.dimen.typeahead_popup_window_elevation)
        isOutsideTouchable = true
        contentView = recyclerView
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        setOnDismissListener {
            onPickerDismissListener?.invoke()
        }
    }

    private val anchorView = viewStrategy.anchorView

    private val defaultHeight =
        context.resources.getDimensionPixelSize(R.dimen.typeahead_default_popup_height)

    init {
        recyclerView.itemAnimator = null
    }

    override fun onShow() {
        popupWindow.height = maxHeight
        popupWindow.width = anchorView.width
        // The -1 offsets only give a provisional position; onLayoutCompleted sets the final
        // vertical position and height.
        popupWindow.showAtLocation(anchorView, Gravity.TOP, -1, -1)
    }

    override fun onDismiss() {
        popupWindow.dismiss()
    }

    override fun onLayoutCompleted(contentHeight: Int) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        // Example: with the anchor at screen y 1000, a maxHeight of 600 and content of 250, the
        // height is 250 and y is 750, so the popup ends at the anchor's top.
        val finalHeight = min(maxHeight, contentHeight)
        val yPosition = location[1] - finalHeight
        popupWindow.update(-1, yPosition, -1, finalHeight)
    }

    private val maxHeight: Int
        get() {
            // Limits the popup height to defaultHeight, even if more space is available.
            return min(popupWindow.getMaxAvailableHeight(anchorView), defaultHeight)
        }
}
