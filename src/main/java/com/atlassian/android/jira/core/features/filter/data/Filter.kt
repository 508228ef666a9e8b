package com.atlassian.android.jira.core.features.filter.data

import java.io.Serializable

data class Filter(
    override val id: String,
    override val name: String,
    override val owner: String?,
    val type: Type,
    val queries: List<String>
) : Serializable, BaseFilter {

    enum class Type {
        ASSIGNED, REPORTED, VIEWED, ALL, OPEN, DONE, CREATED_RECENTLY, RESOLVED_RECENTLY, UPDATED_RECENTLY, CUSTOM, FAVOURITE, SERVICE_DESK, FAVOURITE_AND_CUSTOM, DUE_THIS_WEEK
    }

    /**
     * Name defaults to empty and owner to null. Queries keep the given order.
     */
    constructor(id: String, type: Type, vararg queries: String): this(id, "", null, type, listOf(*queries))

    constructor(id: String, name: String, type: Type, vararg queries: String): this(id, name, null, type, listOf(*queries))

}
