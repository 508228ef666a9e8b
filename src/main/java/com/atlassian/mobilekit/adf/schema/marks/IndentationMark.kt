/*
 * Block mark whose level getter accepts any Number in the level attribute and truncates it to Int.
 * A missing or non-numeric value gives 0.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class IndentationMark(type: MarkType, attrs: Attrs) : Mark(type, attrs) {
    val level: Int get() = (attrs["level"] as? Number)?.toInt() ?: 0
}
