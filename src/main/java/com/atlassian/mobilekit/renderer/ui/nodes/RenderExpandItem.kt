/*
 * Renders an expand node as a collapsible block: a clickable title row with a chevron, and, when
 * expanded, the child content followed by an optional block-node gutter. Expanded and editable
 * flags are not kept in Compose state but read from and written to the editor state's
 * nodesLoadedData map under the node id, so other editor code sees the same entry. Decorator reads
 * that entry or a default, expands itself when the scroll target lies inside, and wires the row
 * and title clicks to store a copied ExpandItemState.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.Expand
import com.atlassian.mobilekit.components.selection.isSelected
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ExpandOptions
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.R as adfEditorR
import com.atlassian.mobilekit.module.atlaskit.R as atlassianR
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

/**
 * options.enableEdit decides whether a title tap on a selected expand can switch it into title
 * editing.
 */
class RenderExpandItem<T : Expand>(
    private val options: ExpandOptions,
    override val item: T,
    override val mapFunction: (Node) -> UITextItem<*>,
) : UITextItem<T> {

    @Composable
    override fun getStyle(): TextStyle =
        AtlasTheme.textStyles.renderer.expandTitle

    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        val state = LocalAdfEditorState.current
        // With no editor state, isEditable is false, so such expands start collapsed.
        val isEditable = state?.editable ?: false
        val nodeToScrollTo = state?.scrollState?.nodeToScrollTo
        
        // Used only when no ExpandItemState is stored for the node id: editable editors show new
        // expands open, read-only rendering shows them closed.
        val defaultState = ExpandItemState(expanded = isEditable)
        // The safe cast means an entry of another type under this id is ignored in favour of the
        // default.
        val itemState = state?.nodesLoadedData?.get(item.nodeId) as? ExpandItemState ?: defaultState
        // Expand automatically when the node to scroll to lies inside this expand
        if (item.deepContains(nodeToScrollTo) && !itemState.expanded) {
            // The write happens during composition and leaves the local itemState unchanged; the
            // !expanded check stops it from being repeated once the stored entry is expanded.
            state?.nodesLoadedData?.put(item.nodeId, itemState.copy(expanded = true))
        }

        Column(
            modifier = expandModifier(
                itemState.expanded,
                AtlasTheme.colors.renderer.expand.border,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            // Keyed on itemState so the lambda is rebuilt whenever the stored entry changes; a
            // stale capture would toggle from an old expanded value. This handler always toggles
            // and clears title editing.
            val onClick: () -> Unit = remember(state, this@RenderExpandItem, itemState) {
                { 
                    state?.nodesLoadedData?.put(
                        item.nodeId,
                        itemState.copy(expanded = !itemState.expanded, editable = false)
                    ) 
                }
            }
            // indication = null draws no ripple on tap.
            val titleInteractionModifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            Row(
                titleInteractionModifier
                    .padding(top = 8.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Chevron points down when expanded and right when collapsed, tinted with the
                // theme's expand arrow colour.
                Image(
                    painter = painterResource(
                        if (itemState.expanded) adfEditorR.drawable.ak_ne_chevron_down
                        else atlassianR.drawable.ak_chevron_right
                    ),
                    contentDescription = stringResource(adfEditorR.string.editor_expand_image_description),
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(end = 4.dp)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(AtlasTheme.colors.renderer.expand.arrow)
                )
                // The title has its own clickable, so it takes taps on the text and the row
                // handler runs for the chevron and empty space.
                Text(
                    text = getTitle(item.getTitle()),
                    modifier = titleModifier(isEditable, state, itemState),
                    style = getStyle()
                )
            }
            // Children are composed only while expanded; a collapsed expand shows just the title
            // row.
            if (itemState.expanded) {
                val hasBlockNode = useBlockNodeGutter(item, state)
                Column(
                    modifier = Modifier.padding(
                        start = 28.dp, top = 4.dp, end = 8.dp,
                        bottom = if (hasBlockNode) 0.dp else 12.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    content(this@RenderExpandItem)
                    // BlockNodeGutter needs a non-null editor state, so it is skipped without one.
                    if (hasBlockNode && state != null) {
                        BlockNodeGutter(item, state)
                    }
                }
            }
        }
    }

    @Composable
    private fun getTitle(title: String?): String =
        title?.takeIf { it.isNotEmpty() } ?: run {
            val state = LocalAdfEditorState.current
            if (state?.editable == true)
                stringResource(adfEditorR.string.editor_expand_empty)
            else stringResource(adfEditorR.string.editor_renderer_expand_empty)
        }

    @Composable
    private fun RowScope.titleModifier(
        isEditable: Boolean,
        state: AdfEditorState?,
        itemState: ExpandItemState
    ) = Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = remember(isEditable, this@RenderExpandItem, state, itemState) {
            {
                // A tap on the title of an already selected expand in an editable editor with
                // enableEdit turns on title editing and keeps expanded unchanged. In any other
                // case it toggles like the row, e.g. editable, enableEdit true but not selected →
                // expanded flips and editable becomes false.
                if (isEditable && options.enableEdit && isSelected(state?.mainSelection, item)) {
                    state?.nodesLoadedData?.put(
                        item.nodeId,
                        itemState.copy(editable = true)
                    )
                } else
                    state?.nodesLoadedData?.put(
                        item.nodeId,
                        itemState.copy(
                            expanded = !itemState.expanded,
                            editable = false
                        )
                    )
            }
        }

    ).align(Alignment.CenterVertically)

    /**
     * The border is drawn only when expanded, and nodeSelection reuses the same 4dp rounded shape
     * so the selection outline matches it.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    private fun expandModifier(expanded: Boolean, color: Color) =
        run {
            val shape = RoundedCornerShape(size = 4.dp)
            Modifier
                .testTag("Expand")
                .padding(top = 8.dp, bottom = 8.dp)
                .thenIf(expanded, Modifier.border(1.dp, color, shape))
                .nodeSelection(shape)
        }
}
