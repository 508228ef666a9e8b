/*
 * Holds a block card's datasource settings and converts them to and from the nested attribute-map
 * form. toAttrs writes a "views" list with one view whose properties hold a columns list, and from
 * reads that same shape back. Equality and hashing cover the four fields.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import kotlinx.serialization.Serializable

@Serializable
class BlockCardDatasource(
    val id: String?,
    val params: Map<String, String>?,
    val fields: List<String>?,
    val type: String?,
) {
    fun toAttrs(): Map<*, *> {
        val columns =
            fields
                ?.map {
                    // Example: fields ["a", "b"] gives columns [{key=a}, {key=b}]; null fields
                    // leaves columns null.
                    linkedMapOf("key" to it)
                }?.let { ArrayList(it) }

        val views =
            listOf(
                mapOf("type" to type, "properties" to linkedMapOf("columns" to columns)),
            ).let { ArrayList(it) }

        // "views" is always written, even when type and fields are null; id and parameters are
        // added only when non-null.
        return mutableMapOf<String, Any?>("views" to views).apply {
            if (id != null) put("id", id)
            if (params != null) put("parameters", params)
        }
    }

    companion object {
        fun from(attrs: Map<String, Any?>): BlockCardDatasource? {
            // Only a missing or non-map "datasource" yields null; any other absent or mistyped
            // entry just leaves that field null.
            val source = attrs["datasource"] as? Map<String, Any?> ?: return null
            val id = source["id"] as? String
            val params = source["parameters"] as? Map<String, String>
            val views = source["views"] as? List<Any?>
            // Only the first view is read; any later views are ignored.
            val view = views?.firstOrNull() as? Map<String, Any?>
            val type = view?.get("type") as? String
            val properties = view?.get("properties") as? Map<String, Any?>
            val columns = properties?.get("columns") as? Iterable<Any?>
            val fields =
                columns
                    ?.mapNotNull { column ->
                        (column as? Map<String, Any?>)?.get("key") as? String
                    }?.let { ArrayList(it) }
            return BlockCardDatasource(
                id = id,
                params = params,
                fields = fields,
                type = type,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockCardDatasource) return false

        if (id != other.id) return false
        if (params != other.params) return false
        if (fields != other.fields) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls contribute 0, matching equals, which treats two null fields as equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (fields?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BlockCardDatasource(id=$id, params=$params, fields=$fields, type=$type)"
}
