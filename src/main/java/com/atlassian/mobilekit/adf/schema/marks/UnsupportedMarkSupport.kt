/*
 * Registers the schema mark named unsupportedMark and builds UnsupportedMark instances from a type
 * and attribute map through create.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType

object UnsupportedMarkSupport : MarkSupport<UnsupportedMark> {
    override val name = "unsupportedMark"
    /**
     * Rendering yields a bare span with no attributes, so any attrs the mark holds are not written
     * to the DOM.
     */
    override val spec = MarkSpecImpl(
        excludes = "",
        toDOM = { _, _ -> DOMOutputSpec.ArrayDOMOutputSpec(listOf("span")) },
    )

    override fun create(type: MarkType, attrs: Map<String, Any?>): UnsupportedMark = UnsupportedMark(type, attrs)
}
