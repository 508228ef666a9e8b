/*
 * Kotlin extension helpers for views. The padding and margin updates work in start/end terms, and
 * any omitted argument keeps its current value. The rest add a text-change callback and attach one
 * click listener to every view a ConstraintLayout Group references.
 */
package com.atlassian.android.jira.core.common.internal.util.android

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group

fun View.updatePaddingRelative(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom
) {
    setPaddingRelative(start, top, end, bottom)
}

fun ViewGroup.MarginLayoutParams.updateMarginsRelative(
    start: Int = marginStart,
    top: Int = topMargin,
    end: Int = marginEnd,
    bottom: Int = bottomMargin
) {
    // Only the layout params fields change; the view picks them up once the params are reassigned
    // or laid out again.
    marginStart = start
    topMargin = top
    marginEnd = end
    bottomMargin = bottom
}

fun TextView.onTextChange(handle: (CharSequence) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Passes the view's current text rather than s; the other two watcher callbacks do
            // nothing.
            handle(text)
        }

        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    })
}

/**
 * Each referenced id is looked up from rootView, and the listener receives the clicked view.
 */
fun Group.setOnGroupClickListener(listener: (View) -> Unit) = referencedIds.forEach { id ->
    rootView.findViewById<View>(id).setOnClickListener { listener(it) }
}
