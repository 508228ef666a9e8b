/*
 * Describes, as Apollo compiled selections, the shape of a paged query for the business form
 * configurations of one project. The public __root holds the top-level field with its arguments
 * and links down through the private lists: from the connection to its page info and nodes, and
 * from each node to its issue type and update author. Kotlin initialises these object properties
 * top to bottom, so each child list is declared above the list that references it; moving a parent
 * above a child would leave it holding null.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.DateTime
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraBusinessFormConfiguration
import com.atlassian.android.jira.core.gira.type.JiraBusinessFormConfigurationConnection
import com.atlassian.android.jira.core.gira.type.JiraIssueType
import com.atlassian.android.jira.core.gira.type.PageInfo
import com.atlassian.android.jira.core.gira.type.User

public object GetFormsListQuerySelections {
  /**
   * Only forward-paging data is selected here, hasNextPage and endCursor, even though the root
   * field also accepts the before and last arguments.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    )
    .build()
  )

  private val __issueType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "issueTypeId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "avatarId",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Both fields are non-null inside a nullable updateAuthor, so a missing author shows up as a
   * null object, not as an object with null fields.
   */
  private val __updateAuthor: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "accountId",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * Read from a node only when its __typename is JiraBusinessFormConfiguration. The fields id,
   * formId, title, enabled and updated are non-null; the rest may be null, and errors is a
   * nullable list of nullable strings.
   */
  private val __onJiraBusinessFormConfiguration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "formId",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "bannerColor",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "enabled",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "updated",
      type = DateTime.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "accessLevel",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "issueType",
      type = JiraIssueType.type
    )
    .selections(__issueType)
    .build(),
    CompiledField.Builder(
      name = "updateAuthor",
      type = User.type
    )
    .selections(__updateAuthor)
    .build(),
    CompiledField.Builder(
      name = "errors",
      type = GraphQLString.type.list()
    )
    .build()
  )

  /**
   * Each node carries __typename so the inline fragment can be matched; a node of any other type
   * keeps only __typename. Because nodes is a nullable list of nullable items, single entries may
   * be null too.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition =       "JiraBusinessFormConfiguration",
      possibleTypes = listOf("JiraBusinessFormConfiguration")
    )
    .selections(__onJiraBusinessFormConfiguration)
    .build()
  )

  /**
   * totalCount is a nullable Int, so an absent count arrives as null rather than zero.
   */
  private val __jiraBusinessFormsByProjectId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type
    )
    .selections(__pageInfo)
    .build(),
    CompiledField.Builder(
      name = "nodes",
      type = JiraBusinessFormConfiguration.type
    .list()
    )
    .selections(__nodes)
    .build()
  )

  /**
   * The alias makes the response key list instead of jiraBusinessFormsByProjectId. The query
   * variable projectID feeds the argument projectId, so the casing differs between the two names.
   * For example, with first set to 20, a reply whose pageInfo has hasNextPage true gives an
   * endCursor that can be passed back as after to fetch the next page.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jiraBusinessFormsByProjectId",
      type = JiraBusinessFormConfigurationConnection.type
    )
    .alias("list")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("after")
      ).build(),
      CompiledArgument.Builder(
        name = "before",
        value = CompiledVariable("before")
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("first")
      ).build(),
      CompiledArgument.Builder(
        name = "last",
        value = CompiledVariable("last")
      ).build(),
      CompiledArgument.Builder(
        name = "projectId",
        value = CompiledVariable("projectID")
      ).build()
    ))
    .selections(__jiraBusinessFormsByProjectId)
    .build()
  )
}
