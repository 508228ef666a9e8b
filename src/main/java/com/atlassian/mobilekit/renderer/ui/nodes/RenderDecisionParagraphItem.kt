/*
 * Renders a decision item as a paragraph inside a Decision container, showing a placeholder label
 * over it when it is empty and editable. Text building, styling, padding, selection, gutter and
 * bring-into-view behaviour all come from an inner RenderTextParagraphItem built over the same
 * decision item. Only Decorator adds its own logic: it picks the padding, chooses between plain
 * content and content with a placeholder, and passes the delegate's bring-into-view requester to
 * the container's modifier.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.atlassian.editor.ui.decision.Decision
import com.atlassian.mobilekit.adf.schema.nodes.DecisionItem
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LocalAdfEditorState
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
 * Every member shown here except Decorator forwards to the delegate, so this class changes how the
 * paragraph is wrapped, not how its text is built.
 */
class RenderDecisionParagraphItem(
    private val decisionItem: DecisionItem,
    mapFunction: (Node) -> UITextItem<*>,
    mapInlineFunction: (Node) -> InlineNodeRender<Node>,
    mapMarkFunction: @Composable (Mark, Any?) -> SpanStyle?
) :
    UISelectableTextParagraphItem<DecisionItem> {

    /**
     * The delegate gets the same decision item and mappers, so both objects describe one node.
     */
    private val delegate = RenderTextParagraphItem(
        decisionItem,
        mapFunction,
        mapInlineFunction,
        mapMarkFunction
    )

    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        val shape = RoundedCornerShape(4.dp)
        val topPadding = topPadding()
        // Any nonzero top padding is replaced by a fixed 4.dp: for example, 12.dp becomes 4.dp,
        // while 0.dp stays 0.dp.
        val actualTopPadding = if (topPadding == 0.dp) {
            topPadding
        } else {
            4.dp
        }
        val hasContent = decisionItem.isNotEmpty()
        val editorState = LocalAdfEditorState.current
        // The placeholder is shown only for an empty decision while the editor is editable
        val enabled = hasContent || editorState?.editable == false

        Decision(
            modifier = Modifier.padding(
                top = actualTopPadding,
                bottom = 4.dp
            ).nodeSelection(
                shape = shape
            ).bringIntoViewRequesterIfNeeded(bringIntoViewRequester, editorState),
            enabled = enabled
        ) {
            if (enabled) {
                content.invoke(this)
            } else {
                // Box stacks its children, so the placeholder Text is drawn at the top start, over
                // the empty content.
                Box(contentAlignment = Alignment.TopStart) {
                    // Inside Box, this is the BoxScope, so the label is needed to pass the item
                    // itself.
                    content.invoke(this@RenderDecisionParagraphItem)
                    Text(
                        text = stringResource(com.atlassian.mobilekit.editor.R.string.editor_decision_placeholder),
                        style = AtlasTheme.textStyles.renderer.paragraphNormal.copy(color = AtlasTheme.colors.editor.core.placeholder)
                    )
                }
            }
        }
    }

    override val item: DecisionItem
        get() = delegate.item

    override val mapFunction: (Node) -> UITextItem<*>
        get() = delegate.mapFunction

    @Composable
    override fun toAnnotatedString(
        boldMark: Boolean,
        nodeData: Map<NodeId, Parcelable>,
        marksData: Map<MarkId, Parcelable>
    ): AnnotatedString {
        return delegate.toAnnotatedString(boldMark, nodeData, marksData)
    }

    override val extendSelectionsRight: Boolean
        get() = delegate.extendSelectionsRight

    @Composable
    override fun getStyle(): TextStyle {
        return delegate.getStyle()
    }

    @Composable
    override fun defaultTopPadding(): Dp {
        return delegate.defaultTopPadding()
    }

    @Composable
    override fun topPadding(): Dp {
        return delegate.topPadding()
    }

    override fun Modifier.nodeSelection(shape: Shape, offset: Offset): Modifier {
        // with(delegate) brings the delegate's Modifier extension into scope and applies it to
        // this modifier.
        return with(delegate) { this@nodeSelection.nodeSelection(shape, offset) }
    }

    override fun childNode(id: NodeId): Node? {
        return delegate.childNode(id)
    }

    override fun processBlockNodeGutter(node: Node, state: AdfEditorState) {
        delegate.processBlockNodeGutter(node, state)
    }

    @Composable
    override fun BlockNodeGutter(node: Node, editorState: AdfEditorState) {
        delegate.BlockNodeGutter(node, editorState)
    }

    override val bringIntoViewRequester: BringIntoViewRequester
        get() = delegate.bringIntoViewRequester
    override val childrenItems: List<UITextParagraphItem<DecisionItem>>
        get() = delegate.childrenItems
}
