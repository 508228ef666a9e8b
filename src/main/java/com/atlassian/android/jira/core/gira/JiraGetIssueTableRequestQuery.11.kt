package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query
import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor

/**
 * The constructor takes no parameters, so every instance sends the same request with nothing to
 * vary per call.
 */
class JiraGetIssueTableRequestQuery(

) : Query<JiraGetIssueTableRequestQuery.Data> {
  data class Edge2(
    val node: Node3?
  )

  data class Edge4(
    val node: Node5?
  )

  data class Edge5(
    val node: Node6?
  )

  data class Edge6(
    val node: Node7?
  )

  data class Edge9(
    val node: Node10?
  )

  data class SelectedGroup(
    val groupId: String,
    val name: String
  )

  /**
   * Both the edge list and each edge in it may be null, and so may an edge's node; callers must
   * check all three levels.
   */
  data class SelectedLabelsConnection(
    val edges: List<Edge2?>?
  )

  data class SelectedOption(
    val optionId: String,
    val value: String?
  )

  data class SelectedOptions(
    val edges: List<Edge5?>?
  )

  data class SelectedOptions1(
    val edges: List<Edge9?>?
  )

  data class SelectedSprintsConnection(
    val edges: List<Edge4?>?
  )

  data class SelectedUsersConnection(
    val edges: List<Edge6?>?
  )

  data class Status(
    val statusId: String,
    val name: String?,
    val statusCategory: StatusCategory?
  )

  data class StatusCategory(
    val id: String,
    val statusCategoryId: String,
    val key: String?,
    val name: String?,
    val colorName: JiraStatusCategoryColor?
  )

  /**
   * A null value means no time is given, which is different from zero seconds.
   */
  data class TimeSpent(
    val timeInSeconds: Long?
  )
}
