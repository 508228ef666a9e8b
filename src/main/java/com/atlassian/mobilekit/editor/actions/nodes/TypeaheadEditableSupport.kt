/*
 * Inserts, finds and clears type-ahead query text in the editor document. startTypeahead runs two
 * transactions: the first writes the trigger over the selection or the composing range, and the
 * second marks that new text with a query mark kept out of undo history. endTypeahead scans the
 * document for a node marked for the same trigger and then deletes it or strips its mark.
 * typeaheadInfo reads the marked node beside a selection to report the trigger and the query typed
 * so far.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.marks.TypeAheadQueryMark
import com.atlassian.mobilekit.adf.schema.marks.TypeAheadQueryMarkSupport
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.transform.TransformError

object TypeaheadEditableSupport {
    fun startTypeahead(state: AdfEditorState, trigger: Char, fromComposingInput: Boolean) = with(state) {
        val schema = doc.type.schema
        val nodeAfter = mainSelection._to.nodeAfter
        // Null when nothing follows the cursor or the next node has no text; true only when the
        // following text starts with whitespace, and then no extra space is inserted.
        val largeSpaceAfter: Boolean? = nodeAfter?.text.orEmpty().firstOrNull()?.isWhitespace()
        val triggerText = schema.text(if (largeSpaceAfter == true) "${trigger}" else "${trigger} ")

        applyTransaction {
            // While composing, the composed range is selected first so the trigger replaces the
            // composing text.
            if (compositionStart != null && compositionEnd != null && fromComposingInput) {
                setSelection(TextSelection.create(doc, compositionStart!!.pos, compositionEnd!!.pos))
            }

            replaceSelectionWith(triggerText, false)
        }

        applyTransaction {
           // Keeps the marking step out of undo history.
           setMeta("addToHistory", false)
            // The selection now sits right after the inserted text, so stepping back by its size
            // spans exactly that text; for example, "@ " inserted ending at 12 gets the mark on
            // 10..12.
            addMark(
                mainSelection.from - triggerText.nodeSize,
                mainSelection.from,
                with(TypeAheadQueryMarkSupport) { schema.typeAheadQueryMark(trigger) }
            )
            // stop if the mark could not be added
            (error as? TransformError)?.let { throw it }

            if (largeSpaceAfter != true) {
                // move the selection one back, before the space added, to show the type-ahead
                setSelection(TextSelection.create(doc, selection.from - 1))
            }
        }
    }

    /**
     * Finds the first node carrying a type-ahead query mark for [trigger] and either deletes it
     * or removes the mark from it.
     */
    fun endTypeahead(state: AdfEditorState, trigger: Char, remove: Boolean) = with(state) {
        applyTransaction {
            // A value of -1 means no marked node was found, and every edit below is then skipped.
            var from = -1
            var to = -1
            var mark: Mark? = null

            // The visitor returns false for a matching node and for every node after a mark is
            // held, so their children are not descended into.
            doc.nodesBetween(0, doc.content.size, { node, pos, _, _ ->
                if (mark != null) {
                    false
                } else {
                    mark = node.marks.firstOrNull { it is TypeAheadQueryMark && it.trigger == trigger.toString() }
                    val markFound = mark != null
                    if (markFound) {
                        from = pos
                        to = pos + node.nodeSize

                        // If only blank text follows the trigger, e.g. "@ ", mark is reset to null
                        // while from and to keep the node's range.
                        if (node.text?.substring(1)?.isBlank() == true) {
                            mark = null
                        }
                    }
                    markFound.not()
                }
            }) {
                (from != -1)
            }

            if (from != -1) {
                setMeta("addToHistory", false)

                // With remove the whole marked node, trigger included, is deleted; otherwise the
                // text stays and only the mark is taken off.
                if (remove) {
                    delete(from, to)
                } else {
                    removeMark(from, to, mark)
                }
            }
        }
    }

    /**
     * trigger is the mark's first trigger character, text is the query typed after it, and
     * nodeText is the whole marked node's text.
     */
    data class TypeaheadInfo(
        val trigger: Char,
        val text: String,
        val nodeText: String?
    )

    /**
     * The node before the selection end is checked first, so a cursor just past the query still
     * finds it; the node after the selection start is checked only if that fails.
     */
    fun typeaheadInfo(selection: Selection): TypeaheadInfo? =
        selection._to.nodeBefore?.createTypeaheadInfo() ?: selection._from.nodeAfter?.createTypeaheadInfo()

    private fun Node.createTypeaheadInfo(): TypeaheadInfo? {
        return marks
            .filterIsInstance<TypeAheadQueryMark>()
            .firstOrNull()
            ?.let { mark ->
                val text = this.text?.substringAfter(mark.trigger) ?: ""
                TypeaheadInfo(mark.trigger[0], text, this.text)
            }
    }
}
