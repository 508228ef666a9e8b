/*
 * Holds a found ancestor node with its depth, content start and position just before it.
 */
package com.atlassian.mobilekit.adf.schema.prosemirrorutils

import com.atlassian.prosemirror.model.Node

data class ContentNodeWithPos(
    val start: Int,
    val depth: Int,
    val pos: Int,
    val node: Node
)
