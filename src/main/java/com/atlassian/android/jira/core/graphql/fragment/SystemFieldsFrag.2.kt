package com.atlassian.android.jira.core.graphql.fragment

/**
 * Both fields are nullable, so callers must handle a missing assignee or components.
 */
data class SystemFieldsFrag(
  val assignee: Assignee?,
  val components: Components?
) {
  /**
   * __typename carries the GraphQL object type name from the response.
   */
  data class Assignee(
    val __typename: String,
    val value: Value2?,
    val expFieldSchemaFrag: ExpFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class Components(
    val __typename: String,
    val allowedValues: List<AllowedValue>?,
    val value: List<Value11>?,
    val expFieldSchemaFrag: ExpFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * Same fields as AllowedValue1, but data-class equality checks the class, so an AllowedValue6
   * never equals an AllowedValue1 holding the same VersionFrag.
   */
  data class AllowedValue6(
    val __typename: String,
    val versionFrag: VersionFrag
  )

  data class AllowedValue5(
    val __typename: String,
    val statusFieldFrag: StatusFieldFrag
  )

  data class AllowedValue4(
    val __typename: String,
    val resolutionFrag: ResolutionFrag
  )

  data class AllowedValue3(
    val __typename: String,
    val priorityFrag: PriorityFrag
  )

  data class AllowedValue2(
    val __typename: String,
    val issueTypeFrag: IssueTypeFrag
  )

  data class AllowedValue1(
    val __typename: String,
    val versionFrag: VersionFrag
  )
}
