/*
 * Mark instance for em (italic) marks, adding nothing to the base mark.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class EmMark(type: MarkType, attrs: Attrs) : Mark(type, attrs)
