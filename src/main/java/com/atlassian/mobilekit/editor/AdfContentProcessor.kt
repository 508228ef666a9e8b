/*
 * Turns editor input into ProseMirror transactions on an AdfEditorState: soft-keyboard edit
 * command batches, hardware-keyboard commits, backspace and Enter, node inserts and toolbar
 * commands. applyTextInputServiceCommands is the main entry. It may drop a suspicious Samsung
 * keyboard batch, restores a saved composition when needed, and offers each command to the support
 * registry's shortcuts. Otherwise it routes each command to the commit, delete or composing-text
 * handlers, or updates the composition or selection. The composition range
 * (compositionStart/compositionEnd) lives on the state and is read and rewritten across calls, so
 * command order within a batch matters. Deleting a non-empty selection uses
 * deleteSelectionExtended, which collects covered ranges first and then removes them from last to
 * first, clearing table cells instead of removing them.
 */
package com.atlassian.mobilekit.editor

import android.content.Context
import android.provider.Settings
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.adf.schema.commands.backspaceKeyCommand
import com.atlassian.mobilekit.adf.schema.marks.AlignmentMarkSupport
import com.atlassian.mobilekit.adf.schema.nodes.BulletList
import com.atlassian.mobilekit.adf.schema.nodes.OrderedList
import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.adf.schema.nodes.TableCellNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableHeaderNodeSupport
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.findParentNodeOfType
import com.atlassian.mobilekit.adf.schema.transforms.clearListSelectionContent
import com.atlassian.mobilekit.adf.schema.utils.isParagraphNode
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.components.keyboard.KeyCommand
import com.atlassian.mobilekit.components.keyboard.editCommandToStringSafe
import com.atlassian.mobilekit.components.selection.getNodeBeforeSelection
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.editor.actions.nodes.handleMergeIntoListWithTaskItem
import com.atlassian.mobilekit.editor.actions.nodes.utils.clearCell
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertEmptyNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertParagraphIfDocEmpty
import com.atlassian.mobilekit.editor.actions.nodes.utils.splitText
import com.atlassian.mobilekit.editor.toolbar.ToolbarCommand
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import com.atlassian.prosemirror.transform.TransformError
import kotlin.math.max

/**
 * Stateless apart from its collaborators, each of which is optional. eventHandler is notified of
 * edits, node deletions and filtered batches. The registry gets the first chance at every
 * soft-keyboard command. configuration switches the Samsung filter and the keyboard offset
 * mapping. context is only used to read the system's default input method.
 */
