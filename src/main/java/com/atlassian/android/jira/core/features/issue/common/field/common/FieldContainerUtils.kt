/*
 * Helpers that swap the child views inside a field's view group. The `setLayoutOnFieldView` pair
 * replaces every child of a `FieldView` with one view, either inflated from a layout resource or
 * passed in. The `setAsActiveView` pair keeps at most one child tagged with
 * `R.id.issue_field_active_v` and replaces it on each call. The "Plain" functions forward to the
 * extensions under distinct JVM names, so callers can use them as ordinary functions.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView

internal fun FieldView.setLayoutOnFieldView(@LayoutRes layoutRes: Int): View {
    removeAllViews()
    // Inflating against this parent with attachToRoot false gives the view layout params from the
    // parent without attaching it. That is why `layoutParams` is non-null here and can be
    // overwritten before the explicit `addView`.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
        .apply {
            layoutParams.apply {
                width = MATCH_PARENT
                height = WRAP_CONTENT
            }

            addView(this)
        }
}

/**
 * The view keeps its own layout params. Because it is added directly, it must not already have a
 * parent, or Android's `addView` throws.
 */
internal fun FieldView.setLayoutOnFieldView(view: View): View {
    removeAllViews()
    return view.apply {
        addView(this)
    }
}

internal fun ViewGroup.setAsActiveView(activeView: View?) {
    // The previous active view, found by its fixed id, is removed before any new one is added.
    // Passing null therefore just clears it.
    removeView(findViewById(R.id.issue_field_active_v))
    activeView?.apply {
        id = R.id.issue_field_active_v
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        addView(this)
    }
}

internal fun ViewGroup.findActiveView(): View? = findViewById(R.id.issue_field_active_v)

@JvmName("setLayoutOnFieldViewPlain")
internal fun setLayoutOnFieldView(parent: FieldView, @LayoutRes layoutRes: Int): View = parent.setLayoutOnFieldView(layoutRes)

@JvmName("setLayoutOnFieldViewPlain")
internal fun setLayoutOnFieldView(parent: FieldView, view: View): View = parent.setLayoutOnFieldView(view)

@JvmName("setAsActiveViewPlain")
internal fun setAsActiveView(viewGroup: ViewGroup, activeView: View?) = viewGroup.setAsActiveView(activeView)
