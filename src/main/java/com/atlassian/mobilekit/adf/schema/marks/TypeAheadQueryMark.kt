/*
 * Type-ahead query mark whose trigger getter casts the attribute to String, and throws if it is
 * missing or not a String.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class TypeAheadQueryMark(type: MarkType, attrs: Map<String, Any?>) : Mark(type, attrs) {
    val trigger: String
        get() = attrs["trigger"] as String

    override fun toString(): String {
        return "TypeAheadQueryMark('$trigger')"
    }
}