class AdfContentProcessor(
    val eventHandler: EditorEventHandler? = null,
    private val editableSupportRegistry: EditableSupportRegistry? = null,
    private val configuration: AdfEditorConfiguration? = null,
    private val context: Context? = null,
) {

    /**
     * Commits text over the current composition, or at the selected position after deleting a non-empty selection
     */
    fun insertText(state: AdfEditorState, text: String) {
        // Inside the block `this` is the Transaction, so `this.insertText` is the transaction's
        // insert, not this method. The composition branch is taken only when the composition spans
        // at least one position and nothing is selected. Example: composition "hel" from 5 to 8
        // and text "hell": the length 4 equals 8 - 5 + 1 and the composing text equals "hel", so
        // only "l" is inserted at 8.
        applyTransaction(state) {
            val compositionStart = state.compositionStart
            val compositionEnd = state.compositionEnd
            if (compositionStart != null && compositionEnd != null && compositionStart.pos != compositionEnd.pos &&
                state.pmState.selection.empty
            ) {
                if (text.isNotEmpty() &&
                    text.length == (compositionEnd.pos - compositionStart.pos + 1) &&
                    composingText(state, compositionStart, compositionEnd) == text.dropLast(1)
                ) {
                    // The keyboard commits the composing text plus one new character, so only the new one is inserted
                    this.insertText(text.takeLast(1), compositionEnd.pos, compositionEnd.pos)
                } else {
                    // In any other case the whole composition range is replaced by the committed
                    // text. This includes a correction, a shorter text, or a composition spanning
                    // two parents, where composingText gives null.
                    this.insertText(text, compositionStart.pos, compositionEnd.pos)
                }
            } else {
                // Without a usable composition, a non-empty selection is removed with the
                // structure-aware delete before the text goes in at the resulting cursor.
                if (!state.pmState.selection.empty) {
                    deleteSelectionExtended()
                }
                this.insertText(text)
            }
        }
    }

    /**
     * Re-resolves the start against the current doc so it can be compared with end. Returns the
     * text between the two offsets inside their shared parent, or null when they sit in different
     * parents.
     */
    private fun composingText(state: AdfEditorState, start: ResolvedPos, end: ResolvedPos): String? {
        val startFromSelection = state.doc.resolve(start.pos)
        return if (startFromSelection.sameParent(end)) {
            startFromSelection.parent.textBetween(
                startFromSelection.parentOffset,
                end.parentOffset,
            )
        } else {
            null
        }
    }

    /**
     * Temporal catch for the cases when the composing start starts from the doc start
     */
    private fun cleanCompositionStartFromZero(state: AdfEditorState) {
        // When the start was resolved at the document level (depth 0) but the end is inside a
        // block, the start is moved to the first content position of the end's parent. This keeps
        // the composition within one parent.
        val compositionStart = state.compositionStart
        val compositionEnd = state.compositionEnd ?: return
        if (compositionStart != null && compositionStart.depth == 0 && compositionEnd.depth > 0) {
            state.compositionStart = state.doc.resolve(compositionEnd.start())
        }
    }

    /**
     * Only CommitTextCommand is handled here, each in its own transaction at the current
     * selection. All other command types are ignored, and the composition is neither read nor
     * changed.
     */
    fun applyHardwareKeyboardInputCommands(
        state: AdfEditorState,
        ops: List<EditCommand>,
    ) {
        ops.forEach { editCommand ->
            if (editCommand is CommitTextCommand) {
                applyTransaction(state) {
                    this.insertText(editCommand.text)
                }
            }
        }
    }

    /**
     * Builds a node of the type named by the support object through the schema's node(name)
     * factory and puts it in place of the current selection.
     */
    fun <T : Node> insertNode(state: AdfEditorState, node: NodeSupport<T>) {
        applyTransaction(state) {
            replaceSelectionWith(
                state.doc.type.schema
                    .node(node.name),
            )
        }
    }

    /**
     * Strips one trailing newline, inserts what remains through the composition-aware insertText,
     * then runs the Enter handling if a newline was stripped. Example: "abc\n" inserts "abc" and
     * then splits; "a\n\n" inserts "a\n" and splits once.
     */
    private fun handleCommit(
        state: AdfEditorState,
        command: CommitTextCommand,
    ) {
        insertText(state, command.text.replace(Regex("\n$"), ""))
        if (command.text.endsWith("\n")) {
            handleCommit(state)
        }
    }

    /**
     * Backspace and forward-delete for keyboard commands. It tries, in order, a merge into the
     * previous block, a node selection of an auto-focusable previous node, and a plain delete.
     */
    fun handleDelete(
        state: AdfEditorState,
        command: DeleteSurroundingTextCommand,
    ) {
        // The event is sent before the transaction runs, based on the selection as it is now,
        // whether or not the deletion then succeeds.
        eventHandler?.let { handler ->
            val selection = state.mainSelection
            if (selection is NodeSelection) {
                handler.nodeDeleted(InputMethod.KEYBOARD, selection.node)
            }
        }

        applyTransaction(state) {
            try {
                // Flags read from the selection before anything changes. End of node means nothing
                // follows the selection end in its parent. Beginning means the start sits at text
                // offset 0.
                val isAtEndOfNode = selection.get_to().nodeAfter == null
                val isAtBeginningOfNode = selection.get_from().textOffset == 0
                val isAtInlineNode = (selection.get_from().nodeBefore)?.isInline

                val isMergingInlineNodes = isAtInlineNode == true
                val nodeBefore = getNodeBeforeSelection()
                val isNodeBeforeAutoFocusable = nodeBefore?.type?.spec?.autoFocusable ?: false
                val isEmptyAtBeginningOfNode = selection.empty && isAtBeginningOfNode

                // A merge is only tried for a collapsed cursor at offset 0 that has content after
                // it. It is skipped when an inline node sits right before the cursor or the
                // previous node is auto-focusable.
                val canMerge = isEmptyAtBeginningOfNode && !isAtEndOfNode && !isMergingInlineNodes && !isNodeBeforeAutoFocusable

                // merge is not called when canMerge is false; a merge attempt that changes nothing
                // falls through to the other cases.
                val isMerged = canMerge && merge(this, command)
                if (!isMerged) {
                    // For an auto-focusable previous node the first backspace only selects that
                    // node; it is not deleted.
                    if (selection.empty && canFocusPreviousNode(this, isAtEndOfNode, isNodeBeforeAutoFocusable)) {
                        doc.resolve(nodeBefore!!)?.let { this.selection = NodeSelection(it) }
                    } else {
                        try {
                            deleteWithoutMerge(this, isAtEndOfNode, command)
                        } catch (e: Exception) {
                            // If the plain delete throws, the list-aware clearing of the selection
                            // content runs instead inside the same transaction.
                            clearListSelectionContent()
                        }
                    }
                }
            } catch (e: TransformError) {
                // A TransformError from any step above is logged as a warning and not rethrown.
                Sawyer.w(e) { "Unable to apply DeleteSurroundingTextCommand $e" }
            }
        }
    }

    /**
     * Only reached with an empty selection; true when the cursor is at text offset 0 with content
     * after it and the previous node is auto-focusable.
     */
    private fun canFocusPreviousNode(
        transaction: Transaction,
        isAtEndOfNode: Boolean,
        isNodeBeforeAutoFocusable: Boolean,
    ): Boolean = transaction.selection.get_from().textOffset == 0 &&
        !isAtEndOfNode &&
        isNodeBeforeAutoFocusable

    /**
     * Joins the cursor's block into the previous node by replacing the range between a point near
     * the previous node's end and the cursor. Example: paragraph "ab" at 0 (size 4), next
     * paragraph opened at 4, cursor at 5: the range is 3 to 5, which removes the closing and
     * opening tokens between them. The list/task-item merge runs first, and the rest then works on
     * the document it left.
     */
    fun merge(
        transaction: Transaction,
        command: DeleteSurroundingTextCommand,
    ): Boolean {
        transaction.handleMergeIntoListWithTaskItem()

        val nodeBefore = transaction.getNodeBeforeSelection() ?: return false
        // When the previous node cannot be resolved, the result reports whether the list/task-item
        // step already changed the document.
        val resolvedNode = transaction.doc.resolve(nodeBefore) ?: return transaction.docChanged
        val posBeforeNode = getPosOfNodeBefore(resolvedNode, nodeBefore)
        val posAfterNode = transaction.selection.from - command.lengthAfterCursor
        // Inverted or negative ranges are rejected with false, so the caller falls back to a plain
        // delete.
        if (posBeforeNode > posAfterNode) {
            return false
        }
        if (posBeforeNode < 0 || posAfterNode < 0) {
            return false
        }
        transaction.replace(posBeforeNode, posAfterNode)
        return transaction.docChanged
    }

    /**
     * Position near the end of [nodeBefore]: its end minus 1 for a paragraph, minus 3 for bullet and
     * ordered lists and minus 2 for any other node
     */
    private fun getPosOfNodeBefore(
        nodeBeforePos: ResolvedPos,
        nodeBefore: Node,
    ): Int {
        // Despite its name, nodeSize holds the end position of nodeBefore, its start plus its
        // size. Example: a bullet list at 10 with size 8 ends at 18 and gives 15, and a paragraph
        // at 0 with size 4 gives 3.
        val nodeSize = nodeBeforePos.pos + nodeBefore.nodeSize
        if (nodeBefore is BulletList || nodeBefore is OrderedList) {
            return nodeSize - 3
        }
        return nodeSize - if (nodeBefore is Paragraph) 1 else 2
    }

    private fun deleteWithoutMerge(
        transaction: Transaction,
        isAtEndOfNode: Boolean,
        command: DeleteSurroundingTextCommand,
    ) {
        if (transaction.selection.empty && transaction.selection.from == 1 && command.lengthBeforeCursor > 0) {
            // Backwards deletes with an empty selection at the start of the document are ignored
            return
        }
        // Computed before the delete, because the delete moves the selection: the cursor had
        // nothing before or after it inside its parent.
        val isEmptyNode = isAtEndOfNode && transaction.selection.get_from().nodeBefore == null
        val isNodeSelection = transaction.selection is NodeSelection
        // Kept so that updateSelectionIfNeeded can compare the cursor before and after the delete.
        val oldSelection = transaction.selection
        if (transaction.selection.empty) {
            // An empty selection deletes lengthBeforeCursor positions before and lengthAfterCursor
            // after it, clamped at 0. Example: cursor 7 with (1, 0) deletes 6 to 7.
            transaction.delete(
                max(transaction.selection.from - command.lengthBeforeCursor, 0),
                transaction.selection.to + command.lengthAfterCursor,
            )
        } else {
            // With a non-empty selection the command lengths are ignored and only the selection
            // itself is removed.
            transaction.deleteSelectionExtended()
        }
        updateSelectionIfNeeded(transaction, isEmptyNode, isNodeSelection, oldSelection, command)
    }

    private fun updateSelectionIfNeeded(
        transaction: Transaction,
        isEmptyNode: Boolean,
        isNodeSelection: Boolean,
        oldSelection: Selection,
        command: DeleteSurroundingTextCommand,
    ) {
        if (
            !isNodeSelection &&
            isEmptyNode &&
            command.lengthBeforeCursor == 1 &&
            oldSelection.from <= transaction.selection.from &&
            oldSelection.empty
        ) {
            // A single backwards delete in an empty node did not move the selection back,
            // so the cursor is placed at the nearest valid position before the previous one.
            transaction.doc.resolveOrNull(oldSelection.from - 1)?.let {
                // findFrom with direction -1 searches backward from the resolved position, and the
                // selection stays unchanged when no valid position is found.
                Selection.findFrom(it, -1)?.let { selection -> transaction.selection = selection }
            }
        }
    }

    /**
     * Backward delete first tries the schema's backspace key command and stops if that handled the
     * key. The fallback command is (1, 0) for backward, (0, 1) for forward, and (0, 0) when
     * something is selected, which leads to the selection delete.
     */
    fun backspace(state: AdfEditorState, forwardDelete: Boolean) {
        if (forwardDelete.not()) {
            if (executeBackspaceKeyCommand(state)) return
        }
        val cursorLength = if (state.pmState.selection.empty && forwardDelete.not()) 1 else 0
        val selectionLength = if (state.pmState.selection.empty && forwardDelete) 1 else 0
        handleDelete(state, DeleteSurroundingTextCommand(cursorLength, selectionLength))
    }

    fun executeBackspaceKeyCommand(state: AdfEditorState): Boolean {
        // The key command gets a dispatch that applies its transaction straight to pmState,
        // outside applyTransaction. The returned Boolean says whether the command handled the key.
        return backspaceKeyCommand(eventHandler)(state.pmState) { tr ->
            state.pmState = state.pmState.applyTransaction(tr).state
        }
    }

    fun newParagraph(state: AdfEditorState) {
        // The composition is cleared first because the commit below inserts the empty string. With
        // a live composition, that empty insert would replace the composing text.
        state.clearComposition(true)
        val command = CommitTextCommand("\n", 1)
        handleCommit(state, command)
    }

    fun applyTextInputServiceCommands(
        state: AdfEditorState,
        ops: List<EditCommand>,
        adfExperiments: AdfExperiments?,
    ) {
        eventHandler?.editEventReceived(ops)

        Sawyer.v { "KBComposition: applyTextInputServiceCommands $ops composition: ${state.compositionStart} to ${state.compositionEnd}" }

        // Detection relies on the default input method's package name containing the Samsung
        // keyboard package, ignoring case. Without a context it is false.
        val isSamsung = context?.getCurrentInputMethodPackage()?.contains(SamsungPackageName, true) ?: false
        if (isSamsung && ops.containsEditingOps()) {
            val turnOffSamsungGrammarlyFilter = (configuration?.turnOffSamsungGrammarlyFilter == true)
            // The event is reported whenever the pattern matches, with a flag saying whether the
            // batch is actually dropped. It is dropped only while the configuration leaves the
            // filter on.
            val filter = dropEditCommands(state, ops)
            if (filter) eventHandler?.editCommandFiltered(!turnOffSamsungGrammarlyFilter)
            if (filter && !turnOffSamsungGrammarlyFilter) {
                Sawyer.v { "KBComposition: applyTextInputServiceCommands dropping ops $ops" }
                return
            }
        }

        // True only when a saved composition exists, the batch sets composing text and the last
        // key command was a new paragraph. The saved range is then put back so the composing text
        // lands over it.
        val wouldClearPreviousComposition =
            state.previousComposition?.run {
                ops.any { it is SetComposingTextCommand } && state.previousKeyCommand == KeyCommand.NEW_PARAGRAPH
            } ?: false
        val compositionToRestore = state.previousComposition?.takeIf { wouldClearPreviousComposition }
        if (compositionToRestore != null) {
            state.compositionStart = compositionToRestore.first
            state.compositionEnd = compositionToRestore.second
        }
        // The saved composition is consumed on every call, whether or not it was restored.
        state.previousComposition = null
        ops.forEach { editCommand ->
            val handledByExperience =
                editableSupportRegistry?.handleShortcut(state) {
                    runShortcut(
                        editCommand,
                        state,
                        eventHandler,
                        adfExperiments,
                    )
                } ?: false
            // A shortcut that handles a command ends the whole call: the remaining commands and
            // the trailing new-paragraph step are skipped.
            if (handledByExperience) return
            // A failure is reported with debug info, and processing continues with the next
            // command in the batch.
            try {
                when (editCommand) {
                    is CommitTextCommand -> {
                        handleCommit(state, editCommand)
                        state.clearComposition()
                    }
                    is DeleteSurroundingTextCommand -> {
                        handleDelete(state, editCommand)
                        state.clearComposition()
                    }
                    is SetComposingTextCommand -> {
                        cleanCompositionStartFromZero(state)
                        // The composition keeps its existing start, or takes the selection start before
                        // the insert. Its end follows the cursor after the insert, so it spans the
                        // inserted text.
                        val textStartRange = state.compositionStart ?: state.mainSelection.get_from()
                        insertText(state, editCommand.text)
                        state.compositionStart = textStartRange
                        state.compositionEnd = state.mainSelection.get_to()
                    }
                    is SetComposingRegionCommand -> {
                        // Keyboard offsets are mapped to document positions in the cursor's
                        // paragraph. An offset that cannot be resolved stores null, which makes
                        // insertText skip the composition branch.
                        val (compositionStart, compositionEnd) = keyboardRangeToResolvedPosRange(
                            state,
                            editCommand.start,
                            editCommand.end,
                        )
                        state.compositionStart = compositionStart
                        state.compositionEnd = compositionEnd
                    }
                    is FinishComposingTextCommand -> {
                        state.clearComposition()
                    }
                    is SetSelectionCommand -> {
                        val (start, end) = keyboardRangeToResolvedPosRange(
                            state,
                            editCommand.start,
                            editCommand.end,
                        )
                        // The selection only changes when both ends resolve; otherwise the command
                        // has no effect.
                        if (start != null && end != null) {
                            state.mainSelection = TextSelection(start, end)
                        }
                    }
                }
            } catch (e: Exception) {
                Sawyer.safe.wtf(reportTag, e, textInputDebugInfo(state, ops, editCommand))
            }
        }
        // After a restored composition has been overwritten, it is cleared and the paragraph split
        // is run again, since the previous key command was a new paragraph.
        if (wouldClearPreviousComposition) {
            state.clearComposition()
            if (state.previousKeyCommand == KeyCommand.NEW_PARAGRAPH) {
                handleCommit(state)
            }
        }
    }

    /**
     * Builds the report text from the current command, all commands in the batch, the parent node
     * of the selection start and its size, and the composition range.
     */
    private fun textInputDebugInfo(
        state: AdfEditorState,
        ops: List<EditCommand>,
        editCommand: EditCommand,
    ): String {
        val paragraphName = state.mainSelection.get_from().parent.type.name
        val paragraphSize = state.mainSelection.get_from().parent.nodeSize
        val compositionStart = state.compositionStart
        val compositionEnd = state.compositionEnd
        val currentOp = editCommandToStringSafe(editCommand)
        val allOps = ops.joinToString(separator = ", ") { editCommandToStringSafe(it) }
        return "Error applying EditCommand $currentOp \n" +
            "All Commands: $allOps \n" +
            "Current selected node: $paragraphName, size $paragraphSize \n" +
            "Current composition: $compositionStart to $compositionEnd"
    }

    /**
     * Offsets are relative to the paragraph that holds the selection start. With the new mapping
     * flag they are resolved directly in that paragraph. Otherwise they go through the selection
     * manager's paragraph-state mapping, and fall back to direct resolution when that paragraph
     * has no state. Either position may come back null.
     */
    private fun keyboardRangeToResolvedPosRange(
        state: AdfEditorState,
        start: Int,
        end: Int,
    ): Pair<ResolvedPos?, ResolvedPos?> {
        val paragraph = state.mainSelection.get_from().parent
        return if (configuration?.useNewKeyboardCompositionMapping == true) {
            Pair(state.doc.resolveOrNull(paragraph, start), state.doc.resolveOrNull(paragraph, end))
        } else {
            state.selectionManagerState.paragraph(paragraph)?.let { paragraphState ->
                val adfPos = paragraphState.adfPos(start, end)
                Pair(
                    state.doc.resolveOrNull(paragraph, adfPos.first),
                    state.doc.resolveOrNull(paragraph, adfPos.second),
                )
            } ?: {
                Pair(state.doc.resolveOrNull(paragraph, start), state.doc.resolveOrNull(paragraph, end))
            }.invoke()
        }
    }

    // Checks if EditCommand list contains Samsung Grammarly issue with creating Composition
    private fun dropEditCommands(
        state: AdfEditorState,
        ops: List<EditCommand>,
    ): Boolean {
        // Matches a batch whose first two commands set a composing region and commit text, where
        // the paragraph's text length, the region length and the committed length are equal and
        // non-zero. Example: paragraph "hello", region 0 to 5 and a commit of "Hello" match.
        if (ops.size > 1 && ops[0] is SetComposingRegionCommand && ops[1] is CommitTextCommand) {
            val paragraph = state.mainSelection.get_from().parent

            val currentParagraphTextLength =
                state.selectionManagerState.paragraph(paragraph)?.text?.length
                    ?: paragraph.textBetween(0, paragraph.content.size, "", " ").length
            val setComposingRegionCommand = ops[0] as SetComposingRegionCommand
            val region = setComposingRegionCommand.end - setComposingRegionCommand.start
            val commitTextCommand = ops[1] as CommitTextCommand
            val text = commitTextCommand.text.length
            return currentParagraphTextLength == region &&
                region == text &&
                currentParagraphTextLength > 0
        }
        return false
    }

    /**
     * Enter handling. A node selection is simply deleted. Otherwise the document gets a paragraph
     * if it is empty, and then the block is split.
     */
    private fun handleCommit(state: AdfEditorState) {
        applyTransaction(state) {
            if (selection is NodeSelection) {
                deleteSelection()
            } else {
                insertParagraphIfDocEmpty()

                // At the end of an aligned paragraph the block is split so the new one keeps the
                // marks. A cursor whose parent is not a paragraph gets a new empty paragraph at
                // the cursor. Every other case uses the ordinary text split.
                if (isSelectionEndOfParagraph(state) && isSectionAlignment(state)) {
                    splitBlockPreservingMarks(this, state)
                } else if (isEmptyPositionSelected()) {
                    insertEmptyNode(
                        ParagraphNodeSupport.name,
                        textOnly = true,
                        positionToInsert = selection.get_from().pos,
                    )
                } else {
                    splitText()
                }
            }
        }
    }

    /**
     * True only for a collapsed cursor whose direct parent is not a Paragraph.
     */
    private fun Transaction.isEmptyPositionSelected(): Boolean {
        return if (selection.empty) {
            val node = selection.get_from().nodeOrNull(selection.get_from().depth)
            node as? Paragraph == null
        } else {
            false
        }
    }

    /**
     * Compares the selection end with the end of its parent's content. Example: paragraph "ab" at
     * 0 has content 1 to 3, so a cursor at 3 counts as the end and 2 does not.
     */
    private fun isSelectionEndOfParagraph(state: AdfEditorState): Boolean {
        if (isParagraphNode(state.mainSelection.get_to().parent)) {
            val pos = state.mainSelection.get_to().pos
            val endOfNodePos = state.doc.resolve(state.mainSelection.get_to().pos).end()
            if (pos == endOfNodePos) {
                return true
            }
        }
        return false
    }

    /**
     * True when the parent of the selection end carries an alignment mark.
     */
    private fun isSectionAlignment(state: AdfEditorState): Boolean {
        var sectionAlignment = false
        state.mainSelection.get_to().parent.marks.forEach { adfMark ->
            if (adfMark.type.name == AlignmentMarkSupport.name) {
                sectionAlignment = true
            }
        }
        return sectionAlignment
    }

    private fun splitBlockPreservingMarks(transaction: Transaction, state: AdfEditorState) {
        // The position comes from the state's selection before this transaction and is mapped
        // through the steps already added, such as an inserted paragraph. A depth-1 split copies
        // the parent node, so the new block keeps its type, attributes and marks.
        transaction.split(transaction.mapping.map(state.mainSelection.get_from().pos), 1)
    }

    /**
     * Delegates entirely to the toolbar command, which works on the state directly.
     */
    fun applyCommand(command: ToolbarCommand, state: AdfEditorState, colorTokens: AdsColorTokens) {
        Sawyer.v { "applyCommand $command selection: ${state.mainSelection}" }

        command.execute(
            state,
            eventHandler,
            colorTokens,
        )
    }

    private fun Context.getCurrentInputMethodPackage(): String? {
        // Reads the system setting for the default input method; it can be null, and then
        // detection treats the keyboard as not Samsung.
        return Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
    }

    /**
     * Only commits, composing text and deletes count as editing. Batches that only move the
     * selection, set a region or finish composing are never filtered.
     */
    private fun List<EditCommand>.containsEditingOps() = any { it is CommitTextCommand || it is SetComposingTextCommand || it is DeleteSurroundingTextCommand }

    companion object {
        /**
         * Matched as a substring with case ignored, not as an exact package name.
         */
        private const val SamsungPackageName = "com.samsung.android.honeyboard"
        private const val reportTag = "AdfContentProcessor"
    }
}

