package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query
import com.atlassian.android.jira.core.gira.type.AccountStatus
import com.atlassian.android.jira.core.gira.type.TimeTrackingFormat
import com.atlassian.android.jira.core.gira.type.TimeTrackingUnit

public class JiraGetIssueTableRequestQuery : Query<JiraGetIssueTableRequestQuery.Data> {
  /**
   * Both the edge list and each edge in it may be null, so readers must skip nulls before reaching
   * a node.
   */
  public data class Versions(
    public val edges: List<Edge3?>?,
  )

  public data class Edge3(
    public val node: Node4?,
  )

  public data class TimeTracking(
    public val isTimeTrackingEnabled: Boolean,
    public val daysPerWeek: Double,
    public val hoursPerDay: Double,
    public val defaultUnit: TimeTrackingUnit,
    public val format: TimeTrackingFormat,
  )

  /**
   * Same nullable list-of-nullable-edges shape as Versions.
   */
  public data class Users(
    public val edges: List<Edge7?>?,
  )

  public data class Edge7(
    public val node: Node8?,
  )

  /**
   * picture is untyped (Any?), so callers must check its type before use.
   */
  public data class User(
    public val name: String,
    public val accountId: String,
    public val picture: Any?,
    public val accountStatus: AccountStatus?,
  )

  public data class Version(
    public val versionId: String,
    public val name: String?,
    public val description: String?,
  )

}
