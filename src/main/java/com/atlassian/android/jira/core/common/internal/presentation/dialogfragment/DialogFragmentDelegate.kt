/*
 * Builds the dialog for a DialogFragment and, on tablets that are not dual-screen, resizes its
 * window each time the fragment resumes. onCreateDialog applies a frameless app theme on phones
 * and dual-screen devices, or the default style and theme on tablets, and returns a dialog that
 * cannot be cancelled. onResume needs that dialog's window and returns early without one. It sets
 * the width to a fraction of the display width, clamped between a minimum and a maximum, and the
 * height to fill the screen.
 */
package com.atlassian.android.jira.core.common.internal.presentation.dialogfragment

import android.app.Dialog
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import kotlin.math.max
import kotlin.math.min

internal class DialogFragmentDelegate(private val fragment: DialogFragment) {

    fun onCreateDialog(): Dialog {
        val context = fragment.requireContext()
        val resources = fragment.resources
        val isDualScreenDevice = context.packageManager.isDualScreenDevice()
        val isTablet = resources.getBoolean(R.bool.is_tablet)

        // The dual-screen check runs first, so a dual-screen device that also reports as a tablet
        // gets the frameless theme.
        val (style, theme) = if (isDualScreenDevice) {
            DialogFragment.STYLE_NO_FRAME to R.style.AppTheme
        } else if (isTablet) {
            // Zero for both style and theme leaves the fragment's default style and the dialog's
            // default theme in place.
            0 to 0
        } else {
            DialogFragment.STYLE_NO_FRAME to R.style.AppTheme
        }

        fragment.setStyle(style, theme)
        val dialog = Dialog(context, theme)
        // Back presses and outside touches do not dismiss it.
        dialog.setCancelable(false)
        dialog.window?.setWindowAnimations(R.style.DialogFragmentAnimation)
        return dialog
    }

    fun onResume() {
        val window = fragment.dialog?.window ?: return
        val context = fragment.requireContext()
        val resources = context.resources
        val packageManager = context.packageManager
        val isDualScreenDevice = packageManager.isDualScreenDevice()
        val isTablet = resources.getBoolean(R.bool.is_tablet)

        if (!isDualScreenDevice && isTablet) {
            val displayMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(displayMetrics)

            val percentage = resources.getFraction(R.fraction.tablet_dialog_width_percentage, 1, 1)
            val minWidth = resources.getDimensionPixelSize(R.dimen.tablet_dialog_min_width)
            val maxWidth =
                min(resources.getDimensionPixelSize(R.dimen.tablet_dialog_max_width), displayMetrics.widthPixels)
            val calculatedWidth = (percentage * displayMetrics.widthPixels).toInt()

            val layoutParams = WindowManager.LayoutParams()
            // Copying the current attributes keeps settings such as gravity and animations, and
            // only width and height change.
            layoutParams.copyFrom(window.attributes)
            // If minWidth exceeds maxWidth, maxWidth wins, so the dialog never exceeds the screen
            // width.
            layoutParams.width = min(maxWidth, max(minWidth, calculatedWidth))
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

            window.attributes = layoutParams
        }
    }
}
