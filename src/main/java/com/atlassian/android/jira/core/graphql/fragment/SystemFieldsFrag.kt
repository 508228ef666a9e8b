package com.atlassian.android.jira.core.graphql.fragment

/**
 * Every field is nullable, so callers must handle any of them being absent; data-class equality
 * and copy cover all of them.
 */
data class SystemFieldsFrag(
  val parent: Parent?,
  val project: Project?,
  val assignee: Assignee?,
  val creator: Creator?,
  val reporter: Reporter?,
  val subtasks: Subtasks?,
  val summary: Summary?,
  val description: Description?,
  val descriptionAdf: DescriptionAdf?,
  val environment: Environment?,
  val environmentAdf: EnvironmentAdf?,
  val labels: Labels?,
  val created: Created?,
  val updated: Updated?,
  val lastViewed: LastViewed?,
  val duedate: Duedate?,
  val resolutiondate: Resolutiondate?,
  val issueLinks: IssueLinks?,
  val votes: Votes?,
  val watches: Watches?,
  val worklogs: Worklogs?,
  val timeTracking: TimeTracking?,
  val components: Components?,
  val fixVersions: FixVersions?,
  val issueType: IssueType?,
  val priority: Priority?,
  val resolution: Resolution?,
  val status: Status?,
  val versions: Versions?
) {
  /**
   * Pairs the GraphQL __typename with the component fragment data; data-class equality compares
   * both values.
   */
  data class AllowedValue(
    val __typename: String,
    val componentFrag: ComponentFrag
  )

}
