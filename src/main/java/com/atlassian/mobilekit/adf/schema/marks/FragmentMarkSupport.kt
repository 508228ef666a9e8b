/*
 * Registers the fragment mark, built as a FragmentMark. It carries localId and name attributes and
 * declares no parse or output rules.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.MarkType

object FragmentMarkSupport: MarkSupport<FragmentMark> {
    override val name = "fragment"

    override fun create(type: MarkType, attrs: Attrs): FragmentMark = FragmentMark(type, attrs)

    /**
     * Because inclusive is false, text typed at the mark's end is not added to it. An empty
     * excludes string means it excludes no marks, not even other fragments.
     */
    override val spec = MarkSpecImpl(
        attrs = mutableMapOf(
            "localId" to AttributeSpecImpl(""),
            "name" to AttributeSpecImpl(null),
        ),
        inclusive = false,
        excludes = ""
    )
}