/**
 * Traverse the doc nodes in the transaction's current selection, accumulating nodes that are fully covered by the selection
 * This method is similar to ProseMirror Transaction's deleteSelection fun,
 * but it handles removal of nested structural nodes more reliably,
 * rather than collecting only top-level block nodes as done in the original
 * */
internal fun Transaction.deleteSelectionExtended() {
    // We want to perform deletion in reverse order.
    // Deleting single node could trigger other nodes to unwrap and unexpectedly changing the content of the document outside selection,
    // so we will use derivative of nodesBetween to get nodes in order and collect those
    // that are between selection starting and ending positions.

    nodesInSelectionToDelete()
        .reversed()
        .forEach { (from, to, nodeTypeName) ->
            if (isTableCellOrHeader(nodeTypeName)) {
                // Table cells and headers are emptied rather than removed, so the table keeps its
                // shape.
                val cell = doc.resolve(from).nodeAfter as TableCell
                clearCell(cell, this)
            } else {
                // Every other collected range is replaced with nothing through a text selection
                // over it. Going from last to first keeps the positions of earlier ranges valid,
                // since they lie before any change.
                TextSelection.create(doc, from, to).replace(this)
            }
        }
}

/**
 * Returns ranges in document order. Table cells each get their own entry, and consecutive non-cell
 * ranges are folded into one. Returning true from the callback descends into a node, and returning
 * false stops at it.
 */
