/*
 * Mark type for bold text; it adds nothing to Mark.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class StrongMark(type: MarkType, attrs: Map<String, Any?>) : Mark(type, attrs)
