/*
 * Builds a dropdown toolbar entry that lets the user switch selected media between inline and
 * thumbnail display, while the action's own processing leaves the document unchanged.
 */
package com.atlassian.editor.media.editor

import com.atlassian.editor.media.R
import com.atlassian.editor.media.adf.Media
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.actions.nodes.NodeAction
import com.atlassian.mobilekit.editor.toolbar.DropdownToolbarItem
import com.atlassian.mobilekit.editor.toolbar.ToolbarItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal data class MediaOptionsDropdownAction(
    val inlineSelected: Boolean,
    val allowInlineImages: Boolean,
) : NodeAction<Media> {

    override fun toolbarItem(): ToolbarItem {
        // Exactly one of the two entries is marked selected, because thumbnail receives the
        // negation of inlineSelected, and both receive the same allowInlineImages value.
        val toolbarItems = listOf(
            MediaDisplayInline<Media>(inlineSelected, allowInlineImages).toolbarItem(),
            MediaDisplayThumbnail<Media>(!inlineSelected, allowInlineImages).toolbarItem(),
        )

        return DropdownToolbarItem(
            R.string.editor_media_change_view,
            false,
            toolbarItems,
        )
    }

    /**
     * A no-op: the transaction is left untouched whatever position, node or arguments are passed.
     */
    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) = Unit
}