private fun Transaction.nodesInSelectionToDelete(): List<DeleteData> {
    // iterate through doc nodes as does `nodesBetween`

    val nodesInSelection = mutableListOf<DeleteData>()
    doc.nodesBetween(
        from = selection.from,
        to = selection.to,
    ) { node, pos, parent, _ ->
        // Don't collect nodes starting before the selection, but descend into them
        if (pos < selection.from && !(node.isLeaf && node.nodeSize + pos > selection.from)) {
            // A node that starts before the selection is entered, not collected, unless it is a
            // leaf reaching past the selection start.
            return@nodesBetween true
        }
        // skip only the nodes, which are outside the selection. Don't skip the nodes, which start before the first selected and ends right after the last.
        // unlike pm's `nodesBetween` we check, not the end position of the selection, but should consider only the current node and its end position.
        if ((node.nodeSize + pos) > selection.to && !node.isLeaf) {
            // A non-leaf node that ends after the selection end is also entered, so only its
            // covered descendants get collected.
            return@nodesBetween true
        }
        // we got here for nodes ending inside the selection and for leaf nodes, which have to be included

        val (from, to, content) = when {
            // A cell range runs from its start to the earlier of its end and the selection end.
            isTableCellOrHeader(node) -> Triple(pos, minOf(a = pos + node.nodeSize, b = selection.to), node)
            // Called again below to get the cell. When a node is the only content of a block
            // inside a fully selected cell, the whole cell becomes the range.
            tableCellWithAllContentsSelected(node, pos, parent) != null -> {
                // if this is the only node inside table cell, which is fully selected, use table cell position instead of this node position
                val cell = tableCellWithAllContentsSelected(node, pos, parent)
                // Falls back to the node's own position if the cell cannot be resolved.
                val from = cell?.let { doc.resolve(it)?.pos } ?: pos
                Triple(
                    first = from,
                    second = minOf(a = from + cell!!.nodeSize, b = selection.to),
                    third = cell,
                )
            }

            else -> Triple(
                first = maxOf(a = pos, b = selection.from),
                second = minOf(a = pos + node.nodeSize, b = selection.to),
                third = node,
            )
        }
        val nodeToDelete = DeleteData(from, to, content.type.name)
        if (isTableCellOrHeader(content)) {
            // Cells are never merged with neighbours, so each one is cleared separately.
            nodesInSelection.add(nodeToDelete)
        } else {
            // selection which crosses structural nodes boundaries
            // has to always start from the inner-most node,
            // so we can assume that only the last added item in the list can be continued for nested structural nodes
            val lastDeleteData = nodesInSelection.lastOrNull()
            // The new range is appended to the previous non-cell entry, keeping its start and
            // taking the new end, with no type name. Example: (2, 6) followed by (6, 10) becomes
            // (2, 10).
            if (lastDeleteData != null && !isTableCellOrHeader(lastDeleteData.nodeTypeName)) {
                // Replace the last element with new DeleteData instance containing updated [to] value
                nodesInSelection[nodesInSelection.size - 1] = DeleteData(
                    from = lastDeleteData.from,
                    to = nodeToDelete.to,
                    nodeTypeName = null,
                )
            } else {
                nodesInSelection.add(nodeToDelete)
            }
        }
        // since we already done with the current node(s),
        // there's no sense to descend into it
        return@nodesBetween false
    }
    return nodesInSelection
}

