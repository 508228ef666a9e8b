/*
 * Defines the GadgetParameters GraphQL union, whose members are sixteen gadget parameter object
 * types, each taken from its own class's companion descriptor.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class GadgetParameters {
  companion object {
    /**
     * Members follow the named name argument as positional varargs, so adding a gadget parameter
     * type to the union means appending its descriptor to this list.
     */
    val type: UnionType = UnionType(
        name = "GadgetParameters",
        ActivityStreamGadgetParameters.type,
        AssignedToMeGadgetParameters.type,
        ConnectGadgetParameters.type,
        CreatedVsResolvedGadgetParameters.type,
        FilterResultsGadgetParameters.type,
        InProgressGadgetParameters.type,
        IssueStatisticsParameters.type,
        NotConfiguredGadgetParameters.type,
        PieChartParameters.type,
        ProjectsGadgetParameters.type,
        SprintGadgetParameters.type,
        TwoDimensionalStatisticsParameters.type,
        UnsupportedGadgetParameters.type,
        VotedGadgetParameters.type,
        WatchedGadgetParameters.type,
        WorkloadPieChartParameters.type
    )
  }
}
