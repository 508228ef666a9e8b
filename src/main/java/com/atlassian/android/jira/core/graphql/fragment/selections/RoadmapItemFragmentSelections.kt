/*
 * Describes a roadmap item fragment as three nested levels of Apollo compiled selections. The root
 * holds parentId and status, status selects its statusCategory, and statusCategory selects only
 * key. The inner lists are declared first so that each is set before the outer list that refers to
 * it.
 */
package com.atlassian.android.jira.core.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.graphql.type.GraphQLString
import com.atlassian.android.jira.core.graphql.type.Long
import com.atlassian.android.jira.core.graphql.type.Status
import com.atlassian.android.jira.core.graphql.type.StatusCategory

internal object RoadmapItemFragmentSelections {
  /**
   * key is notNull(), so whenever a status category is present, its key must be present too.
   */
  private val __statusCategory = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "key",
          type = GraphQLString.type.notNull()
      ).
      build()
  )

  private val __status = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "statusCategory",
          type = StatusCategory.type.notNull()
      ).
      selections(__statusCategory).
      build()
  )

  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
          name = "parentId",
          type = Long.type
      ).
      build(),
      CompiledField.Builder(
          name = "status",
          type = Status.type
      ).
      selections(__status).
      build()
  )
}
