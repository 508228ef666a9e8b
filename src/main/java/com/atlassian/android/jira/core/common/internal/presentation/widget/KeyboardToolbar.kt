package com.atlassian.android.jira.core.common.internal.presentation.widget

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger

/**
 * Provides a utility to show [content] in the keyboard toolbar of some view [host]
 *
 * The [content] must not be added to any view hierarchy to be safe.
 * If [content] is shown, and there are updates to the [host]s layout, this may not work as expected.
 */
internal class KeyboardToolbar(private val host: View, private val content: View) {
    private var isShowing: Boolean = false
    private var toolbar: ViewGroup? = null
    private var showOnPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    /**
     * Shows the keyboardToolbar or schedules it to show
     *
     * The toolbar might only be shown delayed until it can be calculated with the next onPreDraw
     */
    fun show(keyboardToolbarListener: (() -> Unit)? = null) {
        if (!isShowing) {
            // isShowing is set before the toolbar exists, so repeated show() calls while a
            // pre-draw is pending add no second listener.
            isShowing = true
            val toolbar = this.toolbar
            if (toolbar == null) {
                // The toolbar is looked up at the next pre-draw, once the host's parents are in
                // place. Returning true lets that frame draw.
                val listener = ViewTreeObserver.OnPreDrawListener {
                    show(host.getToolbar(), keyboardToolbarListener)
                    true
                }
                showOnPreDrawListener = listener
                host.viewTreeObserver.addOnPreDrawListener(listener)
            } else {
                show(toolbar, keyboardToolbarListener)
            }
        }
    }

    fun dismiss() {
        if (isShowing) {
            removeOnPreDrawListener()
            isShowing = false
            // The toolbar reference is kept, so a later show() adds the content at once without
            // waiting for a pre-draw.
            toolbar?.removeView(content)
        }
    }

    private fun show(toolbar: ViewGroup, keyboardToolbarListener: (() -> Unit)?) {
        // A pre-draw that arrives after dismiss() adds nothing.
        if (!isShowing) return
        // The pending listener is removed first, so the pre-draw path runs at most once per
        // show().
        removeOnPreDrawListener()
        this.toolbar = toolbar
        when (val currentParent = content.parent) {
            toolbar -> ErrorEventLogger.logError(message = "Content already added to keyboard toolbar")
            null -> toolbar.addView(content)
            else -> {
                ErrorEventLogger.logError(message = "Content added to different keyboard toolbar")
                (currentParent as? ViewGroup)?.removeView(content)
                toolbar.addView(content)
            }
        }
        // The callback also runs when the content was already attached and only an error was
        // logged.
        keyboardToolbarListener?.invoke()
    }

    private fun removeOnPreDrawListener() {
        showOnPreDrawListener?.let { host.viewTreeObserver.removeOnPreDrawListener(it) }
        showOnPreDrawListener = null
    }
}
