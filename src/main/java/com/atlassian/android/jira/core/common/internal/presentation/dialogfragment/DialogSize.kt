/*
 * Resizes a Dialog's window on tablets that are not dual-screen, using the same width rule as
 * DialogFragmentDelegate.onResume. @JvmStatic lets Java callers invoke it, and it returns
 * unchanged when the dialog has no window.
 */
package com.atlassian.android.jira.core.common.internal.presentation.dialogfragment

import android.app.Dialog
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import kotlin.math.max
import kotlin.math.min

object DialogSize {

    @JvmStatic
    fun Dialog.adjustSize() {
        val resources = context.resources
        val window = window ?: return
        val packageManager = context.packageManager
        // A missing package manager counts as not dual-screen.
        val isDualScreenDevice = packageManager?.isDualScreenDevice() ?: false
        val isTablet = resources.getBoolean(R.bool.is_tablet)

        if (!isDualScreenDevice && isTablet) {
            applyTabletStyle(window, resources)
        }
    }

    private fun applyTabletStyle(window: Window, resources: Resources) {
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // With both bases set to 1, the resource's fraction comes back unscaled, so a 60% resource
        // gives 0.6.
        val percentage = resources.getFraction(R.fraction.tablet_dialog_width_percentage, 1, 1)
        val minWidth = resources.getDimensionPixelSize(R.dimen.tablet_dialog_min_width)
        // Capping at the display width keeps the window on screen even when the dimension resource
        // is larger.
        val maxWidth =
            min(resources.getDimensionPixelSize(R.dimen.tablet_dialog_max_width), displayMetrics.widthPixels)
        val calculatedWidth = (percentage * displayMetrics.widthPixels).toInt()

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)

        // Example: with a 2000px display, 0.6 gives 1200, which is above a 500 minimum and is then
        // cut to a 1000 maximum, so the width is 1000.
        layoutParams.width = min(maxWidth, max(minWidth, calculatedWidth))
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

        window.attributes = layoutParams
    }
}
