/*
 * Provider that returns the single ZoomableTableEditorTextToolbarFactory object on each call, so
 * callers reach the default toolbar factory through a function with no arguments.
 */
package com.atlassian.mobilekit.renderer.ui

import android.view.MenuItem
import android.view.View
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.editor.AdfEditorState

internal object ZoomableTableEditorTextToolbarFactoryProvider : () ->
    (
    (
        View,
        Table,
        AdfEditorState,
        AdfEditorState,
        AdfEditorTextToolbar,
        ZoomableTableEventHandler?,
        (Boolean, MenuItem) -> Unit,
    ) -> AdfEditorTextToolbar
    )
{
    /**
     * The return type is inferred from the object, which fits the declared factory function type.
     */
    override fun invoke() = ZoomableTableEditorTextToolbarFactory
}
