/*
 * Applies inline marks and block alignment marks by building ProseMirror transactions and
 * replacing pmState with the applied result. The inline functions act on the range between the
 * selection's _from and _to positions and also update stored marks, so text typed next carries the
 * same marks. Alignment uses one private walker over the nodes in the selection. The walker either
 * rewrites each eligible block's marks or, in read-only mode, only collects the marks it would
 * apply so callers can test whether alignment is available.
 */
package com.atlassian.mobilekit.editor.actions

import com.atlassian.mobilekit.adf.schema.marks.AlignmentMark
import com.atlassian.mobilekit.adf.schema.marks.AlignmentMarkSupport
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.toolbar.internal.AlignmentType
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.Transaction

/**
 * Builds the mark from the schema with the given attributes, then delegates to the overload below,
 * which does the work.
 */
internal fun AdfEditorState.addMark(
    markType: MarkType,
    attributes: Map<String, Any>? = null,
    selection: Selection = pmState.selection
): Mark = addMark(pmState.schema.mark(markType, attributes), selection)

internal fun AdfEditorState.addMark(
    mark: Mark,
    selection: Selection
): Mark {
    // The range change and the stored-mark change go into a single transaction, so the state is
    // replaced once.
    pmState = pmState.apply(
        (pmState.tr.addMark(selection._from.pos, selection._to.pos, mark) as Transaction)
            .addStoredMark(mark)
    )
    return mark
}

internal fun AdfEditorState.toggleMark(
    markType: MarkType,
    selection: Selection = pmState.selection
): Mark {
    val mark = pmState.schema.mark(markType)
    with(pmState) {
        // Presence is judged only by the marks at the selection's end position, so a range whose
        // end already has the mark loses it everywhere, even where its start lacked it.
        val currentItemMarks = selection._to.marks()
        // With a plain cursor there is no range to change, so only the stored marks for the next
        // typed text are toggled.
        pmState = if (selection.empty) {
            toggleMarkInEmptySelection(currentItemMarks, mark)
        } else {
            if (currentItemMarks.contains(mark)) {
                apply((tr.removeMark(selection._from.pos, selection._to.pos, mark) as Transaction).removeStoredMark(mark))
            } else {
                apply((tr.addMark(selection._from.pos, selection._to.pos, mark) as Transaction).addStoredMark(mark))
            }
        }
    }
    return mark
}

private fun PMEditorState.toggleMarkInEmptySelection(
    currentItemMarks: List<Mark>,
    mark: Mark
): PMEditorState {
    // Seeding from the marks at the cursor makes the toggle compare against what typed text would
    // inherit; inside bold text, toggling bold removes it rather than adding it again.
    if (storedMarks == null) {
        storedMarks = currentItemMarks
    }
    val stored = storedMarks
    return if (stored?.contains(mark) == true) {
        apply(tr.removeStoredMark(mark))
    } else {
        apply(tr.addStoredMark(mark))
    }
}

internal fun AdfEditorState.canAddAlignmentMark(
    alignmentType: AlignmentType,
    selection: Selection = pmState.selection
): Boolean {
    // Runs the walker without writing; true when at least one block in the selection would accept
    // this alignment.
    return addAlignmentMark(alignmentType, selection, readOnly = true).isNotEmpty()
}

internal fun AdfEditorState.addAlignmentMark(
    alignmentType: AlignmentType,
    selection: Selection = pmState.selection,
): List<Mark> {
    return addAlignmentMark(alignmentType, selection, readOnly = false)
}

private fun AdfEditorState.addAlignmentMark(
    alignmentType: AlignmentType,
    selection: Selection,
    readOnly: Boolean,
): List<Mark> {
    val processedMarks = mutableListOf<Mark>()
    doc.nodesBetween(
        selection._from.pos,
        selection._to.pos,
        { node, pos, parentNode, index ->
            if (!node.type.isBlock) {
                return@nodesBetween false
            }

            val marks = node.type.markSet
            val markType = pmState.schema.mark(AlignmentMarkSupport.name, AlignmentMarkSupport.attrs(alignmentType.attrValue)) as AlignmentMark
            // Both the node's own type and its parent's type must allow the alignment mark;
            // otherwise the node is skipped but its children are still visited.
            if (marks?.contains(markType.type) == true
                    && parentNode?.type?.allowsMarkType(markType.type) == true
            ) {
                // Merges the alignment mark into the node's current marks.
                val newMarkSet = markType.addToSet(node.marks)
                if (!readOnly) {
                    // The default alignment is expressed by having no alignment mark at all
                    val existingMark = if (markType.isDefault) {
                        // For the default alignment, the alignment mark found in the merged set is
                        // dropped, so the block ends with no alignment mark; if none is found, the
                        // merged set is kept.
                        newMarkSet.find { it.type.name == AlignmentMarkSupport.name }?.removeFromSet(newMarkSet) ?: newMarkSet
                    } else {
                        newMarkSet
                    }
                    // Each block gets its own transaction. setNodeMarkup keeps the node's size, so
                    // the positions the walk reports later stay valid.
                    pmState = pmState.apply(
                        pmState.tr.setNodeMarkup(
                            pos,
                            node.type,
                            node.attrs,
                            existingMark
                        ) as Transaction
                    )
                }

                // Recorded in both modes, so the read-only result lists the same blocks a write
                // would change.
                processedMarks.add(markType)
            }

            true
        }
    )
    return processedMarks.toList()
}
