package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query
import com.atlassian.android.jira.core.gira.type.ProjectType

/**
 * Each On* class carries one field kind's values; all share a non-null fieldKey and title, so
 * these two are safe to read without a null check.
 */
class GetIssueTableRequestQuery : Query<GetIssueTableRequestQuery.Data> {
  data class OnPeopleCustomField(
    val fieldKey: String,
    val users: List<User>,
    val isMulti: Boolean,
    val title: String,
  )

  data class OnMultiVersionCustomField(
    val fieldKey: String,
    val versions: List<Version2>,
    val title: String,
  )

  /**
   * selectedValue may be null.
   */
  data class OnRadioButtonsCustomField(
    val fieldKey: String,
    val selectedValue: SelectedValue4?,
    val title: String,
  )

  data class OnProjectComponentsField(
    val fieldKey: String,
    val componentValues: List<ComponentValue>,
    val title: String,
  )

  /**
   * id, name and key may be null while type and simplified never are, so callers must handle a
   * project without them.
   */
  data class OnProjectField(
    val fieldKey: String,
    val id: String?,
    val name: String?,
    val key: String?,
    val type: ProjectType,
    val simplified: Boolean,
    val projectCategory: ProjectCategory?,
    val avatarUrls: AvatarUrls?,
    val title: String,
  )

  data class OnPriorityField(
    val fieldKey: String,
    val iconUrl: String?,
    val name: String?,
    val id: String?,
    val title: String,
  )

  data class OnResolutionField(
    val fieldKey: String,
    val id: String?,
    val description: String?,
    val name: String?,
    val title: String,
  )
}
