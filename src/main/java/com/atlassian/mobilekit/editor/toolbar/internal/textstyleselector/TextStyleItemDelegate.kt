package com.atlassian.mobilekit.editor.toolbar.internal.textstyleselector

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.atlassian.mobilekit.editor.toolbar.R

/**
 * Tells accessibility services which text style row is the current one: a row is selected while
 * its check mark shows.
 */
internal class TextStyleItemDelegate(
    recyclerViewDelegate: RecyclerViewAccessibilityDelegate,
) : RecyclerViewAccessibilityDelegate.ItemDelegate(recyclerViewDelegate) {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isSelected = host.findViewById<View>(R.id.selectedCheck)?.visibility == View.VISIBLE
    }
}
