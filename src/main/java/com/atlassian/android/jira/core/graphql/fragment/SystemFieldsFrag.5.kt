package com.atlassian.android.jira.core.graphql.fragment

/**
 * Every field wrapper here is non-null, but its value may still be null.
 */
data class SystemFieldsFrag(
     val parent: Parent,
     val project: Project,
     val labels: Labels,
     val priority: Priority
  ) {
  data class Parent(
     val __typename: String,
     val value: Value?,
     val expFieldSchemaFrag: ExpFieldSchemaFrag,
     val editMetaFrag: EditMetaFrag
  )

  data class Project(
     val __typename: String,
     val value: Value1?,
     val expFieldSchemaFrag: ExpFieldSchemaFrag
  )

  /**
   * Both the list and each label in it may be null, so callers must skip nulls.
   */
  data class Labels(
     val __typename: String,
     val value: List<String?>?,
     val expFieldSchemaFrag: ExpFieldSchemaFrag,
     val editMetaFrag: EditMetaFrag
  )

  data class LastViewed(
     val __typename: String,
     val value: String?,
     val expFieldSchemaFrag: ExpFieldSchemaFrag,
     val editMetaFrag: EditMetaFrag
  )

  data class Priority(
     val __typename: String,
     val allowedValues: List<AllowedValue3?>?,
     val value: Value14?,
     val expFieldSchemaFrag: ExpFieldSchemaFrag,
     val editMetaFrag: EditMetaFrag
  )

}
