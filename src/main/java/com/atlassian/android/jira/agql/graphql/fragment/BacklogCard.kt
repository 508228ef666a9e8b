/*
 * Holds one backlog card's issue fields, with nested types for its type, status, assignee,
 * estimate and priority. Most fields are nullable, but an assignee, when present, must carry all
 * three of its values.
 */
package com.atlassian.android.jira.agql.graphql.fragment

public data class BacklogCard(
  public val id: String?,
  public val key: String?,
  public val summary: String?,
  public val labels: List<String?>?,
  public val type: Type?,
  public val status: Status?,
  public val assignee: Assignee?,
  public val flagged: Boolean?,
  public val parentId: String?,
  public val estimate: Estimate?,
  public val priority: Priority?,
) {
  public data class Type(
    public val id: String?,
    public val name: String?,
    public val iconUrl: String?,
    public val hierarchyLevelType: String?,
  )

  public data class Status(
    public val id: String?,
    public val name: String?,
    public val category: String?,
  )

  public data class Assignee(
    public val accountId: String,
    public val displayName: String,
    public val avatarUrl: String,
  )

  /**
   * An estimate may carry story points, an original estimate, both or neither.
   */
  public data class Estimate(
    public val storyPoints: Double?,
    public val originalEstimate: OriginalEstimate?,
  )

  /**
   * The value can be null even when the OriginalEstimate object itself is present.
   */
  public data class OriginalEstimate(
    public val value: Double?,
  )

  public data class Priority(
    public val name: String?,
    public val iconUrl: String?,
  )
}
