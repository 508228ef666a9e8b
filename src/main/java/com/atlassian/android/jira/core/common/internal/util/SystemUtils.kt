/*
 * Helpers that run code once a keyboard is on screen, working on an Android Window. A hardware
 * keyboard counts at once. A soft keyboard is detected by comparing the display height, less the
 * status bar, with the window's visible frame. runWithKeyboard and Window.runOnKeyboardUp register
 * a global layout listener built by onKeyboardUp. That listener removes itself and runs the action
 * on the first layout pass where a soft keyboard is detected. runWithKeyboard also ties the
 * listener to a Lifecycle, so it is dropped on ON_DESTROY if the keyboard never appears.
 */
package com.atlassian.android.jira.core.common.internal.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.common.ui.utils.SystemUtils
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard

/**
 * Generates Java overloads for the default flags. Focus is requested first so the toggled input
 * method attaches to this view.
 */
@JvmOverloads
fun View.toggleSoftKeyboard(showFlags: Int = InputMethodManager.SHOW_FORCED, hideFlags: Int = InputMethodManager.HIDE_IMPLICIT_ONLY) {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(showFlags, hideFlags)
}

/**
 * Run the action after the keyboard will be dispalyed.
 * Work both with a hardware and a soft keyboard.
 */
fun runWithKeyboard(
    lifecycle: Lifecycle,
    window: Window,
    target: View,
    action: () -> Unit
) {
    // A hardware keyboard, or a soft keyboard that is already visible, lets the action run
    // synchronously with no listeners registered.
    if (isAnyKeyboardAvailable(window)) {
        action()
    } else {
        target.showSoftKeyboard()
        // Holds a single listener instance so attach and the ON_DESTROY cleanup add and remove the
        // same object.
        object : LifecycleEventObserver {
            private val viewTreeObserver = window.decorView.viewTreeObserver
            private val onKeyboardUp = onKeyboardUp(window, viewTreeObserver, ::runOnKeyboardUp)

            fun attach() {
                lifecycle.addObserver(this)
                // ViewTreeObserver throws IllegalStateException on add or remove once it is no
                // longer alive, hence the guards here and on removal.
                if (viewTreeObserver.isAlive)
                    viewTreeObserver.addOnGlobalLayoutListener(onKeyboardUp)
            }

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                    if (viewTreeObserver.isAlive)
                        viewTreeObserver.removeOnGlobalLayoutListener(onKeyboardUp)
                }
            }

            // The layout listener has already removed itself by this point, so only the lifecycle
            // observer is left to detach.
            private fun runOnKeyboardUp() {
                lifecycle.removeObserver(this)
                action()
            }
        }.attach()
    }
}

/**
 * Run the action after the keyboard will be dispalyed
 */
fun Window.runOnKeyboardUp(action: () -> Unit) {
    decorView.viewTreeObserver.also { observer ->
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onKeyboardUp(this, observer, action))
    }
}

private fun onKeyboardUp(
    window: Window,
    viewTreeObserver: ViewTreeObserver,
    action: () -> Unit
): ViewTreeObserver.OnGlobalLayoutListener {
    return object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Global layout fires on every layout pass, so the listener stays registered until a
            // pass shows the keyboard. The action therefore runs at most once per listener.
            if (isSoftKeyboardAvailable(window) && viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        }
    }
}

fun isAnyKeyboardAvailable(window: Window) = isHardKeyboardAvailable(window.context) || isSoftKeyboardAvailable(
    window
)

fun isHardKeyboardAvailable(context: Context) = context.resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS

fun isSoftKeyboardAvailable(window: Window): Boolean {
    // Example: display 2400 px, status bar 80 px, visible frame 1500 px. 2320 > 1650, so this
    // returns true. With no keyboard the frame is about 2320, and 2320 > 2470 is false.
    return getFullScreenHeight(window) - SystemUtils.getStatusBarHeight(window.context) > getAvailableScreenHeight(
        window
    ) + KEYBOARD_THRESHOLD
}

private fun getFullScreenHeight(window: Window) = DisplayMetrics().let {
    window.windowManager.defaultDisplay.getMetrics(it)
    it.heightPixels
}

private fun getAvailableScreenHeight(window: Window) = Rect().let {
    window.decorView.getWindowVisibleDisplayFrame(it)
    it.height()
}

/**
 * A margin in pixels that the hidden height must exceed before a soft keyboard is reported.
 */
private const val KEYBOARD_THRESHOLD = 150
