/*
 * Renders a block quote node by placing its child content inside a Quote container. The inherited
 * text style is recoloured to the theme's block-quote text colour, so all text composed inside
 * picks up that colour.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.atlassian.editor.ui.quote.Quote
import com.atlassian.mobilekit.adf.schema.nodes.BlockQuote
import com.atlassian.mobilekit.adf.schema.nodes.BlockQuoteNodeSupport
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal class RenderBlockQuoteItem(
    override val item: BlockQuote,
    override val mapFunction: (Node) -> UITextItem<*>
) : UITextItem<BlockQuote> {
    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        val localStyle = LocalTextStyle.current
        // Only the colour changes, because copy keeps the rest of the inherited style such as size
        // and weight.
        CompositionLocalProvider(LocalTextStyle provides localStyle.copy(color = AtlasTheme.colors.renderer.blockQuoteText)) {
            // The test tag is the node support's name, so tests can find the quote. The top
            // padding comes from topPadding() and is applied before the tag and selection
            // modifiers.
            Quote(Modifier.padding(top = topPadding()).testTag(BlockQuoteNodeSupport.name).nodeSelection()) {
                // Hands this item back to the caller's content lambda, which renders the quote's
                // children in the Quote slot.
                content(this@RenderBlockQuoteItem)
            }
        }
    }
}
