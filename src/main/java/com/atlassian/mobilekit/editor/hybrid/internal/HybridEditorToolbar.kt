/*
 * Base class for the hybrid editor's toolbars. The node selection hooks default to doing nothing,
 * while subclasses must implement showing and hiding a custom toolbar view and reacting to list
 * visibility changes.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItem
import com.atlassian.mobilekit.module.editor.toolbar.EditorToolbar

internal abstract class HybridEditorToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : EditorToolbar(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * items carries the adaptive toolbar entries for the selected node type.
     */
    open fun onNodeSelected(nodeType: String, items: List<AdaptiveToolbarItem>) {}
    open fun onNodeDeselected() {}
    abstract fun showCustomToolbar(toolbar: View)
    abstract fun hideCustomToolbar()
    abstract fun onListVisibilityChanged()
}
