/*
 * Link mark whose href getter casts the href attribute to String, so a missing or non-string href
 * makes the cast throw.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class LinkMark(type: MarkType, attrs: Attrs) : Mark(type, attrs) {
    val href get() = attrs["href"] as String
}
