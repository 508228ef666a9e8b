package com.atlassian.android.jira.core.common.internal.presentation

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.google.android.material.snackbar.Snackbar
import com.microsoft.device.display.DisplayMask

import kotlin.sequences.Sequence

/**
 * Combine two sets of [Insets] together. This is used when passing insets down the view tree.
 */
operator fun Insets.plus(inset: Insets): Insets = Insets(
    left = left + inset.left,
    right = right + inset.right,
    bottom = bottom + inset.bottom,
    top = top + inset.top
)

/**
 * Listen for app insets on [view] while it is attached to a window.
 */
@JvmName("setOnApplyAppInsetsListenerPlain")
fun setOnApplyAppInsetsListener(view: View, listener: (Insets) -> Unit) = view.setOnApplyAppInsetsListener(listener)

/**
 * Listen for app insets on this [View] while it is attached to a window.
 */
infix fun View.setOnApplyAppInsetsListener(listener: (Insets) -> Unit) {
    // Registration follows attachment, so a detached view gets no insets and the source keeps no
    // reference to its listener.
    val attachListener = object : View.OnAttachStateChangeListener {

        private var appInsets: AppInsets? = null

        override fun onViewAttachedToWindow(view: View) {
            appInsets = view.findAppInsets().also { appInsets ->
                appInsets?.addOnApplyAppInsetsListener(listener)
            }

            // Delivers the current insets at once; otherwise the listener would wait for the next
            // change.
            appInsets?.insets?.let { listener(it) }
        }

        override fun onViewDetachedFromWindow(viw: View) {
            appInsets?.removeOnApplyAppInsetsListener(listener)
            // Cleared so the next attach looks the source up again, since a new parent may provide
            // a different one.
            appInsets = null
        }
    }

    addOnAttachStateChangeListener(attachListener)

    // A view that is already attached gets no attach callback for its current attachment, so it is
    // run by hand.
    if (isAttachedToWindow) {
        attachListener.onViewAttachedToWindow(this)
    }
}

/**
 * Find the first insets [View] in this View hierarchy.
 */
fun View.findAppInsets(): AppInsets? {
    // Searches ancestors only, not the view itself, nearest first. Returns null if no ancestor has
    // the app_insets tag.
    return parents.mapNotNull { it.getTag(R.id.app_insets) as? AppInsets }
        .firstOrNull()
}

/**
 * Generate a sequence of parents for this [View]
 */
private val View.parents: Sequence<View>
    get() = generateSequence({ parent as? View }, { it.parent as? View })

/**
 * Add insets to the existing padding.
 */
fun updatePadding(view: View): (Insets) -> Unit {
    // Padding is captured once, when the listener is built. Repeated insets therefore add to the
    // original padding instead of piling up.
    val paddingLeft = view.paddingLeft
    val paddingRight = view.paddingRight
    val paddingTop = view.paddingTop
    val paddingBottom = view.paddingBottom

    return { insets ->
        view.setPadding(
            /* left = */ paddingLeft + insets.left,
            /* top = */ paddingTop + insets.top,
            /* right = */ paddingRight + insets.right,
            /* bottom = */ paddingBottom + insets.bottom
        )
    }
}

/**
 * Add insets to the existing padding of this [View].
 */
@JvmName("updatePaddingExtension")
fun View.updatePadding(): (Insets) -> Unit = updatePadding(this)

fun Snackbar.applyAppInsets(): Snackbar {
    val snackbar = this
    var lastInsets: Insets? = null
    val insetListener: (Insets) -> Unit = { insets: Insets ->
        if (insets != lastInsets) {
            lastInsets = insets
            val layoutParams = snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams
            // If the layout params are not margin params, they are left unchanged.
            layoutParams?.bottomMargin = insets.bottom
            // display a snack message to the right
            val packageManager = snackbar.context.packageManager
            if (packageManager.isDualScreenDevice()) {
                val orientation = snackbar.view.resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // we have to know the seam coordinates.
                    val windowManager = requireNotNull(
                        ContextCompat.getSystemService(snackbar.context, WindowManager::class.java)
                    )
                    val displayMaskBoundingRectsForRotation =
                        DisplayMask.fromResourcesRectApproximation(snackbar.context)
                            .getBoundingRectsForRotation(windowManager.defaultDisplay.rotation)
                    // The left edge of the first mask rectangle becomes the right margin. If the
                    // mask reports no rectangles, nothing changes.
                    displayMaskBoundingRectsForRotation?.firstOrNull()?.let {
                        layoutParams?.rightMargin = it.left
                    }
                }
            }
            // Changing layout param fields in place does not trigger layout by itself.
            snackbar.view.requestLayout()
        }
    }

    with(snackbar) {
        view.setOnApplyAppInsetsListener(insetListener)
    }

    return snackbar
}
