/*
 * Holds a block node with its layout coordinates and occupied area, both null until assigned;
 * toString prints the node.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import com.atlassian.prosemirror.model.Node

class BlockNodeState(val item: Node) : NodeState {
    var layoutCoordinates: LayoutCoordinates? = null
    var occupiedSpace: Rect? = null

    override fun toString(): String {
        return "blockNode: $item"
    }
}
