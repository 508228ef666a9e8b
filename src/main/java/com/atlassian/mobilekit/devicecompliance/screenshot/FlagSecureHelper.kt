package com.atlassian.mobilekit.devicecompliance.screenshot

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.view.WindowManager

/**
 * Helpers for adding and removing the [WindowManager.LayoutParams.FLAG_SECURE] flag.
 */
object FlagSecureHelper {

    /**
     * Adds the [WindowManager.LayoutParams.FLAG_SECURE] flag to the [dialog]'s window.
     */
    fun setSecureFlags(dialog: Dialog?) {
        // Null dialog or a dialog without a window yet leaves nothing to flag.
        dialog?.window?.setSecureFlags()
    }

    /**
     * Adds the [WindowManager.LayoutParams.FLAG_SECURE] flag to the [activity]'s window.
     */
    fun setSecureFlags(activity: Activity?) {
        activity?.window?.setSecureFlags()
    }

    /**
     * Clears the [WindowManager.LayoutParams.FLAG_SECURE] flag from the [activity]'s window.
     */
    fun clearSecureFlags(activity: Activity?) {
        activity?.window?.clearSecureFlags()
    }

    /**
     * FLAG_SECURE keeps window content out of screenshots and non-secure displays; activity calls
     * do nothing when the activity or its window is null.
     */
    private fun Window.setSecureFlags() {
        addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun Window.clearSecureFlags() {
        clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
