/*
 * Node class for a group of media items; it only fixes isBlank to false.
 */
package com.atlassian.editor.media.adf

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class MediaGroup(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: kotlin.collections.List<Mark>) : Node(type, attrs, content, marks) {
    /**
     * A group is never blank.
     */
    override val isBlank: Boolean = false
}
