/*
 * Bare Mark subclass that gives underline marks their own Kotlin type.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType

class UnderlineMark(type: MarkType, attrs: Map<String, Any?>) : Mark(type, attrs)
