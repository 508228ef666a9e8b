/*
 * Wraps a decision list node in a render item whose decorator lays its content out in a
 * top-aligned, start-aligned column shifted down by the item's top padding.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.atlassian.mobilekit.adf.schema.nodes.DecisionList
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal class RenderDecisionListItem(
    override val item: DecisionList,
    override val mapFunction: (Node) -> UITextItem<*>,
) : UITextItem<DecisionList> {
    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        // Column stacks the content from the top and aligns it to the start edge.
        Column(
            modifier = Modifier.padding(top = topPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content lambda receives this item itself.
            content(this@RenderDecisionListItem)
        }
    }
}
