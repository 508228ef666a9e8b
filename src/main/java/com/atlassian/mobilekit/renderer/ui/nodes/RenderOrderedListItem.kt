/*
 * Renders an ordered list as a column that hands a one-level-deeper list style to its children.
 * Decorator reads the enclosing style (DEFAULT when there is none), advances it for an ordered
 * list and provides it to the content. It also records whether an enclosing list exists, and
 * defaultTopPadding depends on that flag, so the padding reflects nesting only once Decorator has
 * set it.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.OrderedList
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

class RenderOrderedListItem(
    override val item: OrderedList,
    override val mapFunction: (Node) -> UITextItem<*>,
) : UITextItem<OrderedList> {
    /**
     * A plain var rather than Compose state, so changing it does not trigger recomposition.
     */
    private var isNestedList = false

    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        val listStyle = (LocalListStyle.current ?: ListStyle.DEFAULT).nextLevel(ListType.ORDERED)

        // Read outside the provider below, where LocalListStyle would never be null.
        isNestedList = LocalListStyle.current != null

        CompositionLocalProvider(LocalListStyle provides listStyle) {
            Column(
                modifier = Modifier.padding(top = topPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = { content(this@RenderOrderedListItem) }
            )
        }
    }

    @Composable
    override fun defaultTopPadding(): Dp = if (isNestedList) 4.dp else 12.dp
}
