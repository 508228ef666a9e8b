/*
 * Wraps a datasource flag and optional query data as a value whose equality, hash and text form
 * use just those two fields.
 */
package com.atlassian.mobilekit.renderer.ui.utils

class ListOfLinksAttributes(val hasDatasource: Boolean, val queryData: ListOfLinksQueryData?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListOfLinksAttributes) return false

        if (hasDatasource != other.hasDatasource) return false
        if (queryData != other.queryData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hasDatasource.hashCode()
        // A null queryData adds 0, so equal instances without query data still hash alike.
        result = 31 * result + (queryData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ListOfLinksAttributes(hasDatasource=$hasDatasource, queryData=$queryData)"
    }
}
