/*
 * Bottom navigation bar that, on a dual-screen device, limits its width so it ends at the hinge.
 * When the window spans both screens in horizontal orientation, onMeasure caps the width at the
 * hinge's left edge. In every other case it measures at exactly the width offered by the parent.
 * Hinge bounds come from the display mask for the current rotation, and the window size from the
 * default display.
 */
package com.atlassian.android.jira.core.features.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Surface
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.microsoft.device.display.DisplayMask

class DualScreenBottomNav
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {

    // Created only on first use, so non-dual-screen devices never build it; getHingeRect returns
    // before touching it on those devices.
    private val displayMask by lazy { DisplayMask.fromResourcesRectApproximation(context) }
    private val isDualScreenDevice = context.packageManager.isDualScreenDevice()
    // Throws at construction if the context provides no WindowManager.
    private val windowManager = requireNotNull(ContextCompat.getSystemService(context, WindowManager::class.java))
    private val windowRect = Rect()
    private val loc = IntArray(2)

    // Decided once when the view is created, so a rotation afterwards does not change it for this
    // instance.
    private val orientation: Orientation = when {
        isDualScreenDevice.not() -> Orientation.Horizontal
        else -> Orientation.from(windowManager)
    }

    // First hinge rectangle for the current display rotation, or null on single-screen devices or
    // when the mask reports none.
    private fun getHingeRect(): Rect? {
        if (!isDualScreenDevice) return null

        val boundingRectsForRotation =
            displayMask.getBoundingRectsForRotation(windowManager.defaultDisplay.rotation)
        return boundingRectsForRotation?.firstOrNull()
    }

    // True only when a hinge exists, the display size is positive, and the hinge rectangle
    // intersects the display rectangle.
    private fun isSpanned(): Boolean {
        val hingeRect = getHingeRect() ?: return false
        windowManager.defaultDisplay.getRectSize(windowRect)
        if (windowRect.width() <= 0 || windowRect.height() <= 0) return false

        return hingeRect.intersects(windowRect.left, windowRect.top, windowRect.right, windowRect.bottom)
    }

    private enum class Orientation {
        Horizontal, Vertical;

        companion object {
            /**
             * Rotations 0 and 180 count as horizontal and 90 and 270 as vertical; any other value
             * throws IllegalArgumentException.
             */
            fun from(windowManager: WindowManager): Orientation {
                return when (val rotation = windowManager.defaultDisplay.rotation) {
                    Surface.ROTATION_0, Surface.ROTATION_180 -> Horizontal
                    Surface.ROTATION_90, Surface.ROTATION_270 -> Vertical
                    else -> throw IllegalArgumentException("unknown rotation: $rotation")
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthSpec = when {
            isDualScreenDevice && isSpanned() && orientation == Orientation.Horizontal -> {
                getLocationOnScreen(loc)

                // Keep the nav on the left screen when the window spans the hinge
                val hingeRect = requireNotNull(getHingeRect())
                // AT_MOST caps the width at the hinge's left coordinate. For example, with the
                // hinge's left edge at x = 1350, the bar measures at most 1350 px wide.
                MeasureSpec.makeMeasureSpec(hingeRect.left, MeasureSpec.AT_MOST)
            }
            else -> {
                // Turns whatever mode the parent passed into EXACTLY at the offered size, so the
                // bar always fills that width.
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthSpec, heightMeasureSpec)
    }
}
