/*
 * Draws an invisible, full-width, 40 dp tap strip below the editor that makes sure the document
 * ends in an empty paragraph. A tap checks the last top-level node and either moves the caret to
 * the end of the document or appends a new empty paragraph in a transaction.
 */
package com.atlassian.mobilekit.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.transforms.createEmptyParagraph
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertAfter
import com.atlassian.mobilekit.renderer.ui.utils.isEmpty
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection

@Composable
public fun AdfEditorGutter(
    state: AdfEditorState
) {
    // Remembered so the same interaction source survives recomposition; with indication = null, a
    // tap shows no ripple.
    val clickableInteractionSource = remember { MutableInteractionSource() }
    val modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .clickable(
            interactionSource = clickableInteractionSource,
            indication = null,
            onClick = { processGutter(state) }
        ).testTag("AdfEditorGutter")

    Box(
        modifier = modifier
    )
}

private fun processGutter(state: AdfEditorState) {
    val doc = state.doc
    // The lookup below reads child(childCount - 1), which needs at least one child, so this
    // returns early without any edit.
    if (doc.isEmptyTop) return

    when (val lastNode = doc.child(doc.childCount - 1)) {
        is Paragraph -> {
            // An existing empty trailing paragraph is reused, so repeated taps never stack up
            // blank paragraphs.
            if (lastNode.isEmpty()) {
                // If last node is an empty paragraph, move cursor just into this last node
                state.mainSelection = TextSelection(Selection.atEnd(doc)._to)
            } else {
                // Otherwise, create an empty paragraph as the last node
                state.applyTransaction {
                    // Only the document is changed here; no selection change follows the insert.
                    insertAfter(createEmptyParagraph(), lastNode)
                }
            }
        }
        else -> {
            // If last node is NOT a paragraph, create an empty paragraph as the last node
            state.applyTransaction {
                insertAfter(createEmptyParagraph(), lastNode)
            }
        }
    }
}
