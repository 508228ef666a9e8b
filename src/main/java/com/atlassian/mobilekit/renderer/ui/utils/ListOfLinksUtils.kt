/*
 * Converts list-of-links rows to and from gzip-compressed parcel bytes, builds query parameters
 * from a block card's table datasource, and merges a fetched page into existing data. gzip and
 * unGzip both use a parcelable array of ListOfLinksItem, so bytes from one are read by the other.
 * appendPage concatenates the old items with the new page and stores the result through gzip.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Build
import android.os.Parcel
import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.javaextensions.toByteArray
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The GZIP stream is closed by use before toByteArray, so the gzip trailer is included. The parcel
 * is recycled in finally even if writing fails.
 */
public fun List<ListOfLinksItem>.gzip(): ByteArray {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelableArray(this.toTypedArray(), 0)

        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { stream ->
            stream.write(parcel.marshall())
        }
        return bytes.toByteArray()
    } finally {
        parcel.recycle()
    }
}

/**
 * Yields query data only when the flag is on and the datasource is a table with id, params and
 * fields present. For example, with the flag off and any datasource set, the result is
 * hasDatasource true with no query.
 */
public fun BlockCard.getListOfLinksQueryData(
    enableListOfLinks: Boolean,
    pageCursor: String? = null,
): ListOfLinksAttributes {
    val datasource = this.datasource
    if (datasource != null && enableListOfLinks) {
        // Only a fully described table datasource yields query data
        return if (datasource.type == "table" &&
            datasource.id != null &&
            datasource.params != null &&
            datasource.fields != null
        ) {
            ListOfLinksAttributes(
                hasDatasource = true,
                queryData =
                    ListOfLinksQueryData(
                        datasourceId = datasource.id!!,
                        params = datasource.params!!,
                        fields = datasource.fields!!,
                        pageSize = 20,
                        pageCursor = pageCursor,
                    ),
            )
        } else {
            // With the flag on, a non-table or incomplete datasource reports hasDatasource false,
            // unlike the flag-off path below.
            ListOfLinksAttributes(hasDatasource = false, queryData = null)
        }
    }
    return ListOfLinksAttributes(
        hasDatasource = datasource != null,
        queryData = null,
    )
}

/**
 * Keeps the receiver's items first, then the new page's items, and takes every other field from
 * the new page, so its values win. For example, 20 existing rows plus 20 new rows store 40.
 */
public fun ListOfLinksData.appendPage(listOfLinksData: ListOfLinksData): ListOfLinksData {
    val currentItems = this.items.toMutableList()
        .also { items -> items.addAll(listOfLinksData.items) }
    return listOfLinksData.copy(itemsByteArray = currentItems.gzip())
}

public fun ByteArray.unGzip(): List<ListOfLinksItem> {
    val stream = GZIPInputStream(ByteArrayInputStream(this))
    val parcel = Parcel.obtain()
    try {
        stream.use { input ->
            input.toByteArray()?.let { bytes ->
                parcel.unmarshall(bytes, 0, bytes.size)
                // unmarshall leaves the position at the end, so it is rewound before the array is
                // read.
                parcel.setDataPosition(0)
            }
        }
        // API 33 added the typed overload; older versions fall back to the deprecated loader-only
        // read.
        val parcelables =
            if (Build.VERSION.SDK_INT >= 33) {
                parcel.readParcelableArray(ListOfLinksItem::class.java.classLoader, ListOfLinksItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                parcel.readParcelableArray(ListOfLinksItem::class.java.classLoader)
            }
        // A null array from the parcel becomes an empty list.
        return parcelables?.map { it as ListOfLinksItem } ?: emptyList()
    } finally {
        parcel.recycle()
    }
}
