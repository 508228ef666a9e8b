/*
 * Mark for subscript or superscript; isSub is true only when the "type" attribute is "sub".
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class SubSupMark(type: MarkType, attrs: Map<String, Any?>) : Mark(type, attrs) {
    val subSupType get() = attrs["type"] as String
    val isSub get() = (subSupType == "sub")
}
