package com.atlassian.android.jira.core.features.filter.data

/**
 * A getter, so each read builds a new list. Names are empty and each JQL query fixes what the
 * filter shows. Callers should compare by id, not by instance.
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