/**
 * Matches by type name, so a null name, as on merged ranges, is never a cell.
 */
private fun isTableCellOrHeader(nodeTypeName: String?): Boolean =
    (nodeTypeName == TableCellNodeSupport.name || nodeTypeName == TableHeaderNodeSupport.name)

private fun isTableCellOrHeader(node: Node): Boolean = isTableCellOrHeader(node.type.name)

/**
 * Returns the enclosing cell or header when the node is the only child of a block that is a direct
 * child of that cell, and the node lies fully inside the selection. Otherwise it returns null.
 */
private fun Transaction.tableCellWithAllContentsSelected(
    node: Node,
    pos: Int,
    parent: Node?,
): Node? {
    val nodeType = listOf(
        doc.type.schema.nodeType(TableCellNodeSupport.name),
        doc.type.schema.nodeType(TableHeaderNodeSupport.name),
    )
    // Searches upward from a node selection at pos for the nearest cell or header ancestor.
    val cell = findParentNodeOfType(nodeType, NodeSelection.create(doc, pos))?.node

    return when {
        parent != null && cell?.shallowContains(parent) == true &&
            parent.childCount == 1 &&
            node.nodeSize + pos <= selection.to &&
            pos >= selection.from -> cell
        else -> null
    }
}

/**
 * Whether [node] is one of this node's direct children.
 */
private fun Node.shallowContains(node: Node): Boolean = (0 until childCount).any { child(it) == node }
