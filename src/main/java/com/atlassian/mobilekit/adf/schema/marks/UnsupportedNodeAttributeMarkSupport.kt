/*
 * Registers the unsupportedNodeAttribute mark. Its spec declares type and unsupported attributes
 * and renders as a bare span, and create wraps the given type and attrs in
 * UnsupporteUnsupportedNodeAttributeMark.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType

object UnsupportedNodeAttributeMarkSupport : MarkSupport<UnsupporteUnsupportedNodeAttributeMark> {
    override val name = "unsupportedNodeAttribute"
    override val spec = MarkSpecImpl(
        attrs = mutableMapOf("type" to AttributeSpecImpl(), "unsupported" to AttributeSpecImpl()),
        toDOM = { _, _ -> DOMOutputSpec.ArrayDOMOutputSpec(listOf("span")) },
    )

    override fun create(type: MarkType, attrs: Map<String, Any?>): UnsupporteUnsupportedNodeAttributeMark =
        UnsupporteUnsupportedNodeAttributeMark(type, attrs)
}
