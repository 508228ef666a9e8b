/*
 * Mark instance for fragment marks, adding nothing to the base mark.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class FragmentMark(type: MarkType, attrs: Attrs) : Mark(type, attrs)
