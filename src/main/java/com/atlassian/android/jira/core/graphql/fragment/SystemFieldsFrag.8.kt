package com.atlassian.android.jira.core.graphql.fragment

/**
 * Each nested class pairs a value's GraphQL __typename with the single fragment read from it.
 */
data class SystemFieldsFrag(
  val __typename: String,
  val fragments: Fragments
) {
  /**
   * Value2, Value3 and Value4 have the same shape but are separate types, so one cannot be passed
   * where another is expected.
   */
  data class Value2(
    val __typename: String,
    val userFrag: UserFrag
  )
  data class Value3(
    val __typename: String,
    val userFrag: UserFrag
  )
  data class Value4(
    val __typename: String,
    val userFrag: UserFrag
  )
  data class Value5(
    val __typename: String,
    val issueRefFrag: IssueRefFrag
  )
  data class Value6(
    val __typename: String,
    val issueLinkFrag: IssueLinkFrag
  )
  data class Value7(
    val __typename: String,
    val votesFrag: VotesFrag
  )
  data class Value13(
    val __typename: String,
    val issueTypeFrag: IssueTypeFrag
  )
  data class Value14(
    val __typename: String,
    val priorityFrag: PriorityFrag
  )
  data class Value15(
    val __typename: String,
    val resolutionFrag: ResolutionFrag
  )
  data class Value16(
    val __typename: String,
    val statusFieldFrag: StatusFieldFrag
  )
  data class Value17(
    val __typename: String,
    val versionFrag: VersionFrag
  )
}
