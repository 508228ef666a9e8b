/*
 * Visibility helpers for views, plus a function that hides or shows an activity's system bars
 * through the compat insets controller.
 */
@file:JvmName("ViewExtensions")

package com.atlassian.mobilekit.module.mediaservices.extension

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun View.setVisible(visible: Boolean) {
    // False gives GONE, so the view also stops taking layout space, while setInvisible keeps that
    // space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.isGone(): Boolean = visibility == View.GONE

/**
 * Hides the system bars (they come back for a while on a swipe from the edge), or shows them again.
 */
fun setImmersiveFullscreen(activity: Activity, immersive: Boolean) {
    // An activity with no window is left unchanged.
    val window = activity.window ?: return
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (immersive) {
        // The swipe behaviour is set before hiding, so hidden bars can still be revealed briefly.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    } else {
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
