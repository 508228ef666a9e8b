/*
 * Alignment mark wrapper that reads the align attribute as a string; the value start counts as the
 * default alignment.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class AlignmentMark(
    type: MarkType,
    attrs: Map<String, Any?>
) : Mark(type, attrs) {
    val align: String get() = attrs["align"] as String
    val isDefault: Boolean get() = align == "start"
}
