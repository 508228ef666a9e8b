/*
 * Toolbar buttons turn into commands that change or read the editor state when pressed. Each
 * command keeps what it needs from the button, such as a mark name, an alignment, a menu item or a
 * node action, and gets the editor state when it runs. Most commands that change text report the
 * result to the optional event handler as toolbar input. The afterExecute hook does nothing unless
 * a command overrides it, and here only EditActionCommand does.
 */
package com.atlassian.mobilekit.editor.toolbar

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.addAlignmentMark
import com.atlassian.mobilekit.editor.actions.addMark
import com.atlassian.mobilekit.editor.actions.toggleMark
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertParagraphIfDocEmpty
import com.atlassian.mobilekit.editor.toolbar.internal.AlignmentType
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.model.Node

sealed interface ToolbarCommand {
    fun execute(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        colorTokens: AdsColorTokens,
    )

    fun afterExecute(state: AdfEditorState) {}

    class ToggleMarkCommand(
        private val markName: String,
    ) : ToolbarCommand {
        override fun execute(
            state: AdfEditorState,
            eventHandler: EditorEventHandler?,
            colorTokens: AdsColorTokens,
        ) {
            // The mark is looked up by name in the document's schema; if the schema has no such
            // mark, nothing changes and no event is sent.
            val markType = state.doc.type.schema.marks[markName]
            markType?.let {
                // The mark returned by toggleMark is the one reported to the event handler.
                val mark = state.toggleMark(it)
                eventHandler?.textFormatted(InputMethod.TOOLBAR, mark)
            }
        }
    }

    class SubmitCommand(
        private val onSubmit: (String) -> Unit,
    ) : ToolbarCommand {
        override fun execute(
            state: AdfEditorState,
            eventHandler: EditorEventHandler?,
            colorTokens: AdsColorTokens,
        ) {
            // The whole document is turned into a JSON string and passed to the callback; the
            // event handler and colour tokens are not used.
            onSubmit(state.doc.toJSON().toString())
        }
    }

    class MenuItemToolbarCommand(
        private val data: MenuToolbarItem,
    ) : ToolbarCommand {
        override fun execute(
            state: AdfEditorState,
            eventHandler: EditorEventHandler?,
            colorTokens: AdsColorTokens,
        ) {
            // Any exception from the menu action is logged and swallowed, so a failing item never
            // reaches the caller.
            try {
                data.action.process(state, eventHandler)
            } catch (e: Exception) {
                Sawyer.e(e) { "Can't process menu item command: ${this@MenuItemToolbarCommand}" }
            }
        }
    }

    class AddMarkCommand(
        private val markName: String,
        private val attrs: Map<String, Any>?,
    ) : ToolbarCommand {
        override fun execute(
            state: AdfEditorState,
            eventHandler: EditorEventHandler?,
            colorTokens: AdsColorTokens,
        ) {
            val markType = state.doc.type.schema.marks[markName]
            markType?.let {
                val mark = state.addMark(it, attrs)
                eventHandler?.textFormatted(InputMethod.TOOLBAR, mark)
            }
        }
    }

    class AddAlignmentMarkCommand(
        private val alignmentType: AlignmentType,
    ) : ToolbarCommand {
        override fun execute(
            state: AdfEditorState,
            eventHandler: EditorEventHandler?,
            colorTokens: AdsColorTokens,
        ) {
            // A paragraph is inserted into an empty document first, so the alignment step has a
            // block to work on.
            state.applyTransaction { insertParagraphIfDocEmpty() }
            // Alignment can give several marks, and each one is reported on its own.
            state.addAlignmentMark(alignmentType).forEach { mark ->
                eventHandler?.textFormatted(InputMethod.TOOLBAR, mark)
            }
        }
    }

    class EditActionCommand(
        val node: Node,
        private val item: ToolbarActionItem<*>?,
        val value: String?,
        val key: String,
        val adfExperiments: AdfExperiments?,
    ) : ToolbarCommand {
        override fun execute(
            state: AdfEditorState,
            eventHandler: EditorEventHandler?,
            colorTokens: AdsColorTokens,
        ) {
            // With no item or no action the command does nothing.
            item?.action?.let { nodeAction ->
                try {
                    val pmState = state.pmState
                    // The node's position is read from the state before the transaction is built.
                    val pos = state.pos(node)
                    // The new state is only assigned after the transaction succeeds, so if it
                    // throws the old state stays as it was.
                    state.pmState =
                        pmState.applyTransaction {
                            with(nodeAction) { process(pos, node, key, value, colorTokens, eventHandler, adfExperiments) }
                        }
                } catch (e: Exception) {
                    Sawyer.e(e) { "Can't modify attributes for node" }
                }
            }
        }

        override fun afterExecute(state: AdfEditorState) {
            // The action's hook runs with the node even if execute logged an error.
            item?.action?.afterTransaction(state, node)
        }
    }
}
