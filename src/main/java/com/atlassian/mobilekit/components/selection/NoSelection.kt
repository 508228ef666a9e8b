/*
 * Builds an empty text selection at position 0 of the document.
 */
package com.atlassian.mobilekit.components.selection

import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.TextSelection

fun noSelection(doc: Node): TextSelection = TextSelection.create(doc, 0)
