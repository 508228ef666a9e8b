/*
 * Holds the parameters of one list-of-links datasource query, including page size and an optional
 * cursor, with value equality written by hand. equals and hashCode both use all five properties.
 * Two queries that differ only in pageCursor are therefore distinct.
 */
package com.atlassian.mobilekit.renderer.ui.utils

public class ListOfLinksQueryData(
    public val datasourceId: String,
    public val params: Map<String, String>,
    public val fields: List<String>,
    public val pageSize: Int,
    public val pageCursor: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListOfLinksQueryData) return false

        if (datasourceId != other.datasourceId) return false
        if (params != other.params) return false
        if (fields != other.fields) return false
        if (pageSize != other.pageSize) return false
        if (pageCursor != other.pageCursor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = datasourceId.hashCode()
        result = 31 * result + params.hashCode()
        result = 31 * result + fields.hashCode()
        result = 31 * result + pageSize.hashCode()
        // A null cursor contributes 0, so a query with no cursor hashes on the other four
        // properties alone.
        result = 31 * result + (pageCursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ListOfLinksQueryData(" +
            "datasourceId=$datasourceId, " +
            "params=$params, " +
            "fields=$fields, " +
            "pageSize=$pageSize, " +
            "pageCursor=$pageCursor" +
            ")"
}
