/*
 * Reports hinge and window geometry for a dual-screen device. hingeRect is read afresh from the
 * display mask for the current rotation on each access, and is null on other devices. isSpanned
 * checks whether that hinge crosses the display rectangle. columnWidth and isPortrait are computed
 * once, so later rotations don't update them.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.view.WindowManager
import androidx.core.content.getSystemService
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.microsoft.device.display.DisplayMask

data class DuoHelper(val context: Context) {
    private val isDualScreenDevice = context.packageManager.isDualScreenDevice()
    private val displayMask: DisplayMask by lazy { DisplayMask.fromResourcesRectApproximation(context) }
    private val windowManager = requireNotNull(context.getSystemService<WindowManager>())
    private val windowRect = Rect()
    /**
     * This divides the display width by four and subtracts the hinge width: a width of 2000 and a
     * hinge 30 wide give 470. It throws if hingeRect is null.
     */
    val columnWidth: Int by lazy {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        (size.x / 4) - requireNotNull(hingeRect).width()
    }

    val isPortrait: Boolean by lazy { context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT }

    val hingeRect: Rect?
        get() = if (isDualScreenDevice) {
            displayMask.getBoundingRectsForRotation(windowManager.defaultDisplay.rotation)?.firstOrNull()
        } else {
            null
        }

    fun isSpanned(): Boolean {
        val hingeRect = hingeRect ?: return false
        // The shared windowRect is overwritten with the display size, so its left and top are
        // zero.
        windowManager.defaultDisplay.getRectSize(windowRect)

        return windowRect.width() > 0 && windowRect.height() > 0 &&
            hingeRect.intersects(
                windowRect.left,
                windowRect.top,
                windowRect.right,
                windowRect.bottom
            )
    }
}
