/*
 * Describes, as Apollo compiled selections, an activityStream query for a gadget module,
 * identified by the moduleId and moduleType variables and adjusted by a params variable. The
 * result is a list of entries, each with a title, an entry date held as a string, a required
 * author, and an optional target and icon. Child selection lists come before the parents that pass
 * them to selections(), since the object's properties initialize in order.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.ActivityStreamConnection
import com.atlassian.android.jira.core.gira.type.ActivityStreamEntry
import com.atlassian.android.jira.core.gira.type.ActivityStreamEntryIcon
import com.atlassian.android.jira.core.gira.type.ActivityStreamEntryTarget
import com.atlassian.android.jira.core.gira.type.GadgetUserProfile
import com.atlassian.android.jira.core.gira.type.GraphQLString

object GetActivityStreamGadgetQuerySelections {
  /**
   * displayName is required while avatarUrl may be null, so an author can come back without an
   * avatar.
   */
  private val __author: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "avatarUrl",
          type = GraphQLString.type
      ).build()
  )

  /**
   * link is the only non-null field of a target; objectType and objectKey may be absent.
   */
  private val __target: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "link",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "objectType",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "objectKey",
          type = GraphQLString.type
      ).build()
  )

  /**
   * url is required and altText is optional, so an icon can arrive without alternative text.
   */
  private val __icon: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "altText",
          type = GraphQLString.type
      ).build()
  )

  /**
   * entryDate is a GraphQLString rather than a date scalar, so the value arrives as raw text;
   * author is non-null, while target and icon may be null.
   */
  private val __entries: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "entryDate",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "author",
          type = GadgetUserProfile.type.notNull()
      ).selections(__author).build(),
      CompiledField.Builder(
          name = "target",
          type = ActivityStreamEntryTarget.type
      ).selections(__target).build(),
      CompiledField.Builder(
          name = "icon",
          type = ActivityStreamEntryIcon.type
      ).selections(__icon).build()
  )

  /**
   * entries is a nullable list of non-null ActivityStreamEntry items.
   */
  private val __activityStream: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "entries",
          type = ActivityStreamEntry.type.notNull().list()
      ).selections(__entries).build()
  )

  /**
   * All three arguments are bound to operation variables of the same names, and none of them is a
   * literal.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "activityStream",
          type = ActivityStreamConnection.type
      ).arguments(listOf(
          CompiledArgument.Builder(
              name = "moduleId",
              value = CompiledVariable("moduleId")
          ).build(),
          CompiledArgument.Builder(
              name = "moduleType",
              value = CompiledVariable("moduleType")
          ).build(),
          CompiledArgument.Builder(
              name = "params",
              value = CompiledVariable("params")
          ).build()
      )).selections(__activityStream).build()
  )
}
