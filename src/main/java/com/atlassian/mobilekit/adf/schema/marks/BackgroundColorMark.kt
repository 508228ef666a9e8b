/*
 * Background color mark wrapper; color is read from the attrs map on each access and may be null.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class BackgroundColorMark(
    type: MarkType,
    attrs: Map<String, Any?>
) : Mark(type, attrs) {
    val color: String? get() = attrs["color"] as String?
}
