/*
 * Registers the typeAheadQuery mark, which carries a trigger string and cannot share text with
 * searchQuery marks. Helpers build the mark from a trigger character.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.Schema

object TypeAheadQueryMarkSupport : MarkSupport<TypeAheadQueryMark> {

    override val name = "typeAheadQuery"

    override val spec = MarkSpecImpl(
        attrs = mutableMapOf("trigger" to AttributeSpecImpl(default = "")),
        inclusive = true,
        excludes = "searchQuery",
    )

    override fun create(type: MarkType, attrs: Map<String, Any?>) = TypeAheadQueryMark(type, attrs)

    /**
     * Looks the mark type up in this schema by name, so typing '/' gives a mark whose trigger is
     * "/".
     */
    fun Schema.typeAheadQueryMark(trigger: Char): Mark {
        return mark(name, attrs(trigger))
    }

    fun attrs(trigger: Char): Map<String, String> {
        return mapOf("trigger" to trigger.toString())
    }
}
