/*
 * Describes the selections for a project's active background plus the media settings needed to
 * load it, all under the jira field. The background result may be one of several background types
 * or a QueryError, so the selection asks for __typename and uses inline fragments to pick fields
 * per type, with a media background nesting one level deeper into customBackground. The private
 * lists are initialised in declaration order, and each is declared above the list that uses it.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLInt
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraActiveBackgroundDetailsResult
import com.atlassian.android.jira.core.gira.type.JiraCustomBackground
import com.atlassian.android.jira.core.gira.type.JiraQuery
import com.atlassian.android.jira.core.gira.type.QueryErrorExtension

public object GetProjectBackgroundQuerySelections {
  /**
   * Applies to every type listed under the JiraBackground fragment, so entityId is the only field
   * read for a JiraAttachmentBackground.
   */
  private val __onJiraBackground: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entityId",
      type = GraphQLID.type
    )
    .build()
  )

  private val __onJiraColorBackground: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "colorValue",
      type = GraphQLString.type
    )
    .build()
  )

  private val __onJiraGradientBackground: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gradientValue",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * mediaReadToken is requested with a fixed durationInSeconds of 900; no query variable controls
   * this, so changing the token lifetime means editing the literal. Every field here, the id
   * included, may be null.
   */
  private val __customBackground: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "mediaApiFileId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "mediaReadToken",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "durationInSeconds",
        value = 900
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "sourceType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "sourceIdentifier",
      type = GraphQLString.type
    )
    .build()
  )

  private val __onJiraMediaBackground: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customBackground",
      type = JiraCustomBackground.type
    )
    .selections(__customBackground)
    .build()
  )

  private val __extensions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "statusCode",
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * Read only when the result is a QueryError, so a failed background lookup can arrive inside the
   * data as this type; extensions is a nullable list of non-null entries, each with a nullable
   * errorType and statusCode.
   */
  private val __onQueryError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "extensions",
      type = QueryErrorExtension.type.notNull().list()
    )
    .selections(__extensions)
    .build()
  )

  /**
   * The fragments overlap: a JiraColorBackground matches both the JiraBackground fragment and its
   * own, so it gets entityId plus colorValue; a JiraMediaBackground gets entityId plus
   * customBackground; a JiraAttachmentBackground gets only entityId; a QueryError gets identifier,
   * message and extensions but no entityId, since it is not among the JiraBackground possible
   * types.
   */
  private val __activeBackgroundByProject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition =       "JiraBackground",
      possibleTypes = listOf("JiraAttachmentBackground", "JiraColorBackground", "JiraGradientBackground",
          "JiraMediaBackground")
    )
    .selections(__onJiraBackground)
    .build(),
    CompiledFragment.Builder(
      typeCondition =       "JiraColorBackground",
      possibleTypes = listOf("JiraColorBackground")
    )
    .selections(__onJiraColorBackground)
    .build(),
    CompiledFragment.Builder(
      typeCondition =       "JiraGradientBackground",
      possibleTypes = listOf("JiraGradientBackground")
    )
    .selections(__onJiraGradientBackground)
    .build(),
    CompiledFragment.Builder(
      typeCondition =       "JiraMediaBackground",
      possibleTypes = listOf("JiraMediaBackground")
    )
    .selections(__onJiraMediaBackground)
    .build(),
    CompiledFragment.Builder(
      typeCondition =       "QueryError",
      possibleTypes = listOf("QueryError")
    )
    .selections(__onQueryError)
    .build()
  )

  /**
   * Both media fields are aliased to their own names, so their response keys stay unchanged, and
   * both take the cloudID variable as cloudId; the projectID variable is passed as projectIdOrKey.
   */
  private val __jira: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mediaClientId",
      type = GraphQLString.type
    )
    .alias("mediaClientId")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "cloudId",
        value = CompiledVariable("cloudID")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "mediaExternalEndpointUrl",
      type = GraphQLString.type
    )
    .alias("mediaExternalEndpointUrl")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "cloudId",
        value = CompiledVariable("cloudID")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "activeBackgroundByProject",
      type = JiraActiveBackgroundDetailsResult.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "projectIdOrKey",
        value = CompiledVariable("projectID")
      ).build()
    ))
    .selections(__activeBackgroundByProject)
    .build()
  )

  /**
   * Everything sits under a nullable jira field, so a null jira leaves the media settings and the
   * background missing together.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jira",
      type = JiraQuery.type
    )
    .selections(__jira)
    .build()
  )
}
