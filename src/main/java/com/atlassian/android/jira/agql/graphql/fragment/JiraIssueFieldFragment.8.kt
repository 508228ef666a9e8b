package com.atlassian.android.jira.agql.graphql.fragment

/**
 * Nested data holders for Jira issue field values.
 */
public class JiraIssueFieldFragment(
  public val __typename: String
) {
  /**
   * Data holder for the [[ParentIssue]] selection set
   */
  public data class ParentIssue(
    public val __typename: String,
    public val issueFragment: IssueFragment
  )


  /**
   * Data holder for the [[Project]] selection set
   */
  public data class Project(
    public val __typename: String,
    public val jiraProjectFragment: JiraProjectFragment
  )


  /**
   * Data holder for the [[RichText]] selection set
   */
  public data class RichText(
    public val adfValue: AdfValue?
  )

  /**
   * Data holder for the [[AdfValue]] selection set
   */
  public data class AdfValue(
    public val json: Any?
  )

  /**
   * Data holder for the [[OriginalEstimate]] selection set
   */
  public data class OriginalEstimate(
    public val __typename: String,
    public val jiraEstimateFragment: JiraEstimateFragment
  )


  /**
   * Data holder for the [[RemainingEstimate]] selection set
   */
  public data class RemainingEstimate(
    public val __typename: String,
    public val jiraEstimateFragment: JiraEstimateFragment
  )

  /**
   * Data holder for the [[OnJiraTimeTrackingField]] selection set
   */
  public data class OnJiraTimeTrackingField(
    public val originalEstimate: OriginalEstimate1?,
    public val remainingEstimate: RemainingEstimate?,
    public val timeSpent: TimeSpent?
  )

  /**
   * Data holder for the [[OnJiraUrlField]] selection set
   */
  public data class OnJiraUrlField(
    public val uri: String?
  )

  /**
   * Data holder for the [[OriginalEstimate1]] selection set
   */
  public data class OriginalEstimate1(
    public val __typename: String,
    public val jiraEstimateFragment: JiraEstimateFragment
  )

  /**
   * Data holder for the [[SelectedCascadingOption]] selection set
   */
  public data class SelectedCascadingOption(
    public val __typename: String,
    public val jiraCascadingOptionFragment: JiraCascadingOptionFragment
  )
}
