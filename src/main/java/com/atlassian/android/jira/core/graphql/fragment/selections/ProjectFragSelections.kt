/*
 * Describes the fields a project fragment selects, as Apollo compiled selections. The root list
 * holds five string fields plus two object fields, avatarUrls and projectCategory. The sub-fields
 * of those two come from the two private lists declared above it. Kotlin runs an object's property
 * initialisers from top to bottom, so those lists must stay above __root or __root would see them
 * before they are set.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.MapOfStringToString
import com.atlassian.android.jira.core.graphql.type.ProjectCategoryJsonBean

internal object ProjectFragSelections {
  /**
   * Each avatarUrls entry is a key/value pair, and both halves are selected as nullable strings.
   */
  private val __avatarUrls = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).
      build()
  )

  /**
   * Only the category's id is selected, so no other category field is part of this fragment.
   */
  private val __projectCategory = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build()
  )

  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "projectTypeKey",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "avatarUrls",
          type = MapOfStringToString.type.list()
      ).
      selections(__avatarUrls).
      build(),
      CompiledField.Builder(
          name = "projectCategory",
          type = ProjectCategoryJsonBean.type
      ).
      selections(__projectCategory).
      build()
  )
}
