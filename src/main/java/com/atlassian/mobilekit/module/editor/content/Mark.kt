/*
 * Holds a mark's type and an optional attribute map; instances come only from the mark factories,
 * which add at most one attribute. The public attrs view reports null both for a missing and an
 * empty map, so equality treats those two alike. Gson and kotlinx serialization both read the map
 * under the name "attrs".
 */
package com.atlassian.mobilekit.module.editor.content

import com.atlassian.mobilekit.module.editor.content.serialization.MarkTypesSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.HashMap
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a mark or inline styling attached to a block of text. A mark can have a type (e.g. emphasis) and also
 * attributes
 */
@Serializable
class Mark private constructor(
    @Serializable(with = MarkTypesSerializer::class)
    @JsonAdapter(MarksGsonAdapter::class)
    val type: MarkType
) {

    @SerializedName("attrs")
    @SerialName("attrs")
    private var attrsMutable: MutableMap<String, @Contextual Any?>? = null

    val attrs: Map<String, Any?>?
        get() = if (attrsMutable.isNullOrEmpty()) null else attrsMutable

    companion object {
        /**
         * A mark with no attributes.
         */
        fun mark(type: MarkType): Mark = Mark(type)

        fun mark(type: MarkType, key: String, value: Any): Mark {
            val mark = Mark(type)
            mark.putAttr(key, value)
            return mark
        }
    }

    internal fun putAttr(key: String, value: Any) {
        // Marks with no attributes keep a null backing field until the first put.
        if (attrsMutable == null) {
            attrsMutable = HashMap()
        }
        attrsMutable!![key] = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Mark::class.java != other.javaClass) return false
        val mark = other as Mark
        return if (type != mark.type) false else attrs == mark.attrs
    }

    override fun hashCode(): Int {
        // Hashing only the type stays consistent with equals, since equal marks always share a
        // type.
        return type.hashCode()
    }

    override fun toString(): String {
        // Uses the backing map, so an empty map prints as {} where attrs would give null.
        return "Mark{" +
            "type=" + type +
            ", attrs=" + attrsMutable +
            '}'
    }
}
