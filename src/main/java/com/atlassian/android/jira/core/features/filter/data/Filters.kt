/*
 * Defines the ten built-in filters, each a fixed negative string id, a type and one or more JQL
 * queries, some of which rely on currentUser(), issueHistory() or relative dates.
 */
package com.atlassian.android.jira.core.features.filter.data

/**
 * A getter, so each access builds a new list and new Filter objects. ASSIGNED and WATCHING carry
 * two queries, one for issues not in the Done status category and one for Done issues. queryFilter
 * runs both and lists the first query's issues first.
 */
val DEFAULT_FILTERS: List<Filter>
    get() = listOf(
        Filter(
            "-1",
            Filter.Type.ASSIGNED,
            "assignee = currentUser() AND statusCategory != 'Done' ORDER BY Rank, priority",
            "assignee = currentUser() AND statusCategory = 'Done' ORDER BY resolutiondate"
        ),
        Filter(
            "-2",
            Filter.Type.REPORTED,
            "reporter = currentUser() order by created DESC"
        ),
        Filter(
            "-3",
            Filter.Type.VIEWED,
            "issuekey in issueHistory() order by lastViewed DESC"
        ),
        Filter(
            "-4",
            Filter.Type.ALL,
            "order by created DESC"
        ),
        Filter(
            "-5",
            Filter.Type.OPEN,
            "resolution = Unresolved order by priority DESC,updated DESC"
        ),
        Filter(
            "-6",
            Filter.Type.CREATED_RECENTLY,
            "created >= -1w order by created DESC"
        ),
        Filter(
            "-7",
            Filter.Type.RESOLVED_RECENTLY,
            "resolutiondate >= -1w order by updated DESC"
        ),
        Filter(
            "-8",
            Filter.Type.UPDATED_RECENTLY,
            "updated >= -1w order by updated DESC"
        ),
        Filter(
            "-9",
            Filter.Type.DONE,
            "statusCategory = Done order by updated DESC"
        ),
        Filter(
            "-10",
            Filter.Type.WATCHING,
            "watcher = currentUser() AND statusCategory != 'Done' ORDER BY Rank, priority",
            "watcher = currentUser() AND statusCategory = 'Done' ORDER BY resolutiondate"
        )
    )
