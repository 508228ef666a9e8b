/*
 * Shows a horizontally scrolling RecyclerView in a list-styled PopupWindow placed next to an
 * anchor view. The constructor wires the popup to its content, then callers set an adapter and
 * call show. They may also register a listener for outside touches before calling dismiss.
 */
package com.atlassian.mobilekit.module.emoji.picker

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.emoji.R

class RecyclerPopupWindow(private val context: Context) {

    private val popup = PopupWindow(context, null, android.R.attr.listPopupWindowStyle, 0)

    /**
     * Inflated without a parent; the layout's root must be a RecyclerView or the cast throws.
     */
    private val recyclerView = LayoutInflater.from(context).inflate(R.layout.emoji_variants, null) as RecyclerView

    init {
        popup.contentView = recyclerView
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.width = WindowManager.LayoutParams.WRAP_CONTENT
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        popup.setOutsideTouchable(true)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun show(anchor: View) {
        val loc = IntArray(2)
        anchor.getLocationOnScreen(loc)
        val offsetY = context.resources.getDimensionPixelOffset(R.dimen.picker_item_offset_y)
        val offsetX = context.resources.getDimensionPixelOffset(R.dimen.picker_item_offset_x)
        // With NO_GRAVITY these are screen coordinates of the popup's top-left corner: an anchor
        // at (300, 900) with offsets 20 and 80 puts it at (280, 820).
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] - offsetX, loc[1] - offsetY)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOnTouchOutsideDismissListener(listener: PopupWindow.OnDismissListener) {
        // ACTION_OUTSIDE only arrives because the popup is outside-touchable; returning false
        // keeps the popup's own touch handling running after the listener is told.
        popup.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                listener.onDismiss()
            }
            false
        }
    }

    fun dismiss() = popup.dismiss()
}
