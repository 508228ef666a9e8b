/*
 * Creates a RenderTaskParagraphItem for each TaskItem node, combining the inline-node and mark
 * mappers fixed at construction with the child mapper given to each create call and a shared
 * state-change callback.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.adf.schema.nodes.TaskItem
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.inline.InlineNodeRender
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node

class RenderTaskParagraphItemFactory(
    private val mapInlineFunction: (Node) -> InlineNodeRender<Node>,
    private val mapMarkFunction: @Composable (Mark, Any?) -> SpanStyle?,
    private var stateChanged: (String, String) -> Unit = { _, _ -> }
) : RenderItemFactory<TaskItem> {
    override fun create(node: TaskItem, mapFunction: (Node) -> UITextItem<out Node>): RenderTaskParagraphItem {
        return RenderTaskParagraphItem(mapInlineFunction = mapInlineFunction, taskItem = node,
            mapFunction = mapFunction, mapMarkFunction = mapMarkFunction, stateChanged = stateChanged)
    }
}
