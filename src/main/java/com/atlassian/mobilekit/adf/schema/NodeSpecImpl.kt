package com.atlassian.mobilekit.adf.schema

import com.atlassian.prosemirror.model.AttributeSpec
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeSpec
import com.atlassian.prosemirror.model.ParseRule
import com.atlassian.prosemirror.model.PreserveWhitespace

/**
 * Simple implementation of [NodeSpec], with the editor's own flags beside the schema's.
 */
class NodeSpecImpl(
    override val content: String? = null,
    override val marks: String? = null,
    override val group: String? = null,
    override val inline: Boolean? = null,
    override val atom: Boolean? = null,
    override val attrs: Map<String, AttributeSpec>? = null,
    override val selectable: Boolean? = null,
    override val draggable: Boolean? = null,
    override val code: Boolean? = null,
    override val whitespace: PreserveWhitespace? = null,
    override val definingAsContext: Boolean? = null,
    override val definingForContent: Boolean? = null,
    override val defining: Boolean? = null,
    override val isolating: Boolean? = null,
    override val toDOM: ((Node) -> DOMOutputSpec)? = null,
    override val parseDOM: List<ParseRule>? = null,
    override val toDebugString: ((Node) -> String)? = null,
    override val leafText: ((Node) -> String)? = null,
    val allowGapCursor: Boolean? = null,
    val cellSelectionEnabled: Boolean? = null,
    val disableUndoRedo: Boolean? = null,
    val definingPlainText: Boolean? = null
) : NodeSpec
