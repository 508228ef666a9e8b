/*
 * Carries one page of list-of-links results across a Parcelable, storing the items as the byte
 * array produced by gzip() and reading them back through unGzip() into the items property whenever
 * an instance is built. Callers usually pass a plain item list to the secondary constructor, which
 * does the conversion; equality and hashing then work on the decoded items.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The suppression covers the byte-array property, whose array equality is replaced by the
 * item-based equals below.
 */
@Suppress("ArrayInDataClass")
@Parcelize
data class ListOfLinksData(
    val datasourceId: String,
    val schema: List<ListOfLinksProperty>,
    private val itemsByteArray: ByteArray,
    val totalCount: Int,
    val pageSize: Int,
    val nextPageCursor: String?,
    val loadingMore: Boolean,
) : Parcelable {
    constructor(
        datasourceId: String,
        schema: List<ListOfLinksProperty>,
        items: List<ListOfLinksItem>,
        totalCount: Int,
        pageSize: Int,
        nextPageCursor: String?,
        loadingMore: Boolean,
    ) : this(datasourceId, schema, items.gzip(), totalCount, pageSize, nextPageCursor, loadingMore)

    /**
     * Starts an empty result for a datasource: no schema, no items, zero counts, no next cursor
     * and not loading.
     */
    constructor(datasourceId: String) : this(datasourceId, emptyList(), emptyList<ListOfLinksItem>(), 0, 0, null, false)

    /**
     * Not written to the parcel itself; it is rebuilt from itemsByteArray in every constructor
     * run, including after unparcelling.
     */
    @IgnoredOnParcel
    val items = itemsByteArray.unGzip()

    // Compares the decoded items instead of the compressed bytes.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListOfLinksData

        if (schema != other.schema) return false
        if (totalCount != other.totalCount) return false
        if (pageSize != other.pageSize) return false
        if (nextPageCursor != other.nextPageCursor) return false
        if (loadingMore != other.loadingMore) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = schema.hashCode()
        result = 31 * result + totalCount
        result = 31 * result + pageSize
        result = 31 * result + (nextPageCursor?.hashCode() ?: 0)
        result = 31 * result + loadingMore.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }
}
