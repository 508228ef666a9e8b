/*
 * Default toolbar factory for a zoomable table: a singleton function object with seven parameters
 * that builds a new AdfEditorTextToolbar from the view on every call. Its signature matches the
 * factory type that ZoomableTableEditorTextToolbarFactoryProvider returns.
 */
package com.atlassian.mobilekit.renderer.ui

import android.view.MenuItem
import android.view.View
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.editor.AdfEditorState

internal object ZoomableTableEditorTextToolbarFactory : (
    View,
    Table,
    AdfEditorState,
    AdfEditorState,
    AdfEditorTextToolbar,
    ZoomableTableEventHandler?,
    (Boolean, MenuItem) -> Unit,
) -> AdfEditorTextToolbar
{
    // Only the view is used; the default toolbar ignores the table, states and handlers.
    override fun invoke(
        view: View,
        table: Table,
        editorState: AdfEditorState,
        otherEditorState: AdfEditorState,
        toolbar: AdfEditorTextToolbar,
        handler: ZoomableTableEventHandler?,
        menuItemListener: (Boolean, MenuItem) -> Unit,
    ): AdfEditorTextToolbar = AdfEditorTextToolbar(view)
}
