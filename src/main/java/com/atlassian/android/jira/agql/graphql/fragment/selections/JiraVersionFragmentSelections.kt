/*
 * Lists the fields read for a version: a required versionId string and nullable name, iconUrl,
 * status, description, startDate and releaseDate. Dates use the DateTime scalar and status uses
 * the JiraVersionStatus enum. The list has no nested objects, so it carries no __typename or type
 * conditions.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.DateTime
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.JiraVersionStatus
import com.atlassian.android.jira.agql.graphql.type.URL

object JiraVersionFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "versionId",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "iconUrl",
          type = URL.type
      ).build(),
      CompiledField.Builder(
          name = "status",
          type = JiraVersionStatus.type
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "startDate",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "releaseDate",
          type = DateTime.type
      ).build()
  )
}
