/*
 * Holds one board as Gson reads it from a board response. Each property takes its JSON key from
 * its own name, except isRankable, which maps from "rankable". Nullable properties let the
 * response leave those sections out.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.google.gson.annotations.SerializedName
import java.net.URI

/**
 * The people, issueTypes, projects, capabilities and priorities fields are maps keyed by string,
 * while sprints, filters and the issue parent and child lists keep the response's order.
 */
data class RestBoard(
    val id: Long,
    val type: String,
    val name: String,
    val self: URI,
    @SerializedName("rankable")
    val isRankable: Boolean,
    val rankingCustomField: String?,
    val sprintCustomField: String?,
    val moduleKey: String,
    val columns: List<RestBoardColumn>,
    val people: Map<String, RestBoardPerson>?,
    val issueTypes: Map<String, RestBoardIssueType>?,
    val projects: Map<String, RestBoardProject>?,
    val sprints: List<RestBoardSprint>?,
    val filters: List<QuickFilterInfo>?,
    val activeSprints: List<Identifiable>?,
    val activeFilters: List<Identifiable>?,
    val canEdit: Boolean,
    val capabilities: Map<String, Capability>?,
    val features: List<Feature>?,
    val swimlaneInfo: RestSwimlaneInfo?,
    val issueParents: List<RestBoardIssueParent>?,
    val issueChildren: List<RestBoardIssueChild>?,
    val storiesOrder: RestSubtaskParentsInfo?,
    val epicIssues: List<RestBoardEpicIssue>?,

    val labels: Set<String>?,

    val priorities: Map<String, RestPriority>?
)
