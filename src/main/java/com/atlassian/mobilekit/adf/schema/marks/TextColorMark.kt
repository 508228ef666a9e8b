/*
 * Exposes the mark's color attribute as text, reading the attribute map on every access.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class TextColorMark(type: MarkType, attrs: Map<String, Any?>) : Mark(type, attrs) {
    val color: String
        get() = attrs["color"].toString()
}
