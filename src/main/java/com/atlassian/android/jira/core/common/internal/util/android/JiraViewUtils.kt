/*
 * Static helpers, exposed to Java through @JvmStatic, for view styling and accessibility: content
 * descriptions, larger touch targets, layered rounded backgrounds, snackbars, the host activity's
 * window, and epic or parent colour chips. getEpicColorFromString turns a colour key or hex string
 * into a colour, and tintBackground applies it to the view's existing background. Several helpers
 * walk a ContextWrapper chain to reach the Activity behind a view's context.
 */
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
import android.graphics.Color
import android.graphics.Paint
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.jira.infrastructure.ui.ktx.getParents
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.R.attr
import androidx.core.content.ContextCompat

import com.atlassian.android.jira.core.base.R
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

object JiraViewUtils {

    /**
     * The only title code that getDescription knows. Any other value adds no title text.
     */
    const val AVATAR_DESCRIPTION = 0

    @JvmStatic
    fun setAccessibilityDesc(view: View, title: Int, content: String) {
        val description = getDescription(view.resources, title, content)
        view.contentDescription = description
    }

    @JvmStatic
    fun expandTouchArea(view: View, viewGroup: ViewGroup, leftExpand: Int, topExpand: Int, rightExpand: Int, bottomExpand: Int) {
        // Posted so that the bounds are read after the pending layout pass. The activity check
        // skips the work when the screen was destroyed before the post ran.
        viewGroup.post {
            val context = view.context
            if (isActivityDestroyed(context)) return@post

            val bounds = Rect()
            view.getDrawingRect(bounds)
            // Turns the view's own drawing rect into the parent's coordinates, which is what
            // TouchDelegate expects.
            viewGroup.offsetDescendantRectToMyCoords(view, bounds)
            bounds.left -= leftExpand
            bounds.top -= topExpand
            bounds.right += rightExpand
            bounds.bottom += bottomExpand
            // A ViewGroup holds a single touch delegate, so a later call on the same parent
            // replaces this one.
            viewGroup.touchDelegate = TouchDelegate(bounds, view)
        }
    }

    @JvmStatic
    inline fun View.updateMarginLayoutParams(func: ViewGroup.MarginLayoutParams.() -> Unit) {
        // The cast is unchecked, so the view must already have margin layout params. Setting them
        // back requests a layout with the changes.
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        func(lp)
        layoutParams = lp
    }

    @JvmStatic
    fun correctAppBarLayoutElevation(layout: AppBarLayout) {
        // Removing the state list animator keeps it from overriding the elevation set on the next
        // line.
        layout.stateListAnimator = null
        layout.elevation = layout.resources.getDimension(com.atlassian.jira.infrastructure.ui.R.dimen.toolbar_elevation)
    }

    @JvmStatic
    fun selectableRoundedRectBackground(context: Context): Drawable {
        val drawables = mutableListOf<Drawable>()

        // Puts the rounded shape under the theme's selectable ripple. A drawable that fails to
        // load is left out, so the layer can end up with fewer than two drawables.
        ContextCompat.getDrawable(context, R.drawable.jira_bg_rounded_rect)?.let { drawables.add(it) }
        ContextCompat.getDrawable(context, context.getAttributeValue(attr.selectableItemBackground))?.let { drawables.add(it) }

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
        // Only AVATAR_DESCRIPTION adds a title. With any other code the result still starts with
        // ": ", so title 5 with content "x" gives ": x".
        when (title) {
            AVATAR_DESCRIPTION -> result.append(resources.getText(R.string.avatar_description).toString())
        }
        result.append(": ")
            .append(content)
        return result.toString()
    }

    @JvmStatic
    fun isActivityDestroyed(context: Context): Boolean {
        // Unwraps ContextWrapper layers until it finds an Activity. A chain that ends without one
        // counts as not destroyed.
        return if (context is Activity) {
            context.isDestroyed
        } else if (context is ContextWrapper) {
            isActivityDestroyed(context.baseContext)
        } else {
            false // unknown
        }
    }

