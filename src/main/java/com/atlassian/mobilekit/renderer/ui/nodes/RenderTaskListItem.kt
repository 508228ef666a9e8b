/*
 * Wraps a task list's rendered content in a Column whose padding depends on the enclosing node
 * from LocalParentNodeProvider, and exposes a mapFunction that turns child nodes into UI items.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.TaskList
import com.atlassian.mobilekit.adf.schema.nodes.TaskListNodeSupport
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

class RenderTaskListItem(
    override val item: TaskList,
    override val mapFunction: (node: Node) -> UITextItem<*>
) : UITextItem<TaskList> {

    @Composable
    override fun Decorator(content: @Composable UITextItem<*>.() -> Unit) {
        // With no parent, the safe-call chain yields null, the name check fails, and top padding
        // applies.
        val parentItem = LocalParentNodeProvider.current

        // Task lists nested in a task list are indented; others get the default top padding.
        val modifier = if (parentItem?.item?.type?.name == TaskListNodeSupport.name) {
            Modifier.padding(start = 24.dp)
        } else {
            Modifier.padding(top = defaultTopPadding())
        }

        Column(modifier = modifier) {
            // Runs the content lambda with this item as its receiver.
            content()
        }
    }
}
