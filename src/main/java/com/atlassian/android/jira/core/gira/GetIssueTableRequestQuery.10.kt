package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query

/**
 * Optional.Absent leaves endCursor out of the request variables, while Optional.Present(null)
 * sends an explicit null.
 */
data class GetIssueTableRequestQuery(
    val endCursor: Optional<String?>
) : Query<GetIssueTableRequestQuery.Data> {

  data class ProjectCategory(
    val id: Int,
    val name: String,
    val description: String?
  )

  data class SelectedUser(
    val id: String,
    val accountId: String?,
    val emailAddress: String?,
    val avatarUrl: String?,
    val displayName: String?,
    val active: Boolean?
  )

  data class OnUserPickerCustomField(
    val fieldKey: String,
    val selectedUser: SelectedUser?,
    val title: String
  )

  data class OnVersionsField(
    val fieldKey: String,
    val versions: List<Version>,
    val title: String
  )

  data class OnVersionCustomField(
    val fieldKey: String,
    val version: Version1?,
    val title: String
  )

  /**
   * OriginalEstimate1 and the RemainingEstimate pair share this shape but are distinct types, so
   * values must be copied field by field between them.
   */
  data class OriginalEstimate(
    val estimateString: String?,
    val estimateSeconds: Long?
  )

  data class RemainingEstimate(
    val estimateString: String?,
    val estimateSeconds: Long?
  )

  data class OriginalEstimate1(
    val estimateString: String?,
    val estimateSeconds: Long?
  )

  data class RemainingEstimate1(
    val estimateString: String?,
    val estimateSeconds: Long?
  )

  data class PageInfo(
    val hasNextPage: Boolean?,
    val endCursor: String?
  )
}