    @JvmStatic
    fun makeSnackbar(view: View, @StringRes text: Int, duration: Int): Snackbar = view.makeSnackbar(text, duration)

    @JvmStatic
    fun makeSnackbar(view: View, text: CharSequence, duration: Int): Snackbar = view.makeSnackbar(text, duration)

    /**
     * The window of the activity behind the context.
     */
    @JvmStatic
    fun getWindow(context: Context): Window =
        requireNotNull(context.traverseFor(Activity::class.java)) { "No activity for $context" }.window

    @JvmStatic
    fun getParents(view: View): Sequence<View> = view.getParents()

    @JvmStatic
    fun getLocationInWindow(view: View): IntArray = ViewUtils.getLocationInWindow(view)

    /**
     * The colour of an epic's colour key ("color_1" to "color_14", or the older label and colour
     * names), or of a "#RRGGBB" colour; a key it does not know gives the secondary text colour.
     */
    @JvmStatic
    @ColorInt
    fun getEpicColorFromString(color: String?, context: Context): Int {
        // A leading # is parsed straight into a colour, so "#FF0000" gives opaque red, before any
        // key lookup.
        if (color != null && color.startsWith("#")) return Color.parseColor(color)
        // Matching ignores case, so "COLOR_7" lowercases to "color_7" and maps to epic_purple.
        // Each colour accepts a plain name, a ghx-label key and a color_ key for two shades. A
        // null or unknown key returns the theme colour straight away, with no resource lookup.
        val colorRes = when (color?.lowercase()) {
            "purple", "ghx-label-7", "color_7", "dark_purple", "ghx-label-8", "color_8" -> R.color.epic_purple
            "blue", "ghx-label-10", "color_10", "dark_blue", "ghx-label-4", "color_4" -> R.color.epic_blue
            "green", "ghx-label-6", "color_6", "dark_green", "ghx-label-13", "color_13" -> R.color.epic_green
            "teal", "ghx-label-11", "color_11", "dark_teal", "ghx-label-5", "color_5" -> R.color.epic_teal
            "yellow", "ghx-label-3", "color_3", "dark_yellow", "ghx-label-2", "color_2" -> R.color.epic_yellow
            "orange", "ghx-label-9", "color_9", "dark_orange", "ghx-label-14", "color_14" -> R.color.epic_orange
            else -> return context.getThemeColor(android.R.attr.textColorSecondary)
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Shows the epic's name, or its key when it has none, on a background of the epic's colour.
     */
    @JvmStatic
    fun setEpicOnView(view: TextView, name: String?, key: String?, color: String?) {
        // When both name and key are null, the text is shown empty.
        view.text = name ?: key
        tintBackground(view, getEpicColorFromString(color, view.context))
    }

    /**
     * Shows the parent's summary, or its key when it has none, on a background of the parent's
     * colour.
     */
    @JvmStatic
    fun setParentOnView(view: TextView, summary: String?, key: String?, color: String?) {
        view.text = summary ?: key
        tintBackground(view, getEpicColorFromString(color, view.context))
    }

    /**
     * Strikes the text through, in [strikeThroughColor], or shows it plain in [color].
     */
    @JvmStatic
    fun setStrikeThroughAndColorText(view: TextView, @ColorInt color: Int, @ColorInt strikeThroughColor: Int, strikeThrough: Boolean) {
        // Only the strike-through bit is set or cleared, so the other paint flags stay as they
        // were.
        view.paintFlags = if (strikeThrough) {
            view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        view.setTextColor(if (strikeThrough) strikeThroughColor else color)
    }

    private fun tintBackground(view: View, @ColorInt color: Int) {
        // A view with no background is left unchanged. mutate keeps the tint from reaching other
        // views that share the same drawable state.
        view.background?.let { background ->
            DrawableCompat.setTint(DrawableCompat.wrap(background).mutate(), color)
        }
    }
}
