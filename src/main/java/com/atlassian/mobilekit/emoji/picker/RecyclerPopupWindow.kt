/*
 * A popup that holds a horizontal RecyclerView sized to its content. Callers provide the items
 * with setAdapter and place the popup over an anchor view with show. It closes through dismiss or
 * through the popup's own outside-touch handling. The touch-outside listener is called directly
 * from the touch interceptor, so it does not run when dismiss is called.
 */
package com.atlassian.mobilekit.emoji.picker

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

internal class RecyclerPopupWindow(private val context: Context) {

    /**
     * The platform list-popup style gives the popup its background and appearance.
     */
    private val popup: PopupWindow = PopupWindow(context, null, android.R.attr.listPopupWindowStyle, 0)
    private val recyclerView: RecyclerView = LayoutInflater.from(context).inflate(R.layout.emoji_variants, null) as RecyclerView

    init {
        popup.contentView = recyclerView
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.width = WindowManager.LayoutParams.WRAP_CONTENT
        // Lets the list change size when the adapter's contents change, which, together with
        // WRAP_CONTENT, lets the popup fit its items.
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        popup.isOutsideTouchable = true
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun show(anchor: View) {
        val location = intArrayOf(0, 0)
        anchor.getLocationOnScreen(location)
        val offsetY = context.resources.getDimensionPixelOffset(R.dimen.picker_item_offset_y)
        val offsetX = context.resources.getDimensionPixelOffset(R.dimen.picker_item_offset_x)
        // NO_GRAVITY makes x and y the popup's top-left corner on screen. For example, an anchor
        // at (200, 900) with offsets of 20 and 60 puts the popup at (180, 840), up and to the left
        // of the anchor.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - offsetX, location[1] - offsetY)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setOnTouchOutsideDismissListener(listener: PopupWindow.OnDismissListener) {
        popup.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                listener.onDismiss()
            }
            // Returning false lets the popup go on to handle the touch as it normally would.
            false
        }
    }

    fun dismiss() {
        popup.dismiss()
    }
}
