/*
 * A style toolbar contract: set up the colour selector with callback, view model and lifecycle
 * supplier, and push picker updates.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import androidx.lifecycle.LifecycleOwner

interface StyleToolbar {
    fun initColourSelector(
        actionCallback: ToolbarCallback?,
        viewModel: EditorToolbarVM,
        lifecycleOwnerProvider: () -> LifecycleOwner?
    )

    fun updateTextStylePicker(style: BlockType)
    fun updateTextColorPicker(color: Int, isDisabled: Boolean)
}
