/*
 * Builds and shows a tooltip popup anchored to a view. The chained setters only record values in
 * fields; nothing is built until show. show wraps either the custom view or a TextView in a
 * rounded, padded FrameLayout, measures it, and works out offsets from align and position. It then
 * displays the result in a PopupWindow and returns a TooltipView handle, which click-to-hide and
 * auto-hide also use to close it.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A tooltip shown in a popup below or above a view: a text or a custom view on a rounded
 * background. Built with [on], configured by the chained setters, shown by [show].
 */
internal class ViewTooltip private constructor(private val anchor: View) {

    enum class ALIGN { START, CENTER, END }

    enum class Position { TOP, BOTTOM }

    /**
     * Left, top, right, bottom, in pixels, in the order setPadding takes them.
     */
    private var padding = intArrayOf(0, 0, 0, 0)
    private var autoHide = false
    private var hideAfterMillis = 0L
    private var clickToHide = false
    private var align = ALIGN.CENTER
    private var position = Position.BOTTOM
    private var text: CharSequence? = null
    private var textSizeUnit = 0
    private var textSize = 0f
    private var textColor: Int? = null
    /**
     * Background colour as an ARGB int; the initial 0 is fully transparent.
     */
    private var color = 0
    private var corner = 0
    private var distance = 0
    private var customView: View? = null

    fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply { padding = intArrayOf(left, top, right, bottom) }
    fun autoHide(autoHide: Boolean, millis: Long) = apply { this.autoHide = autoHide; hideAfterMillis = millis }
    fun clickToHide(clickToHide: Boolean) = apply { this.clickToHide = clickToHide }
    fun align(align: ALIGN) = apply { this.align = align }
    fun position(position: Position) = apply { this.position = position }
    fun text(text: CharSequence?) = apply { this.text = text }
    fun textSize(unit: Int, size: Float) = apply { textSizeUnit = unit; textSize = size }
    fun textColor(color: Int) = apply { textColor = color }
    fun color(color: Int) = apply { this.color = color }
    fun corner(radius: Int) = apply { corner = radius }
    fun distanceWithView(distance: Int) = apply { this.distance = distance }
    fun customView(view: View) = apply { customView = view }

    fun show(): TooltipView {
        val context = anchor.context
        // A custom view takes precedence, and text, text size and text colour are then ignored.
        val content = customView ?: TextView(context).apply {
            text = this@ViewTooltip.text
            // A size of 0, the initial value, keeps the TextView's default text size.
            if (textSize > 0f) setTextSize(textSizeUnit, textSize)
            textColor?.let { setTextColor(it) }
        }
        val container = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = corner.toFloat()
            }
            setPadding(padding[0], padding[1], padding[2], padding[3])
            addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val popup = PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tooltip = TooltipView(popup)
        if (clickToHide) container.setOnClickListener { tooltip.close() }
        // Measured before showing so its size is known for the offsets. UNSPECIFIED lets it take
        // its natural size.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val xOffset = when (align) {
            ALIGN.START -> 0
            // Example: an anchor 200px wide and a tooltip 120px wide give an x offset of 40, which
            // centres the tooltip. A tooltip wider than its anchor gets a negative offset.
            ALIGN.CENTER -> (anchor.width - container.measuredWidth) / 2
            ALIGN.END -> anchor.width - container.measuredWidth
        }
        val yOffset = when (position) {
            Position.BOTTOM -> distance
            // showAsDropDown places the popup below the anchor. Moving it above means going back
            // up by the anchor height, the tooltip height and the gap: anchor 48, tooltip 30 and
            // distance 8 give -86.
            Position.TOP -> -(anchor.height + container.measuredHeight + distance)
        }
        popup.showAsDropDown(anchor, xOffset, yOffset, Gravity.START)
        // The delayed close runs on the anchor's handler. close checks isShowing, so a tooltip
        // that was already dismissed is left alone.
        if (autoHide) anchor.postDelayed({ tooltip.close() }, hideAfterMillis)
        return tooltip
    }

    /** A shown tooltip. */
    class TooltipView(private val popup: PopupWindow) {
        fun close() {
            if (popup.isShowing) popup.dismiss()
        }
    }

    companion object {
        fun on(view: View) = ViewTooltip(view)
    }
}
