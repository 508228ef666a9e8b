/*
 * Converts an Apollo response for the roadmap query into the domain Roadmap. The response-level
 * toModel first counts roadmap items per parent and status category and indexes issue types by id.
 * It then builds one Location from the roadmap and one Issue per issue, and each issue gets its
 * counts and its type from that index. Required fields are checked with requireNotNull, so a
 * missing one throws instead of yielding a partial model.
 */
package com.atlassian.android.jira.core.features.roadmap.data.remote.mobile

import com.apollographql.apollo3.api.ApolloResponse as Response
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import com.atlassian.android.jira.core.graphql.roadmap.GetRoadmapRequestQuery
import com.atlassian.android.jira.core.graphql.type.BoardLocationType

import javax.inject.Inject
import org.joda.time.DateTime

import java.util.Date

class MobileRoadmapTransformer @Inject constructor() {

    /**
     * Returns null when data, mobile or roadmap is absent; inside run, issueTypes, issues and the
     * bare toModel() refer to the query's Roadmap.
     */
    fun Response<GetRoadmapRequestQuery.Data>.toModel(): Roadmap? =
        data?.mobile?.roadmap?.run {
            val roadmapGroupedItems = roadmapItems?.groupByParent() ?: emptyMap()
            val issueTypeMap = issueTypes
                ?.map { it.id to it.toModel() }
                ?.toMap()
                ?: emptyMap()

            Roadmap(
                canRankIssues = true,
                locations = listOf(toModel()),
                issues = issues?.map {
                    // Counts are looked up by issue id under the keys done, indeterminate and new.
                    // Children counted as {"done"->2, "new"->1} give metadata (2, 0, 1, 0), and an
                    // issue with no children gets all zeros.
                    val groupedItems =
                        roadmapGroupedItems[it.id]?.let { counts ->
                            Roadmap.RoadmapItemMetadata(
                                counts["done"] ?: 0,
                                counts["indeterminate"] ?: 0,
                                counts["new"] ?: 0,
                                0
                            )
                        } ?: Roadmap.RoadmapItemMetadata(0, 0, 0, 0)
                    it.toModel(issueTypeMap, groupedItems)
                } ?: emptyList(),
                timestamp = DateTime.now()
            )
        }

    /**
     * Items without a parentId are dropped, but a kept item with no status throws.
     */
    private fun List<GetRoadmapRequestQuery.RoadmapItem>.groupByParent(): Map<Long, Map<StatusCategoryKey, RoadmapItemCountPerCategory>> = asSequence()
        .filter { it.roadmapItemFragment.parentId != null }
        .groupBy { requireNotNull(it.roadmapItemFragment.parentId) }
        .mapValues { (_, roadmapItems) ->
            // Number of direct child items of each parent per status category key.
            roadmapItems.groupingBy { requireNotNull(it.roadmapItemFragment.status).statusCategory.key }.eachCount()
        }

    fun GetRoadmapRequestQuery.Roadmap.toModel(): Roadmap.Location {
        // Throws if the roadmap has no location, or if the location lacks an id, key, type or
        // name.
        val location = requireNotNull(this.location)
        return Roadmap.Location(
            id = requireNotNull(location.id?.toString()),
            key = requireNotNull(location.key),
            type = when (requireNotNull(location.type)) {
                BoardLocationType.PROJECT -> Roadmap.Location.Type.Project
                BoardLocationType.USER -> Roadmap.Location.Type.User
                // Apollo maps enum values this client does not know to $UNKNOWN, which keeps the
                // when exhaustive.
                BoardLocationType.`$UNKNOWN` -> Roadmap.Location.Type.Unknown
            },
            name = requireNotNull(location.name),
            canCreateIssues = true,
            parentTypes = issueTypes?.map { it.toModel() } ?: emptyList()
        )
    }

    fun GetRoadmapRequestQuery.IssueType.toModel(): Roadmap.IssueType =
        Roadmap.IssueType(
            id = id.toString(),
            name = name,
            description = description,
            iconUrl = requireNotNull(iconUrl),
            subtask = isSubtask
        )

    /**
     * issueTypeId must be a key of the map built from the roadmap's issue types, or requireNotNull
     * throws.
     */
    fun GetRoadmapRequestQuery.Issue.toModel(
            issueTypes: Map<Long, Roadmap.IssueType>,
            itemsMetadata: Roadmap.RoadmapItemMetadata
    ): Roadmap.Issue =
        Roadmap.Issue(
            id = id.toString(),
            key = key,
            summary = summary,
            color = color,
            issueType = requireNotNull(issueTypes[issueTypeId]),
            status = status.toModel(),
            itemMetadata = itemsMetadata,
            startDate = startDate?.let { Date(it) },
            endDate = endDate?.let { Date(it) }
        )

    fun GetRoadmapRequestQuery.Status.toModel(): Roadmap.Status =
        Roadmap.Status(
            id = id.toString(),
            name = name,
            category = statusCategory.toModel()
        )

    fun GetRoadmapRequestQuery.StatusCategory.toModel(): Roadmap.StatusCategory =
        Roadmap.StatusCategory(
            id = id.toString(),
            key = key,
            name = name
        )
}
