/*
 * Supplies, on each call, the state's loaded mark data narrowed by marksDataSubMap to this
 * paragraph item.
 */
package com.atlassian.mobilekit.editor

import android.os.Parcelable
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem
import com.atlassian.prosemirror.model.MarkId

internal class NodeMarkDataProvider(
    private val state: AdfEditorState,
    private val uiItem: UITextItem<*>,
) : () -> Map<MarkId, Parcelable> {
    override fun invoke(): Map<MarkId, Parcelable> {
        // The state is read at call time, so later loads show up; a non-paragraph item throws
        // ClassCastException.
        return marksDataSubMap(state.nodeMarksLoadedData, uiItem as UITextParagraphItem)
    }
}
