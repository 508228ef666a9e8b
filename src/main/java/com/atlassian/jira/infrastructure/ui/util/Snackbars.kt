/*
 * Helpers that create Material snackbars from a view and listen for their dismissal. The Plain
 * JVM-name forms take the view as a parameter, for Java callers.
 */
package com.atlassian.jira.infrastructure.ui.util

import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar.make searches up from this view for a parent to attach to and throws when it finds
 * none. The returned snackbar still needs show.
 */
fun View.makeSnackbar(@StringRes text: Int, duration: Int): Snackbar = Snackbar.make(this, text, duration)

fun View.makeSnackbar(text: CharSequence, duration: Int): Snackbar = Snackbar.make(this, text, duration)

@JvmName("makeSnackbarPlain")
fun makeSnackbar(view: View, @StringRes text: Int, duration: Int): Snackbar = view.makeSnackbar(text, duration)

@JvmName("makeSnackbarPlain")
fun makeSnackbar(view: View, text: CharSequence, duration: Int): Snackbar = view.makeSnackbar(text, duration)

/**
 * Calls [onDismissed] with the dismiss event (one of the [BaseTransientBottomBar.BaseCallback]
 * DISMISS_EVENT constants) when the snackbar goes away.
 */
fun Snackbar.onDismiss(onDismissed: (event: Int) -> Unit): Snackbar = addCallback(
    object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        // transientBottomBar is ignored and only the event reaches the lambda. addCallback returns
        // the same snackbar, so calls can be chained.
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            onDismissed(event)
        }
    }
)
