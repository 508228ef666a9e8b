/*
 * Creates panel render items from panel options and an optional emoji glide headers provider. Both
 * are read at create time, so the setter and configure affect only items made afterwards.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.PanelOptions
import com.atlassian.mobilekit.emoji.data.EmojiGlideHeadersProvider
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.inline.EmojiDataFetcher
import com.atlassian.prosemirror.model.Node

class RenderPanelItemFactory(
    private var options: PanelOptions,
    private var emojiFetcher: EmojiDataFetcher? = null,
) : RenderItemFactory<Panel> {

    /**
     * Stays null until the setter is called, so earlier items get no headers provider.
     */
    private var emojiGlideHeadersProvider: EmojiGlideHeadersProvider? = null

    fun setEmojiGlideHeadersProvider(emojiGlideHeadersProvider: EmojiGlideHeadersProvider?) {
        this.emojiGlideHeadersProvider = emojiGlideHeadersProvider
    }

    override fun create(node: Panel, mapFunction: (Node) -> UITextItem<*>) =
        RenderPanelItem(options, emojiGlideHeadersProvider, node, mapFunction)

    override fun configure(configuration: AdfEditorConfiguration) {
        // Replaces the panel options used for subsequent items.
        options = configuration.panelOptions
    }
}
