/*
 * Converts a GraphQL timeline response into a Roadmap domain model. Project configurations become
 * locations with their parent item types. Top-level items become issues whose type is looked up in
 * those locations, and child items are only tallied by status category into their parent's
 * metadata. Missing required fields throw IllegalArgumentException instead of yielding partial
 * data. The timestamp comes from the injected date-time provider.
 */
package com.atlassian.android.jira.core.features.roadmap.data.remote.agql

import android.net.Uri
import com.apollographql.apollo3.api.ApolloResponse
import com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment as RoadmapItemFragment
import com.atlassian.android.jira.agql.graphql.fragment.TimelineItemTypeFragment as RoadmapItemTypeFragment
import com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment as RoadmapProjectConfigurationFragment
import com.atlassian.android.jira.agql.graphql.GetTimelineRequestQuery as GetRoadmapRequestQuery
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import kotlin.collections.eachCount
import org.joda.time.LocalDateTime
import javax.inject.Inject

class AgqlRoadmapTransformer @Inject constructor(
    private val dateTimeProvider: DateTimeProvider,
    private val siteProvider: SiteProvider
) {

    /**
     * Throws if roadmapForSource is absent; null entries in the project and item lists are skipped
     * silently rather than failing.
     */
    fun toModel(response: ApolloResponse<GetRoadmapRequestQuery.Data>): Roadmap {
        val roadmapData = response.data?.roadmaps?.roadmapForSource
            ?: throw IllegalArgumentException("roadmapForSource cannot be null")

        // Locations are built first because every top-level item needs them to resolve its issue
        // type; with no configuration the list is empty and the first top-level item throws.
        val locations = roadmapData.content?.configuration?.projectConfigurations
            ?.mapNotNull { it?.timelineProjectConfigurationFragment?.toModel() }
            .orEmpty()

        val fragments = roadmapData.content?.items?.edges
            ?.mapNotNull { it?.node?.timelineItemFragment }
            .orEmpty()

        // Top-level items become issues; their children only feed the status counts and are dropped from the remaining items
        val issues = fragments.fold(emptyList<Roadmap.Issue>() to fragments) { pair, fragment ->
            val (issueRows, itemRows) = pair
            // The fold walks the original fragment list and carries the issues built so far plus
            // the items not yet claimed as children. Child items contribute nothing themselves.
            // Example: A is top-level, and B (done) and C (new) have parent A in the same project,
            // so A gets done=1, indeterminate=0, new=1.
            if (fragment.parentId == null) {
                // A child must match both the parent id and the project id.
                val children = itemRows.asSequence()
                    .filter { it.parentId == fragment.id }.filter { it.projectId == fragment.projectId }

                // Children lacking a status or category are not counted, and category keys other
                // than the three below are ignored.
                val statusCategories = children.mapNotNull { it.status?.statusCategory }
                    .groupingBy { it.key }.eachCount()

                // The fourth count is always 0 here.
                val metadata = Roadmap.RoadmapItemMetadata(
                    statusCategories["done"] ?: 0,
                    statusCategories["indeterminate"] ?: 0,
                    statusCategories["new"] ?: 0,
                    0
                )

                // Infix `to` binds looser than + and -, so this pairs (issues plus this issue)
                // with (items minus its children); removing children only narrows later child
                // searches.
                issueRows + fragment.toModel(locations.findIssueType(fragment), metadata) to itemRows - children
            } else {
                issueRows to itemRows
            }
        }.first

        // Ranking counts as supported only when the flag is explicitly true; a missing healthcheck
        // stays null.
        return Roadmap(
            roadmapData.content?.configuration?.rankIssuesSupported == true,
            locations,
            issues,
            dateTimeProvider.now(),
            roadmapData.healthcheck?.let { healthcheck ->
                healthcheck.toModel()
            }
        )
    }

    /**
     * Throws if the item's project is not a known location or its item type is not among that
     * project's parent types.
     */
    private fun List<Roadmap.Location>.findIssueType(fragment: RoadmapItemFragment): Roadmap.IssueType {
        val location = find { it.id == fragment.projectId }
            ?: throw IllegalArgumentException("project not found for roadmap item")
        return location.parentTypes.find { it.id == fragment.itemType.timelineItemTypeFragment.id }
            ?: throw IllegalArgumentException("parent item type not found")
    }

    private fun GetRoadmapRequestQuery.Healthcheck.toModel() = Roadmap.HealthCheck(
        title, explanation, learnMore.text, Uri.parse(learnMore.url)
    )

    /**
     * Every location is typed as a project, and a missing permissions block means issues cannot be
     * created.
     */
    private fun RoadmapProjectConfigurationFragment.toModel(): Roadmap.Location = Roadmap.Location(
        id = projectId,
        key = projectKey ?: throw IllegalArgumentException("projectKey cannot be null"),
        type = Roadmap.Location.Type.Project,
        name = projectName ?: throw IllegalArgumentException("projectName cannot be null"),
        canCreateIssues = permissions?.canCreateIssues == true,
        parentTypes = parentItemTypes.map { it.timelineItemTypeFragment.toModel() }
    )

    /**
     * Status id, name and category are required. Start and due dates are parsed as local
     * date-times and converted to Date; a malformed string makes parse throw.
     */
    private fun RoadmapItemFragment.toModel(
        issueType: Roadmap.IssueType,
        metadata: Roadmap.RoadmapItemMetadata
    ): Roadmap.Issue = Roadmap.Issue(
        id = id,
        key = key,
        summary = summary,
        color = color?.rawValue,
        issueType = issueType,
        status = Roadmap.Status(
            id = status?.id ?: throw IllegalArgumentException("status id cannot be null"),
            name = status?.name ?: throw IllegalArgumentException("status name cannot be null"),
            category = status?.statusCategory?.toModel()
                ?: throw IllegalArgumentException("status category cannot be null")
        ),
        itemMetadata = metadata,
        startDate = startDate?.let { LocalDateTime.parse(startDate).toDate() },
        endDate = dueDate?.let { LocalDateTime.parse(dueDate).toDate() }
    )

    /**
     * The icon URL is plain string concatenation onto the site's oauthStargateUrl, with no
     * separator added.
     */
    private fun RoadmapItemTypeFragment.toModel(): Roadmap.IssueType = Roadmap.IssueType(
        id = id,
        name = name ?: throw IllegalArgumentException("issue type name cannot be null"),
        iconUrl = siteProvider.site.oauthStargateUrl.toString() + (iconUrl
            ?: throw IllegalArgumentException("issue type icon url cannot be null")),
        subtask = subtask
    )

    /**
     * Only the name is checked; id and key are passed through as given.
     */
    private fun RoadmapItemFragment.StatusCategory.toModel(): Roadmap.StatusCategory =
        Roadmap.StatusCategory(
            id = id,
            key = key,
            name = name ?: throw IllegalArgumentException("status category name cannot be null")
        )
}
