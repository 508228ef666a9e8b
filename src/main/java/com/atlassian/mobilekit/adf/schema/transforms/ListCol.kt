package com.atlassian.mobilekit.adf.schema.transforms

import com.atlassian.prosemirror.model.Node

/**
 * A node together with its position.
 */
data class ListCol(val node: Node, val pos: Int)
