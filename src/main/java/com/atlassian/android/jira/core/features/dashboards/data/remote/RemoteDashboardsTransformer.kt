/*
 * Converts the Apollo response of the dashboards GraphQL query into the app's dashboard models by
 * walking downward from dashboards to nodes, gadgets, gadget info, gadget parameters and issue
 * table settings. Each toModel overload handles one level and passes the parent's id down, so
 * every child records its parent. Gadgets whose module identifier names none of the four supported
 * gadget files are dropped. Other required values that come back null make the conversion throw
 * IllegalArgumentException, while missing optional text becomes an empty string and missing flags
 * become false.
 */
package com.atlassian.android.jira.core.features.dashboards.data.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.atlassian.android.jira.core.features.dashboards.data.Dashboard
import com.atlassian.android.jira.core.features.dashboards.data.Field
import com.atlassian.android.jira.core.features.dashboards.data.Gadget
import com.atlassian.android.jira.core.features.dashboards.data.Info
import com.atlassian.android.jira.core.features.dashboards.data.IssueTableParameters
import com.atlassian.android.jira.core.features.dashboards.data.Node
import com.atlassian.android.jira.core.features.dashboards.data.Parameters
import com.atlassian.android.jira.core.features.dashboards.data.SortBy
import com.atlassian.android.jira.core.features.dashboards.local.ParameterType
import com.atlassian.android.jira.core.gira.GetDashboardsRequestQuery
import com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.OrderDirection
import javax.inject.Inject

class RemoteDashboardsTransformer @Inject constructor() {
    /**
     * The site name is used as the dashboard id and is also passed to every node as its
     * dashboardId. requireNotNull throws IllegalArgumentException when the response has no data or
     * no dashboards. Null entries in the node list are skipped, but a null list throws.
     */
    fun toModel(response: ApolloResponse<GetDashboardsRequestQuery.Data>, siteName: String): Dashboard {
        with(requireNotNull(response.data?.dashboards)) {
            return Dashboard(
                id = siteName,
                totalCount = totalCount,
                nodes = nodes?.filterNotNull()?.map { toModel(it, siteName) } ?: throw IllegalArgumentException("Dashboards nodes null")
            )
        }
    }

    fun toModel(node: GetDashboardsRequestQuery.Node, dashboardId: String) = with(node) {
        Node(
            id = id,
            dashboardId = dashboardId,
            title = title.orEmpty(),
            gadgets = (gadgets?.filterNotNull()?.filter { it.info?.moduleIdentifier?.isSupportedGadget() == true }?.map {
                toModel(it, node.id)
            } ?: throw IllegalArgumentException("Dashboards node gadgets null"))
        )
    }

    /**
     * containsMatchIn looks for a match anywhere in the string, so an identifier that ends in
     * "watched-gadget.xml" after a longer path still counts as supported.
     */
    private fun String.isSupportedGadget() =
        Regex("$ASSIGNED_TO_ME|$IN_PROGRESS|$WATCHED|$VOTED").containsMatchIn(this)

    /**
     * Info is required and its absence throws. Parameters are optional and become null when absent
     * or of an unrecognised kind.
     */
    fun toModel(gadget: GetDashboardsRequestQuery.Gadget, nodeId: String) = with(gadget) {
        Gadget(
            id = id,
            nodeId = nodeId,
            title = title.orEmpty(),
            info = info?.let { toModel(it) } ?: throw IllegalArgumentException("Dashboard info null"),
            parameters = parameters?.let { toModel(it, gadget.id) }
        )
    }

    fun toModel(info: GetDashboardsRequestQuery.Info) = with(info) {
        Info(
            column = column,
            row = row,
            moduleIdentifier = moduleIdentifier.orEmpty(),
            dashboardItemType = dashboardItemType?.let(::toModel) ?: throw IllegalArgumentException("Dashboard item type null")
        )
    }

    /**
     * Only LOCAL_DASHBOARD_ITEM keeps its meaning. Every other server value, including any added
     * later, maps to OPEN_SOCIAL_GADGET.
     */
    fun toModel(dashboardItemType: DashboardItemType) = when {
        dashboardItemType == DashboardItemType.LOCAL_DASHBOARD_ITEM ->
            com.atlassian.android.jira.core.features.dashboards.local.DashboardItemType.LOCAL_DASHBOARD_ITEM
        else -> com.atlassian.android.jira.core.features.dashboards.local.DashboardItemType.OPEN_SOCIAL_GADGET
    }

