package com.atlassian.mobilekit.adf.schema.utils

import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.state.Transaction

/**
 * Ensures all marks in current selection are allowed on the user selected node.
 *
 * For example; if a user changes a heading to an expand, any marks in selection are now incompatible with
 * the newly set node type of the expand. This checks all of the marks and ensures that they are compatible with the
 * [newParentType], removing any invalid marks and returning the marks removed.
 *
 * @param tr, The transaction
 * @param newParentType, The newly changed parent of the selection
 * @return the nodes whose marks were removed, with the removed marks (if any)
 */
internal fun sanitiseMarksInSelection(tr: Transaction, newParentType: NodeType?): List<NodeSanitized> {
    val from = tr.selection.from
    val to = tr.selection.to
    val marksRemoved = mutableListOf<NodeSanitized>()

    // Text nodes are skipped with their children, so marks on text are never checked here.
    tr.doc.nodesBetween(from, to) { node, pos, parent, _ ->
        if (node.isText) return@nodesBetween false

        // 'expand' & 'layoutSection' nodes starting outside the selection are skipped
        if (
            listOf("expand", "layoutSection").contains(node.type.name) &&
            pos !in from..to
        ) return@nodesBetween true

        // Marks of expand and layoutSection nodes starting outside the range are not checked, but
        // their children are still visited.
        var currentMarks = node.marks.toList()
        node.marks.forEach { mark ->
            val isMarkCompatible =
                (parent == null || parent.type?.allowsMarkType(mark.type) ?: true) &&
                    (newParentType?.allowsMarkType(mark.type) ?: true)
            if (!isMarkCompatible) {
                // Drops every mark of the incompatible type and keeps the rest.
                val newMarks = currentMarks.filter { nodeMark -> nodeMark.type != mark.type }
                currentMarks = newMarks
                val nodePos = if (pos > 0) pos else 0
                val originalMarks = node.marks.filter { nodeMark -> nodeMark.type == mark.type }
                // One entry is added per incompatible mark, so the same node can appear more than
                // once.
                marksRemoved += NodeSanitized(node, originalMarks)
                // Changing markup keeps node size, so positions later in this walk stay valid.
                tr.setNodeMarkup(nodePos, null, node.attrs, newMarks)
            }
        }

        // Continue into children.
        true
    }
    return marksRemoved
}
