/*
 * Draws a task-list entry as a row with a checkbox beside its paragraph text, and hands all text,
 * selection, styling and gutter work to a wrapped RenderTextParagraphItem. The checkbox's done
 * flag comes from per-node loaded data in the editor state, or else from the node's own state
 * attribute. A toggle either rewrites the node through a document transaction when the editor is
 * editable, or stores a toggled TaskItemState in the loaded data. Either way it then reports the
 * new state through the stateChanged callback.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.TaskItem
import com.atlassian.mobilekit.adf.schema.nodes.TaskItemNodeSupport
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UISelectableTextParagraphItem
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem
import com.atlassian.mobilekit.renderer.ui.nodes.inline.InlineNodeRender
import com.atlassian.mobilekit.renderer.ui.utils.bringIntoViewRequesterIfNeeded
import com.atlassian.mobilekit.renderer.ui.utils.isNotEmpty
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId

/**
 * Wraps a TaskItem so it renders with a checkbox. Every member except Decorator forwards unchanged
 * to the delegate built from the same constructor arguments.
 */
public class RenderTaskParagraphItem(
    taskItem: TaskItem,
    mapFunction: (Node) -> UITextItem<*>,
    mapInlineFunction: ((Node) -> InlineNodeRender<Node>),
    mapMarkFunction: @Composable (Mark, Any?) -> SpanStyle?,
    private val stateChanged: (
        taskId: String, // the task localId
        newState: String // the new state of the task (DONE or TODO)
    ) -> Unit
) : UISelectableTextParagraphItem<TaskItem> {

    /**
     * Holds the TaskItem and mapping functions. The overridden properties read through it on each
     * access, so this class keeps no copy of them.
     */
    private val delegate: RenderTextParagraphItem<TaskItem> =
        RenderTextParagraphItem(taskItem, mapFunction, mapInlineFunction, mapMarkFunction)

    override val bringIntoViewRequester: BringIntoViewRequester
        get() = delegate.bringIntoViewRequester
    override val childrenItems: List<UITextParagraphItem<TaskItem>>
        get() = delegate.childrenItems
    override val extendSelectionsRight: Boolean
        get() = delegate.extendSelectionsRight
    override val item: TaskItem
        get() = delegate.item
    override val mapFunction: (Node) -> UITextItem<*>
        get() = delegate.mapFunction

    @Composable
    override fun Decorator(content: @Composable UITextItem<*>.() -> Unit) {
        // Null when no editor state is provided. The read-only branch then stores nothing, but the
        // callback still fires.
        val state = LocalAdfEditorState.current

        val taskState =
            (state?.nodesLoadedData?.get(item.nodeId) as? TaskItemState) ?: TaskItemState(
                item.localId,
                item.state == "DONE"
            )

        // When true, the content is shown without the placeholder text
        val isPlaceholderEnabled =
            (item.isNotEmpty() || LocalAdfEditorState.current?.editable == false)

        // Lays out the checkbox and the content side by side from the start edge, both aligned to
        // the top of the row.
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The click lambda is remembered with the editor state, this item and taskState as
            // keys. It is rebuilt whenever the loaded state changes, so toggle() starts from the
            // current value.
            Checkbox(
                checked = taskState.done,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .requiredSize(20.dp)
                    .testTag("TaskCheckBox_${item.localId}"),
                colors = CheckboxDefaults.colors(
                    checkedColor = AtlasTheme.colors.task.checkboxSelectedBackground,
                    uncheckedColor = AtlasTheme.colors.task.checkboxBorder,
                    checkmarkColor = AtlasTheme.colors.task.checkboxTick
                ),
                onCheckedChange = remember(state, this@RenderTaskParagraphItem, taskState) {
                    { checked: Boolean ->
                        val newState = if (checked) "DONE" else "TODO"

                        // Editable editors persist the change in the document itself rather than
                        // in loaded data.
                        if (state?.editable == true) {
                            state.pmState = state.pmState.applyTransaction {
                                // If positionOf gives null, the transaction is applied with no
                                // replacement, but the callback below still runs.
                                val pos = doc.positionOf(item)
                                val attrs = TaskItemNodeSupport.attrs(item.localId, newState)
                                if (pos != null) {
                                    // Swaps the whole node range for a new node of the same type,
                                    // content and marks, carrying only the new attrs. For example,
                                    // at pos 10 with nodeSize 6, the range 10 to 16 is replaced.
                                    replaceWith(
                                        pos,
                                        pos + item.nodeSize,
                                        item.type.create(attrs, item.content, item.marks)
                                    )
                                }
                            }
                        } else {
                            // Read-only path: the toggle lives only in the loaded data, keyed by
                            // node id, so the next composition reads it back in taskState.
                            state?.nodesLoadedData?.set(
                                item.nodeId,
                                taskState.toggle()
                            )
                        }
                        // Runs after both branches, so the host learns of every click even when
                        // nothing was stored.
                        stateChanged(item.localId, newState)
                    }
                }
            )

            // Both branches attach the bring-into-view requester only as
            // bringIntoViewRequesterIfNeeded decides for this state.
            if (isPlaceholderEnabled) {
                Box(modifier = Modifier
                    .bringIntoViewRequesterIfNeeded(bringIntoViewRequester, state),
                    contentAlignment = Alignment.TopStart) {
                    content(this@RenderTaskParagraphItem)
                }
            } else {
                // Reached when the item is empty and the editor is editable or absent.
                Box(
                    modifier = Modifier
                        .bringIntoViewRequesterIfNeeded(bringIntoViewRequester, state),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Content is drawn first and the placeholder after it, so both sit at the
                    // top-start of the Box and the placeholder lies over the empty text.
                    content(this@RenderTaskParagraphItem)
                    Text(
                        text = stringResource(R.string.editor_task_placeholder),
                        style = AtlasTheme.textStyles.renderer.paragraphNormal.copy(color = AtlasTheme.colors.editor.core.placeholder),
                    )
                }
            }
        }
    }

    /**
     * nodeSelection is a Modifier extension member of the delegate, so it is called inside
     * with(delegate) to bring it into scope.
     */
    override fun Modifier.nodeSelection(shape: Shape, offset: Offset): Modifier = with(delegate) {
        nodeSelection(shape, offset)
    }

    /**
     * Gutter handling is left entirely to the delegate. The task checkbox adds nothing there.
     */
    override fun processBlockNodeGutter(node: Node, state: AdfEditorState) {
        delegate.processBlockNodeGutter(node, state)
    }

    @Composable
    override fun BlockNodeGutter(
        node: Node,
        editorState: AdfEditorState,
    ) {
        delegate.BlockNodeGutter(node, editorState)
    }

    /**
     * Text and style come only from the delegate. The checkbox and the placeholder are not part of
     * the annotated string.
     */
    @Composable
    override fun toAnnotatedString(
        selectable: Boolean,
        nodeData: Map<NodeId, Parcelable>,
        marksData: Map<MarkId, Parcelable>
    ): AnnotatedString =
        delegate.toAnnotatedString(selectable, nodeData, marksData)

    @Composable
    override fun getStyle(): TextStyle {
        return delegate.getStyle()
    }

    /**
     * Looks up child nodes by id through the delegate.
     */
    override fun childNode(id: NodeId): Node? {
        return delegate.childNode(id)
    }

    /**
     * Returns the delegate's top padding. The extra vertical padding on the checkbox row in
     * Decorator is applied on top of this.
     */
    @Composable
    override fun defaultTopPadding(): Dp {
        return delegate.defaultTopPadding()
    }
}
