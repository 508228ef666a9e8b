/*
 * Selections for a status field fragment: six scalar status fields plus a nested statusCategory
 * object whose fields are listed in the private __statusCategory. The nested list is declared
 * first because __root's initializer reads it, and object properties initialize in declaration
 * order.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long
import com.atlassian.android.jira.core.graphql.type.StatusCategoryJsonBean

internal object StatusFieldFragSelections {
  /**
   * Fields read from statusCategory. Its id is typed with the imported Long type, unlike the
   * status's own id in __root, which is a string.
   */
  private val __statusCategory = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "id",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "colorName",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build()
  )

  /**
   * Public selection nested wherever this fragment is spread. statusCategory is nullable, so a
   * status without a category yields null there rather than an object.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "self",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "statusColor",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "iconUrl",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
          name = "statusCategory",
          type = StatusCategoryJsonBean.type
      ).
      selections(__statusCategory).
      build()
  )
}
