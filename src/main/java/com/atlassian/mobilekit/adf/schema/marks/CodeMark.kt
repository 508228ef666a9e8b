/*
 * Code mark wrapper with no accessors; attributes stay in the base Mark.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class CodeMark(
    type: MarkType,
    attrs: Map<String, Any?>
) : Mark(type, attrs)
