/*
 * Converts an Apollo GraphQL backlog query response into the app's Backlog model. The top-level
 * toModel first builds the project and the list of parent epics from the board scope, then passes
 * both to every card conversion so each issue can be linked to its project and epic. Sprints are
 * split into future and active lists by state, each tagged with the board id and the user's
 * sprint-management permission. Cards, sprints and epics that lack a required field convert to
 * null and are dropped, while a missing project field or board id throws and fails the whole
 * conversion.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.apollographql.apollo3.api.ApolloResponse as Response
import com.atlassian.android.jira.agql.graphql.MobileGetBacklogQuery
import com.atlassian.android.jira.agql.graphql.fragment.BacklogCard
import com.atlassian.android.jira.agql.graphql.type.SprintState
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.backlog.data.Backlog
import com.atlassian.android.jira.core.features.backlog.data.BacklogAssignee
import com.atlassian.android.jira.core.features.backlog.data.BacklogEpic
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueStatus
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssueType
import com.atlassian.android.jira.core.features.backlog.data.BacklogPriority
import com.atlassian.android.jira.core.features.backlog.data.SprintIssues
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProjectImpl
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.mobilekit.ari.Ari
import java.util.Locale
import javax.inject.Inject

class GraphQLBacklogTransformer @Inject constructor(
    private val dateTimeProvider: DateTimeProvider,
    private val siteProvider: SiteProvider
) {

    fun Response<MobileGetBacklogQuery.Data>.toModel(): Backlog {
        // requireNotNull throws IllegalArgumentException when the project location is absent; all
        // cards share this one project.
        val projectLocation = requireNotNull(data?.boardScope?.projectLocation?.toModel())
        val parents = data?.boardScope?.cardParents
            ?.mapNotNull { cardParent -> cardParent?.toModel() }
            .orEmpty()

        // True only when the permissions list holds the exact string; a missing user or
        // permissions list yields false.
        val canUpdateSprint = data?.boardScope?.currentUser
            ?.permissions?.contains("MANAGE_SPRINT") == true

        // The board id arrives as an ARI whose resource id must be numeric; a non-numeric resource
        // id makes toLongOrNull return null, so requireNotNull throws.
        val boardId = requireNotNull(
            data?.boardScope?.board?.id?.let { id -> Ari.parse(id) }?.resourceId?.toLongOrNull()
        )
        // The refresh time is the device clock at conversion time, not a value from the server.
        val refreshTime = dateTimeProvider.now()

        val backlogIssues = data?.boardScope?.backlog?.cards
            ?.mapNotNull { card -> card?.toBacklogIssue(parents, projectLocation) }
            .orEmpty()

        val boardIssues = data?.boardScope?.board?.cards
            ?.mapNotNull { card -> card?.toBacklogIssue(parents, projectLocation) }
            .orEmpty()

        // Sprint order from the response is kept; sprints in any state other than FUTURE or ACTIVE
        // appear in neither list.
        val futureSprints = data?.boardScope?.sprints
            ?.asSequence()
            ?.filter { sprint -> sprint?.sprintState == SprintState.FUTURE }
            ?.mapNotNull { sprint -> sprint?.toSprintIssues(boardId, canUpdateSprint, parents, projectLocation) }
            ?.toList()
            .orEmpty()

        val activeSprints = data?.boardScope?.sprints
            ?.asSequence()
            ?.filter { sprint -> sprint?.sprintState == SprintState.ACTIVE }
            ?.mapNotNull { sprint -> sprint?.toSprintIssues(boardId, canUpdateSprint, parents, projectLocation) }
            ?.toList()
            .orEmpty()

        // Null when the response carries no current estimation configuration.
        val estimateField = data?.boardScope?.estimation?.current?.customFieldId

        return Backlog(futureSprints, activeSprints, backlogIssues, refreshTime, estimateField, boardIssues)
    }

    /**
     * Both card wrapper types delegate to the shared BacklogCard fragment conversion, so issues
     * from the backlog and from the board map identically.
     */
    private fun MobileGetBacklogQuery.Card1.toBacklogIssue(
        parents: List<BacklogEpic>,
        projectLocation: BasicProject
    ): BacklogIssue? = backlogCard.toModel(parents, projectLocation)

    private fun MobileGetBacklogQuery.Card2.toBacklogIssue(
        parents: List<BacklogEpic>,
        projectLocation: BasicProject
    ): BacklogIssue? = backlogCard.toModel(parents, projectLocation)

    private fun MobileGetBacklogQuery.Sprint.toSprintIssues(
        boardId: Long,
        canUpdateSprint: Boolean,
        parents: List<BacklogEpic>,
        projectLocation: BasicProject
    ): SprintIssues? {
        // Each `?: return null` inside the argument list abandons the whole sprint, so a sprint
        // with no parsable id or no name is skipped. The state is the enum name lowercased, e.g.
        // ACTIVE becomes "active".
        val sprint = Sprint(
            id = id?.let { sprintId -> Ari.parse(sprintId) }?.resourceId?.toLongOrNull() ?: return null,
            state = this.sprintState.name.lowercase(Locale.US),
            name = name ?: return null,
            startDate = startDate,
            endDate = endDate,
            originBoardId = boardId,
            goal = goal,
            canUpdateSprint = canUpdateSprint
        )

        // Cards that fail conversion are dropped one by one; the sprint itself is still returned.
        val models = cards
            .mapNotNull { card -> card?.backlogCard?.toModel(parents, projectLocation) }

        return SprintIssues(sprint, models)
    }

    private fun BacklogCard.toModel(
        parents: List<BacklogEpic>,
        projectLocation: BasicProject
    ): BacklogIssue? {
        // Returns null if the id, key, summary, type id, type name or any status field is missing.
        // Relative icon URLs are prefixed with the current site's base URL. The epic is found by
        // matching the card's parent ARI resource id against the epic ids, and is null when no
        // epic matches.
        return BacklogIssue(
            id = id?.let { issueId -> Ari.parse(issueId) }?.resourceId?.toLongOrNull() ?: return null,
            key = key ?: return null,
            summary = summary ?: return null,
            priority = priority?.iconUrl?.let { iconUrl -> BacklogPriority(siteProvider.getSite().baseUrl.toString() + iconUrl) },
            issueType = BacklogIssueType(
                id = type?.id?.toLongOrNull() ?: return null,
                name = type?.name ?: return null,
                isSubtask = type?.hierarchyLevelType == "CHILD",
                icon = type?.iconUrl?.let { iconUrl -> siteProvider.getSite().baseUrl.toString() + iconUrl }
            ),
            project = projectLocation,
            epic = parentId?.let { parentAri -> Ari.parse(parentAri) }?.resourceId?.let { parentId ->
                parents.find { parent -> parent.id == parentId }
            },
            status = BacklogIssueStatus(
                id = status?.id ?: return null,
                name = status?.name ?: return null,
                category = status?.category ?: return null
            ),
            assignee = BacklogAssignee(
                name = assignee?.displayName,
                profilePicture = assignee?.avatarUrl,
                accountId = assignee?.accountId
            ),
            estimation = estimate?.storyPoints,
            labels = labels?.filterNotNull()?.toSet().orEmpty()
        )
    }

    /**
     * Uses Ari.tryParse rather than parse, so an unparsable id reaches requireNotNull and throws
     * there; the project type is always SOFTWARE.
     */
    private fun MobileGetBacklogQuery.ProjectLocation.toModel(): BasicProject = BasicProjectImpl(
        id = requireNotNull(id?.let { projectId -> Ari.tryParse(projectId) }?.resourceId?.toLongOrNull()),
        name = requireNotNull(name),
        key = requireNotNull(key),
        null,
        projectType = ProjectType.SOFTWARE
    )

    /**
     * An epic without a color is skipped, so cards pointing to it get no epic; the id keeps the
     * ARI resource id as a string for matching against card parents.
     */
    private fun MobileGetBacklogQuery.CardParent.toModel(): BacklogEpic? = BacklogEpic(
        id = Ari.parse(id).resourceId,
        key = key,
        name = summary,
        color = color ?: return null
    )
}
