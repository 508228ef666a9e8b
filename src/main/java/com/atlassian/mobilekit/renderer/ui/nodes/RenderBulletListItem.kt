/*
 * Renders a bullet list as a top-aligned, start-aligned column of its children and moves the list
 * style one bullet level deeper for everything inside it. The style travels through a composition
 * local. A list with no enclosing style starts from ListStyle.DEFAULT, and an existing enclosing
 * style is what marks a list as nested, which shrinks its default top gap.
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
import com.atlassian.mobilekit.adf.schema.nodes.BulletList
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

class RenderBulletListItem(
    override val item: BulletList,
    override val mapFunction: (Node) -> UITextItem<*>
) : UITextItem<BulletList> {

    /**
     * Written during Decorator, so defaultTopPadding sees the value from the latest composition,
     * and it stays false until Decorator first runs.
     */
    private var isNestedList: Boolean = false

    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        val listStyle = LocalListStyle.current ?: ListStyle.DEFAULT
        // The children get the parent's style passed through nextLevel, so each nesting depth
        // derives from the one above it.
        val newListStyle = listStyle.nextLevel(ListType.BULLET)
        // A list style provided by an enclosing list means this list is nested.
        isNestedList = LocalListStyle.current != null
        // Providing the new style makes any list composed inside content see a non-null style and
        // treat itself as nested.
        CompositionLocalProvider(LocalListStyle provides newListStyle) {
            Column(
                modifier = Modifier.padding(top = topPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content(this@RenderBulletListItem)
            }
        }
    }

    @Composable
    override fun defaultTopPadding(): Dp {
        // For example, a nested list gets 4.dp and a top-level list gets 12.dp.
        return if (isNestedList) 4.dp else 12.dp
    }
}
