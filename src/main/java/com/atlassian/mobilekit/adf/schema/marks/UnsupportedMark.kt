package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

/**
 * Mark that UnsupportedMarkSupport creates; it adds nothing beyond the base Mark.
 */
class UnsupportedMark(
    type: MarkType,
    attrs: Map<String, Any?>,
) : Mark(type, attrs)
