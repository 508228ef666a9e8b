/*
 * Contract for an action applied to one document node. process edits a Transaction at the node's
 * position, toolbarItem supplies the button that triggers it, and afterTransaction is an optional
 * hook that runs against the editor state and defaults to doing nothing.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.toolbar.ToolbarItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

interface NodeAction<T : Node> {

    fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    )

    fun toolbarItem(): ToolbarItem

    fun afterTransaction(state: AdfEditorState, node: Node) {}
}
