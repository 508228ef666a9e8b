/*
 * Opens the link dialog from the toolbar rather than changing the document. Its toolbar item shows
 * the link title. process ignores the transaction and its own arguments. It passes the url, text
 * and editor state stored at construction to the toolbar's link handler, tagged as toolbar input.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

data class EditLinkAction(private val url: String?, private val text: String?, private val toolbar: NativeEditorToolbar, private val editorState: AdfEditorState) : NodeAction<Node> {
    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<EditLinkAction> = ToolbarActionItem.BasicToolbarItem(this, title = R.string.editor_link_title, showTitle = true)

    override fun Transaction.process(pos: Int, node: Node, key: String, value: String?, colorTokens: AdsColorTokens, eventHandler: EditorEventHandler?, adfExperiments: AdfExperiments?) {
        // The null-safe call means nothing happens when the toolbar has no linkToolbarHandler.
        toolbar.linkToolbarHandler?.showLinkDialog(editorState, inputMethod = InputMethod.TOOLBAR, text = text, url = url)
    }
}