    /**
     * The branches are checked in a fixed order and the first non-null typed parameter block wins.
     * If none is present the result is null.
     */
    fun toModel(parameters: GetDashboardsRequestQuery.Parameters, gadgetId: String) = when {
        parameters.onAssignedToMeGadgetParameters != null -> toModel(requireNotNull(parameters.onAssignedToMeGadgetParameters), gadgetId)
        parameters.onInProgressGadgetParameters != null -> toModel(requireNotNull(parameters.onInProgressGadgetParameters), gadgetId)
        parameters.onWatchedGadgetParameters != null -> toModel(requireNotNull(parameters.onWatchedGadgetParameters), gadgetId)
        parameters.onVotedGadgetParameters != null -> toModel(requireNotNull(parameters.onVotedGadgetParameters), gadgetId)
        else -> null
    }

    /**
     * The id joins the gadget id and the parameter type, for example gadget "10" with
     * ASSIGNED_TO_ME. This gives one parameters id per gadget and type.
     */
    fun toModel(parameters: GetDashboardsRequestQuery.OnAssignedToMeGadgetParameters, gadgetId: String): Parameters =
        Parameters.AssignedToMe(
            id = "$gadgetId${ParameterType.ASSIGNED_TO_ME}",
            gadgetId = gadgetId,
            jql = parameters.jql.orEmpty(),
            issueTableParameters = parameters.issueTableParametersFragment.let { toModel(it, gadgetId) }
                ?: throw IllegalArgumentException("Assigned to me gadget parameters null")
        )

    fun toModel(parameters: GetDashboardsRequestQuery.OnInProgressGadgetParameters, gadgetId: String): Parameters =
        Parameters.InProgress(
            id = "$gadgetId${ParameterType.IN_PROGRESS}",
            gadgetId = gadgetId,
            jql = parameters.jql.orEmpty(),
            issueTableParameters = parameters.issueTableParametersFragment.let { toModel(it, gadgetId) }
                ?: throw IllegalArgumentException("In progress gadget parameters null")
        )

    /**
     * Missing showTotalWatches and showResolved flags default to false.
     */
    fun toModel(parameters: GetDashboardsRequestQuery.OnWatchedGadgetParameters, gadgetId: String): Parameters =
        Parameters.Watched(
            id = "$gadgetId${ParameterType.WATCHED}",
            showTotalWatches = parameters.showTotalWatches ?: false,
            showResolved = parameters.showResolved ?: false,
            gadgetId = gadgetId,
            jql = parameters.jql.orEmpty(),
            issueTableParameters = parameters.issueTableParametersFragment.let { toModel(it, gadgetId) }
                ?: throw IllegalArgumentException("Watched gadget parameters null")
        )

    /**
     * Missing showTotalVotes and showResolved flags default to false.
     */
    fun toModel(parameters: GetDashboardsRequestQuery.OnVotedGadgetParameters, gadgetId: String): Parameters = Parameters.Voted(
        id = "$gadgetId${ParameterType.VOTED}",
        showTotalVotes = parameters.showTotalVotes ?: false,
        showResolved = parameters.showResolved ?: false,
        gadgetId = gadgetId,
        jql = parameters.jql.orEmpty(),
        issueTableParameters = parameters.issueTableParametersFragment.let { toModel(it, gadgetId) }
            ?: throw IllegalArgumentException("Voted gadget parameters null")
    )

    /**
     * A null field list throws IllegalArgumentException. sortBy is optional, but when it is
     * present its direction must be set.
     */
    fun toModel(issueTableParametersFragment: IssueTableParametersFragment, gadgetId: String) =
        IssueTableParameters(
            gadgetId = gadgetId,
            fields = requireNotNull(issueTableParametersFragment.fields).map { toModel(it) },
            sortBy = issueTableParametersFragment.sortBy?.let { toModel(it) }
        )

    fun toModel(field: IssueTableParametersFragment.Field) = Field(key = field.key, name = field.name.orEmpty())

    fun toModel(sortBy: IssueTableParametersFragment.SortBy) = SortBy(
        field = sortBy.field.orEmpty(),
        direction = sortBy.direction?.let(::toModel) ?: throw IllegalArgumentException("Issue table parameters sort by null")
    )

    /**
     * Only ASC maps to ASC. Every other server value maps to DESC.
     */
    fun toModel(orderDirection: OrderDirection) =
        if (orderDirection == OrderDirection.ASC) com.atlassian.android.jira.core.features.dashboards.local.OrderDirection.ASC
        else com.atlassian.android.jira.core.features.dashboards.local.OrderDirection.DESC
}

/**
 * These file names are matched against a gadget's module identifier to decide which gadgets are
 * kept.
 */
internal const val ASSIGNED_TO_ME = "assigned-to-me-gadget.xml"
internal const val IN_PROGRESS = "in-progress-gadget.xml"
internal const val VOTED = "voted-gadget.xml"
internal const val WATCHED = "watched-gadget.xml"
