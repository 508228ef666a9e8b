package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

/**
 * Announces the text styles as one single-choice list: each row is a choice, checked when it is
 * the selected style.
 */
internal class TextStyleRVAccessibilityDelegate(recyclerView: RecyclerView) :
    RecyclerViewAccessibilityDelegate(recyclerView) {

    private val itemDelegate = object : ItemDelegate(this) {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.isCheckable = true
            info.isChecked = host.isSelected
        }
    }

    override fun getItemDelegate(): AccessibilityDelegateCompat = itemDelegate
}
