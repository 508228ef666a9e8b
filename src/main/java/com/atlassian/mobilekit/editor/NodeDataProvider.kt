/*
 * Supplies, on each call, the state's loaded node data narrowed by nodesDatasubMap to this
 * paragraph item.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcelable
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem
import com.atlassian.prosemirror.model.NodeId

internal class NodeDataProvider(
    private val state: AdfEditorState,
    private val uiItem: UITextItem<*>,
) : () -> Map<NodeId, Parcelable> {
    override fun invoke(): Map<NodeId, Parcelable> {
        // The state is read at call time, so later loads show up; a non-paragraph item throws
        // ClassCastException.
        return nodesDatasubMap(state.nodesLoadedData, uiItem as UITextParagraphItem)
    }
}
