/*
 * Declares the selection tree for a query that looks up Compass components by the list passed as
 * the ids variable and reads each component's name and typeId.
 */
package com.atlassian.android.jira.agql.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.agql.graphql.type.CompassCatalogQueryApi
import com.atlassian.android.jira.agql.graphql.type.CompassComponent
import com.atlassian.android.jira.agql.graphql.type.GraphQLID
import com.atlassian.android.jira.agql.graphql.type.GraphQLString

public object GetComponentDetailsIdsQuerySelections {
  private val __components: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "typeId",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * components is notNull().list(): the list may be null but none of its entries may be; name and
   * typeId are non-null on each entry.
   */
  private val __compass: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "components",
      type = CompassComponent.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "ids", 
        value = CompiledVariable("ids")
      ).build()
    ))
    .selections(__components)
    .build()
  )

  /**
   * compass is nullable at the root, so the whole result may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "compass",
      type = CompassCatalogQueryApi.type
    ).selections(__compass)
    .build()
  )
}
