/*
 * Exposes typed readers over a node's layout, width type and width attributes, computed anew on
 * each read.
 */
package com.atlassian.editor.media.adf

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class MediaSingle(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks) {

    /**
     * A missing or non-string layout falls back to the default; an unknown string yields CENTER,
     * and lacking a string default it throws.
     */
    val layout: MediaLayoutType
        get() = MediaLayoutType.from(
            computeAttr("layout") as? String
                ?: defaultAttr("layout") as? String
                ?: throw IllegalArgumentException(
                    "Cannot resolve attribute layout for node ${type.name}" +
                        " - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
                )
        )

    /**
     * Null when unset or not a known name.
     */
    val widthType: WidthType?
        get() = WidthType.from(computeAttr("widthType") as? String)

    override val isBlank: Boolean = false

    val layoutWidth: Number?
        get() = computeAttr("width") as? Number
}
