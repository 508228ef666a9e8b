/*
 * Gives the style list's items an accessibility delegate of type TextStyleItemDelegate.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.textstyleselector

import androidx.core.view.AccessibilityDelegateCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

internal class TextStyleRVAccessibilityDelegate(
    recyclerView: RecyclerView,
) : RecyclerViewAccessibilityDelegate(recyclerView) {

    /**
     * Builds a new TextStyleItemDelegate on each call and passes this delegate to it.
     */
    override fun getItemDelegate(): AccessibilityDelegateCompat {
        return TextStyleItemDelegate(this)
    }
}
