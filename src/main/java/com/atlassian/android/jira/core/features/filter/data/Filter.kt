/*
 * Models a Jira filter as a serializable data class whose type separates built-in lists from saved
 * filters, plus the widget's preset list.
 */
package com.atlassian.android.jira.core.features.filter.data

import java.io.Serializable

/**
 * Data-class equality covers every constructor field, including queries, ownerAccountId and
 * isWritable.
 */
data class Filter(
    override val id: String,
    override val name: String,
    override val owner: String?,
    val type: Type,
    val queries: List<String>,
    val ownerAccountId: String? = null,
    val isWritable: Boolean = false
) : Serializable, BaseFilter {

    /**
     * A saved filter that the user starred, as its type tells.
     */
    val isFavourite: Boolean
        get() = type == Type.FAVOURITE_AND_CUSTOM || type == Type.FAVOURITE

    /**
     * DUE_THIS_WEEK appears only in the widget presets here; CUSTOM, FAVOURITE and
     * FAVOURITE_AND_CUSTOM mark saved filters.
     */
    enum class Type {
        ASSIGNED, REPORTED, VIEWED, ALL, OPEN, DONE, CREATED_RECENTLY, RESOLVED_RECENTLY, UPDATED_RECENTLY, CUSTOM, FAVOURITE, SERVICE_DESK, FAVOURITE_AND_CUSTOM, DUE_THIS_WEEK
    }

    /**
     * Preset shortcut: Filter("-2", REPORTED, q) gives name "", owner and ownerAccountId null,
     * isWritable false, queries [q].
     */
    constructor(id: String, type: Type, vararg queries: String): this(id, "", null, type, listOf(*queries))

    /**
     * Same defaults, but with a caller-given name.
     */
    constructor(id: String, name: String, type: Type, vararg queries: String): this(id, name, null, type, listOf(*queries))

}

/**
 * Rebuilt on each read; six presets with ids 100001 to 100007, skipping 100005.
 */
val DEFAULT_WIDGET_FILTERS: List<Filter>
    get() = listOf(
        Filter(
            "100001",
            "",
            Filter.Type.ASSIGNED,
            "assignee = currentUser() AND statusCategory != 'Done' ORDER BY Rank, priority"
        ),
        Filter(
            "100002",
            "",
            Filter.Type.DUE_THIS_WEEK,
            "duedate >= startOfDay() AND duedate <= endOfWeek() AND statusCategory != 'Done'"
        ),
        Filter(
            "100003",
            "",
            Filter.Type.REPORTED,
            "reporter = currentUser() order by created DESC"
        ),
        Filter(
            "100004",
            "",
            Filter.Type.VIEWED,
            "issuekey in issueHistory() order by lastViewed DESC"
        ),
        Filter(
            "100006",
            "",
            Filter.Type.CREATED_RECENTLY,
            "created >= -1w order by created DESC"
        ),
        Filter(
            "100007",
            "",
            Filter.Type.RESOLVED_RECENTLY,
            "resolutiondate >= -1w order by updated DESC"
        )
    )
