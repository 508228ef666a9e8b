/*
 * Describes the selections for a list of recently used projects with the basic details needed to
 * show each one: id, name, key, a large avatar and the project type.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraAvatar
import com.atlassian.android.jira.core.gira.type.JiraProject
import com.atlassian.android.jira.core.gira.type.JiraProjectConnection
import com.atlassian.android.jira.core.gira.type.JiraProjectType

public object GetRecentBasicProjectsQuerySelections {
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "large",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * projectId, name and key are non-null while avatar and projectType may be null; projectType has
   * no sub-selection, so it is read as a leaf value.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "projectId",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "avatar",
      type = JiraAvatar.type
    )
    .selections(__avatar)
    .build(),
    CompiledField.Builder(
      name = "projectType",
      type = JiraProjectType.type
    )
    .build()
  )

  /**
   * Only nodes is selected, with no page info or count, so the result is just the single page of
   * projects the server returns; the list and its entries may be null.
   */
  private val __jiraProjects: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = JiraProject.type
    .list()
    )
    .selections(__nodes)
    .build()
  )

  /**
   * recent is a literal true rather than a variable, so this query always asks for recent projects
   * and takes no variables at all.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jiraProjects",
      type = JiraProjectConnection.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "recent",
        value = true
      ).build()
    ))
    .selections(__jiraProjects)
    .build()
  )
}
