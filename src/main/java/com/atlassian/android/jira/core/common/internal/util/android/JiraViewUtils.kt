package com.atlassian.android.jira.core.common.internal.util.android

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.R.attr
import androidx.core.content.ContextCompat

import com.atlassian.android.jira.core.base.R
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

object JiraViewUtils {

    const val AVATAR_DESCRIPTION = 0

    @JvmStatic
    fun setAccessibilityDesc(view: View, title: Int, content: String) {
        val description = getDescription(view.resources, title, content)
        view.contentDescription = description
    }

    @JvmStatic
    fun expandTouchArea(view: View, viewGroup: ViewGroup, leftExpand: Int, topExpand: Int, rightExpand: Int, bottomExpand: Int) {
        // Posted so layout has run before bounds are read; before layout the drawing rect would be
        // empty.
        viewGroup.post {
            val context = view.context
            // The runnable may run after the activity is gone.
            if (isActivityDestroyed(context)) return@post

            val bounds = Rect()
            view.getDrawingRect(bounds)
            // TouchDelegate expects bounds in the parent's coordinates. For a 40x40 view at
            // (10,20) with 8 on each side, bounds become (2,12)-(58,68).
            viewGroup.offsetDescendantRectToMyCoords(view, bounds)
            bounds.left -= leftExpand
            bounds.top -= topExpand
            bounds.right += rightExpand
            bounds.bottom += bottomExpand
            // A ViewGroup holds a single delegate, so a later call on the same parent replaces
            // this one.
            viewGroup.touchDelegate = TouchDelegate(bounds, view)
        }
    }

    @JvmStatic
    inline fun View.updateMarginLayoutParams(func: ViewGroup.MarginLayoutParams.() -> Unit) {
        // The cast throws when the params are not margin params.
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        func(lp)
        // Reassigning requests a new layout so the changes take effect.
        layoutParams = lp
    }

    @JvmStatic
    fun correctAppBarLayoutElevation(layout: AppBarLayout) {
        // Without the state list animator, AppBarLayout no longer overrides the elevation set
        // below.
        layout.stateListAnimator = null
        layout.elevation = layout.resources.getDimension(com.atlassian.jira.infrastructure.ui.R.dimen.toolbar_elevation)
    }

    @JvmStatic
    fun selectableRoundedRectBackground(context: Context): Drawable {
        val drawables = mutableListOf<Drawable>()

        ContextCompat.getDrawable(context, R.drawable.jira_bg_rounded_rect)?.let { drawables.add(it) }
        ContextCompat.getDrawable(context, context.getAttributeValue(attr.selectableItemBackground))?.let { drawables.add(it) }

        // The background is drawn first and the ripple on top; a drawable that fails to load is
        // left out.
        return LayerDrawable(drawables.toTypedArray())
    }

    @JvmStatic
    fun selectableStatusRoundedRectBackground(context: Context): Drawable {
        val drawables = mutableListOf<Drawable>()

        ContextCompat.getDrawable(context, R.drawable.jira_status_bg_rounded_rect)?.let { drawables.add(it) }
        ContextCompat.getDrawable(context, context.getAttributeValue(attr.selectableItemBackground))?.let { drawables.add(it) }

        return LayerDrawable(drawables.toTypedArray())
    }

    @JvmStatic
    fun getDescription(resources: Resources, title: Int, content: String): String {
        val result = StringBuilder()
        // An unknown title gives just ": content".
        when (title) {
            AVATAR_DESCRIPTION -> result.append(resources.getText(R.string.avatar_description).toString())
        }
        result.append(": ")
            .append(content)
        return result.toString()
    }

    @JvmStatic
    fun isActivityDestroyed(context: Context): Boolean {
        return if (context is Activity) {
            context.isDestroyed
        } else if (context is ContextWrapper) {
            isActivityDestroyed(context.baseContext)
        } else {
            // A context that is neither an Activity nor a wrapper counts as not destroyed.
            false // unknown
        }
    }

    @JvmStatic
    fun makeSnackbar(view: View, @StringRes text: Int, duration: Int): Snackbar = view.makeSnackbar(text, duration)

    @JvmStatic
    fun makeSnackbar(view: View, text: CharSequence, duration: Int): Snackbar = view.makeSnackbar(text, duration)
}
