package com.atlassian.android.common.ui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.core.view.OneShotPreDrawListener

/**
 * Helpers that act on several views at once.
 */
object ViewUtils {

    /**
     * Shows the views when [visible] holds, and hides them (GONE) otherwise.
     */
    @JvmStatic
    fun visibleIf(visible: Boolean, vararg views: View) {
        setVisibility(if (visible) View.VISIBLE else View.GONE, *views)
    }

    @JvmStatic
    fun setVisibility(visibility: Int, vararg views: View) {
        views.forEach { it.visibility = visibility }
    }

    @JvmStatic
    fun setAlpha(alpha: Float, vararg views: View) {
        views.forEach { it.alpha = alpha }
    }

    /**
     * Runs the action once, just before the view is next drawn.
     */
    @JvmStatic
    fun onPreDraw(view: View, action: () -> Unit) {
        OneShotPreDrawListener.add(view, action)
    }

    /**
     * The view's position in its window: x at index 0, y at index 1.
     */
    @JvmStatic
    fun getLocationInWindow(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location
    }

    /**
     * Whether the activity behind the context, unwrapped from its context wrappers, is destroyed;
     * false for a context that belongs to no activity.
     */
    @JvmStatic
    fun isActivityDestroyed(context: Context): Boolean = when (context) {
        is Activity -> context.isDestroyed
        is ContextWrapper -> isActivityDestroyed(context.baseContext)
        else -> false
    }
}
