/*
 * Declares paragraph-level text items that draw themselves as an AnnotatedString from selection
 * state and per-node and per-mark data.
 */
package com.atlassian.mobilekit.renderer.ui

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId

interface UITextParagraphItem<T : Node> : UITextItem<T> {
    @Composable
    fun toAnnotatedString(
        selected: Boolean,
        nodeData: Map<NodeId, Parcelable>,
        markData: Map<MarkId, Parcelable>,
    ): AnnotatedString

    fun childNode(id: NodeId): Node? = null

    /**
     * By default this is a list holding only this item, so a paragraph counts as its own single
     * child.
     */
    override val childrenItems: List<UITextParagraphItem<T>>
        get() {
            return buildList { add(this@UITextParagraphItem) }
        }

    val extendSelectionsRight: Boolean
        get() = false
}
