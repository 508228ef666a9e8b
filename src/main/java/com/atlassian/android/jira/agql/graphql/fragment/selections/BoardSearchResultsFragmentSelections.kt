/*
 * Describes the fields requested for a board search result. __root selects __typename and the
 * fields common to every result, then adds board-only fields through an inline fragment on
 * SearchResultJiraBoard. That fragment's container field branches again on its own __typename into
 * project or user fragments. Nested lists are declared innermost first, because object properties
 * initialize in the order they are written and each list must exist before the list that uses it.
 */
package com.atlassian.android.jira.agql.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.atlassian.android.jira.core.graphql.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.agql.graphql.type.GraphQLBoolean
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString
import com.atlassian.android.jira.agql.graphql.type.SearchBoardProductType
import com.atlassian.android.jira.agql.graphql.type.SearchProjectType
import com.atlassian.android.jira.agql.graphql.type.SearchResultJiraBoardContainer
import com.atlassian.android.jira.agql.graphql.type.SearchResultType
import com.atlassian.android.jira.agql.graphql.type.URL

object BoardSearchResultsFragmentSelections {
  /**
   * Applies only when the container is a SearchResultJiraBoardProjectContainer, and every field is
   * wrapped in _notNull.
   */
  private val __onSearchResultJiraBoardProjectContainer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "projectId",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "projectKey",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "projectName",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "projectTypeKey",
      type = CompiledGraphQL._notNull(SearchProjectType.type)
    ).build()
  )

  /**
   * Applies only when the container is a SearchResultJiraBoardUserContainer, and it shares no
   * field names with the project branch.
   */
  private val __onSearchResultJiraBoardUserContainer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userId",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "userName",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "userAccountId",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build()
  )

  /**
   * __typename is selected alongside the two fragments so the container's concrete type is known.
   * Only the fragment whose possibleTypes includes that name applies. For example, a container
   * with __typename SearchResultJiraBoardUserContainer yields userId, userName and userAccountId,
   * and none of the project fields.
   */
  private val __container: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchResultJiraBoardProjectContainer",
      possibleTypes = listOf("SearchResultJiraBoardProjectContainer")
    ).selections(__onSearchResultJiraBoardProjectContainer)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SearchResultJiraBoardUserContainer",
      possibleTypes = listOf("SearchResultJiraBoardUserContainer")
    ).selections(__onSearchResultJiraBoardUserContainer)
    .build()
  )

  /**
   * These fields appear only on a SearchResultJiraBoard. boardId and container are the only ones
   * here not wrapped in _notNull.
   */
  private val __onSearchResultJiraBoard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "boardId",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "favourite",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = CompiledGraphQL._notNull(SearchBoardProductType.type)
    ).build(),
    CompiledField.Builder(
      name = "isSimpleBoard",
      type = CompiledGraphQL._notNull(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "container",
      type = SearchResultJiraBoardContainer.type
    ).selections(__container)
    .build()
  )

  /**
   * Every result selects __typename through description. The board fragment contributes fields
   * only when __typename is SearchResultJiraBoard.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "iconUrl",
      type = URL.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CompiledGraphQL._notNull(SearchResultType.type)
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = CompiledGraphQL._notNull(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchResultJiraBoard",
      possibleTypes = listOf("SearchResultJiraBoard")
    ).selections(__onSearchResultJiraBoard)
    .build()
  )
}
