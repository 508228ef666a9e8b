package com.atlassian.android.jira.core.graphql.fragment

/**
 * Summary and updated are both nullable, so callers must handle either field being absent.
 */
class SystemFieldsFrag(
  val __typename: String,
  val summary: Summary?,
  val updated: Updated?
) {
  /**
   * Value and renderedValue are nullable independently, so one can be present without the other.
   */
  data class Summary(
    val __typename: String,
    val value: String?,
    val renderedValue: String?,
    val expFieldSchemaFrag: ExpFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class Updated(
    val __typename: String,
    val value: String?,
    val expFieldSchemaFrag: ExpFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  /**
   * Both the outer field and its Value10 carry their own __typename.
   */
  data class TimeTracking(
    val __typename: String,
    val value: Value10?,
    val expFieldSchemaFrag: ExpFieldSchemaFrag,
    val editMetaFrag: EditMetaFrag
  )

  data class Value10(
    val __typename: String,
    val timeTrackingFrag: TimeTrackingFrag
  )

  data class Value11(
    val __typename: String,
    val componentFrag: ComponentFrag
  )

  data class Value12(
    val __typename: String,
    val versionFrag: VersionFrag
  )

  data class Value(
    val __typename: String,
    val issueRefFrag: IssueRefFrag
  )

  data class Value1(
    val __typename: String,
    val projectFrag: ProjectFrag
  )
}
