package com.atlassian.android.jira.core.features.main

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Surface
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.microsoft.device.display.DisplayMask

/**
 * Our custom bottom nav that takes into account being spanned on a dual screen device.
 *
 * When the app is spanned across both screens in horizontal orientation, the nav is limited
 * to the width left of the hinge.
 */
class DualScreenBottomNav @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the display mask is only read once a hinge rect is needed, which happens only on
     * dual screen devices.
     */
    private val displayMask by lazy { DisplayMask.fromResourcesRectApproximation(context) }
    private val isDualScreenDevice = context.packageManager.isDualScreenDevice()
    private val windowManager: WindowManager =
        requireNotNull(ContextCompat.getSystemService(context, WindowManager::class.java))
    private val windowRect = Rect()

    /**
     * Fixed when the view is constructed; devices without a hinge are always treated as
     * Horizontal, without reading the rotation.
     */
    private val orientation = when {
        isDualScreenDevice.not() -> Orientation.Horizontal
        else -> Orientation.from(windowManager)
    }

    private enum class Orientation {
        Horizontal, Vertical;

        companion object {
            fun from(windowManager: WindowManager): Orientation {
                // Any rotation other than the four Surface constants throws.
                return when (val rotation = windowManager.defaultDisplay.rotation) {
                    Surface.ROTATION_0, Surface.ROTATION_180 -> Horizontal
                    Surface.ROTATION_90, Surface.ROTATION_270 -> Vertical
                    else -> throw IllegalArgumentException("unknown rotation: $rotation")
                }
            }
        }
    }

    private fun getHingeRect(): Rect? {
        if (!isDualScreenDevice) {
            return null
        }
        // Only the first bounding rect is taken as the hinge; a null or empty list gives null.
        val boundingRects = displayMask.getBoundingRectsForRotation(windowManager.defaultDisplay.rotation)
        return boundingRects?.firstOrNull()
    }

    /**
     * @return `true` if this app is spanning across both screens; if the app is in single/portrait mode
     *  it will return `false`.
     */
    private fun isSpanned(): Boolean {
        val hingeRect = getHingeRect() ?: return false
        windowManager.defaultDisplay.getRectSize(windowRect)
        // A zero-width or zero-height display rect counts as not spanned, so the intersection test
        // is never run on it.
        return if (windowRect.width() > 0 && windowRect.height() > 0) {
            hingeRect.intersects(windowRect.left, windowRect.top, windowRect.right, windowRect.bottom)
        } else {
            false
        }
    }

    private val locationOnScreen = IntArray(2)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The normal path forces EXACTLY with the parent's width, whatever mode came in. The
        // spanned path can use requireNotNull because isSpanned only returns true when a hinge
        // rect exists. For example, a hinge whose left edge is 1350px caps the nav at 1350px.
        val correctedWidthMeasureSpec = if (!isDualScreenDevice || !isSpanned() || orientation != Orientation.Horizontal) {
            // Not on a dual screen device, or it is but we are in a single screen mode; act as normal
            makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.EXACTLY
            )
        } else {
            getLocationOnScreen(locationOnScreen)
            //  We need the bottom nav to be only as wide as the left screen width in dual screen mode,
            //  so we create a max sized measure spec that ends at the hinge, so that the nav does
            //  not overlap the hinge.
            makeMeasureSpec(
                requireNotNull(getHingeRect()).left,
                MeasureSpec.AT_MOST
            )
        }
        super.onMeasure(correctedWidthMeasureSpec, heightMeasureSpec)
    }
}
