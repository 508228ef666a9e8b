package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

// Data holders for the issue-table fields that are text, URL, user, and time-tracking values.
public class GetIssueTableRequestQuery : Query<GetIssueTableRequestQuery.Data> {
  /**
   * fieldKey and title are non-null while the value may be null, so an empty field still has a
   * holder.
   */
  public data class OnUserField(
    public val fieldKey: String,
    public val userValue: UserValue?,
    public val title: String,
  )

  /**
   * textValue, adf and renderer are separate nullable values; none is derived from another here.
   */
  public data class OnTextField(
    public val fieldKey: String,
    public val textValue: String?,
    public val adf: String?,
    public val renderer: String?,
    public val title: String,
  )

  public data class OnUrlCustomField(
    public val fieldKey: String,
    public val url: String?,
    public val title: String,
  )

  public data class OnTextFieldCustomField(
    public val fieldKey: String,
    public val wiki: String?,
    public val title: String,
  )

  /**
   * Each estimate is nullable on its own, so a field can hold any mix of original, remaining and
   * spent time.
   */
  public data class OnTimeTrackingField(
    public val fieldKey: String,
    public val originalEstimate: OriginalEstimate?,
    public val remainingEstimate: RemainingEstimate?,
    public val timeSpent: TimeSpent?,
    public val title: String,
  )

  public data class OnTimeSpentField(
    public val fieldKey: String,
    public val timeSpent: TimeSpent1?,
    public val title: String,
  )

  public data class OnTimeOriginalEstimateField(
    public val fieldKey: String,
    public val originalEstimate: OriginalEstimate1?,
    public val title: String,
  )

  public data class OnTimeEstimateField(
    public val fieldKey: String,
    public val remainingEstimate: RemainingEstimate1?,
    public val title: String,
  )
}
