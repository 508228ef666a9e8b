/*
 * Breakout mark wrapper; mode is read through the base attrs map.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class BreakoutMark(
    type: MarkType,
    attrs: Map<String, Any?>
) : Mark(type, attrs)
