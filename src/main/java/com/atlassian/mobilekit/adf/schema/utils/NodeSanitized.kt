/*
 * Pairs a node with the marks stripped from it during sanitising.
 */
package com.atlassian.mobilekit.adf.schema.utils

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node

data class NodeSanitized(
    val node: Node,
    val marksRemoved: List<Mark>
)
