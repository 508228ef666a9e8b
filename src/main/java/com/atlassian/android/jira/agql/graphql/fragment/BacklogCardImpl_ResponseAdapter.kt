/*
 * Converts the JSON for a backlog card, and its nested type, status, assignee, estimate and
 * priority objects, into BacklogCard model instances and back, using the Apollo Kotlin
 * JsonReader/JsonWriter adapter interface. The BacklogCard adapter reads top-level fields by index
 * through selectName. It hands each nested object to the matching adapter wrapped with obj() and
 * nullable(), and Estimate does the same for OriginalEstimate. The adapters keep no state beyond
 * their constant name lists, so the single instance of each Kotlin object serves every call. Each
 * fromJson expects the reader to already be inside the object, and each toJson expects the writer
 * to have an object open; obj() supplies those braces for the nested objects.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "UNUSED_VARIABLE", "IMPLICIT_NOTHING_TYPE_ARGUMENT_IN_RETURN_POSITION", "USELESS_CAST",
    "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName")

package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Groups the adapters. Nested adapters are referred to by qualified name, such as
 * BacklogCardImpl_ResponseAdapter.Type, so they are not confused with the model types of the same
 * name.
 */
object BacklogCardImpl_ResponseAdapter {
  object Type : Adapter<com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Type> {
    /**
     * The position of each name is the index selectName returns, so it must match the when
     * branches below: "iconUrl" is at 2 and lands in branch 2. Reordering this list without
     * renumbering the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "iconUrl", "hierarchyLevelType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Type {
      // Every field starts as null, so a field absent from the JSON stays null in the result, and
      // a repeated field overwrites the earlier value.
      var id: String? = null
      var name: String? = null
      var iconUrl: String? = null
      var hierarchyLevelType: String? = null
      // Reads one field per pass; the loop ends on any selectName result other than 0 to 3.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // Accepts JSON null as well as a string, so hierarchyLevelType may be null like the
          // three fields above.
          3 -> hierarchyLevelType = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      // No field is required, so an empty object {} yields a Type with all four properties null.
      return com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Type(
        id = id,
        name = name,
        iconUrl = iconUrl,
        hierarchyLevelType = hierarchyLevelType
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order and writes null ones as JSON null, so reading
     * the output back through fromJson gives the same values; the surrounding braces come from the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Type
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("hierarchyLevelType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.hierarchyLevelType)
    }
  }

  /**
   * Follows the same read and write pattern as Type, for a status whose id, name and category are
   * all nullable.
   */
  object Status : Adapter<com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Status> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Status {
      var id: String? = null
      var name: String? = null
      var category: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Example: {"name":"Done"} leaves id and category null and gives Status(id = null, name =
      // "Done", category = null).
      return com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Status(
        id = id,
        name = name,
        category = category
      )
    }

    /**
     * Null properties are written out as JSON null, not skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Status
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Unlike the other nested adapters, this one treats all three assignee fields as required: they
   * are read with the non-nullable StringAdapter and checked with !! when the result is built.
   */
  object Assignee : Adapter<com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Assignee> {
    val RESPONSE_NAMES: List<String> = listOf("accountId", "displayName", "avatarUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Assignee {
      var accountId: String? = null
      var displayName: String? = null
      var avatarUrl: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper is not used here, so JSON null is not turned into a Kotlin null
          // for these fields.
          0 -> accountId = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> avatarUrl = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // If any of the three names never appeared, its variable is still null and the !! throws
      // NullPointerException, which fails the whole card parse. An assignee that is JSON null as a
      // whole is handled one level up, by nullable() in the BacklogCard adapter.
      return com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Assignee(
        accountId = accountId!!,
        displayName = displayName!!,
        avatarUrl = avatarUrl!!
      )
    }

    /**
     * StringAdapter.toJson takes a non-null String, so each of the three values is written as a
     * string, never as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Assignee
    ) {
      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("avatarUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }

  /**
   * Wraps the single nullable number found under "value".
   */
  object OriginalEstimate :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.OriginalEstimate> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.OriginalEstimate {
      // In toJson below, the parameter named `value` is the OriginalEstimate itself, so
      // value.value is its number.
      var value: Double? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // {"value": 2.5} gives OriginalEstimate(value = 2.5); both {} and {"value": null} give value
      // = null.
      return com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.OriginalEstimate(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.OriginalEstimate
    ) {
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Holds story points and, one level deeper, the original estimate object.
   */
  object Estimate : Adapter<com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Estimate> {
    val RESPONSE_NAMES: List<String> = listOf("storyPoints", "originalEstimate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Estimate {
      var storyPoints: Double? = null
      var originalEstimate: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.OriginalEstimate? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> storyPoints = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

          // The nested object is read through OriginalEstimate wrapped by obj(), which consumes
          // its braces, and by nullable(), which turns JSON null into a null property instead of
          // calling the adapter. Example: {"storyPoints": 3.0, "originalEstimate": {"value": 2.5}}
          // becomes Estimate(storyPoints = 3.0, originalEstimate = OriginalEstimate(2.5)).
          1 -> originalEstimate =
              BacklogCardImpl_ResponseAdapter.OriginalEstimate.obj().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Estimate(
        storyPoints = storyPoints,
        originalEstimate = originalEstimate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Estimate
    ) {
      writer.name("storyPoints")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.storyPoints)
      writer.name("originalEstimate")
      // Mirrors the read: a null originalEstimate is written as JSON null, and any other value as
      // a nested object with its own braces.
      BacklogCardImpl_ResponseAdapter.OriginalEstimate.obj().nullable().toJson(writer,
          customScalarAdapters, value.originalEstimate)
    }
  }

  /**
   * Handles the name and icon URL of a priority, both nullable, in the same way as Type.
   */
  object Priority : Adapter<com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Priority> {
    val RESPONSE_NAMES: List<String> = listOf("name", "iconUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Priority {
      var name: String? = null
      var iconUrl: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Priority(
        name = name,
        iconUrl = iconUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Priority
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    }
  }

  /**
   * Top-level adapter: reads the card's scalar fields directly and passes each nested object to
   * the adapters above, using the same index-driven loop.
   */
  object BacklogCard : Adapter<com.atlassian.android.jira.agql.graphql.fragment.BacklogCard> {
    /**
     * Holds eleven names, indexed 0 to 10; the when branches below use exactly these indexes, for
     * example "assignee" is 6 and "priority" is 10.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "summary", "labels", "type", "status",
        "assignee", "flagged", "parentId", "estimate", "priority")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.BacklogCard {
      // All eleven locals start null and are passed to the constructor unchecked, so a card
      // missing any field still builds, with that property null.
      var id: String? = null
      var key: String? = null
      var summary: String? = null
      var labels: List<String?>? = null
      var type: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Type? = null
      var status: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Status? = null
      var assignee: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Assignee? = null
      var flagged: Boolean? = null
      var parentId: String? = null
      var estimate: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Estimate? = null
      var priority: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard.Priority? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // labels is a nullable list of nullable strings: JSON null gives a null list, while
          // ["a", null] gives a two-element list whose second entry is null.
          3 -> labels = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)

          4 -> type = BacklogCardImpl_ResponseAdapter.Type.obj().nullable().fromJson(reader,
              customScalarAdapters)

          5 -> status = BacklogCardImpl_ResponseAdapter.Status.obj().nullable().fromJson(reader,
              customScalarAdapters)

          // A null assignee is accepted here, but an assignee object that lacks any of its three
          // fields fails inside the Assignee adapter and aborts the whole card.
          6 -> assignee = BacklogCardImpl_ResponseAdapter.Assignee.obj().nullable().fromJson(reader,
              customScalarAdapters)

          // Read through the nullable adapter, so flagged takes one of three states: true, false,
          // or null when absent or JSON null.
          7 -> flagged = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          8 -> parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          9 -> estimate = BacklogCardImpl_ResponseAdapter.Estimate.obj().nullable().fromJson(reader,
              customScalarAdapters)

          10 -> priority = BacklogCardImpl_ResponseAdapter.Priority.obj().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.BacklogCard(
        id = id,
        key = key,
        summary = summary,
        labels = labels,
        type = type,
        status = status,
        assignee = assignee,
        flagged = flagged,
        parentId = parentId,
        estimate = estimate,
        priority = priority
      )
    }

    /**
     * Writes all eleven fields in RESPONSE_NAMES order, null ones included, and writes nested
     * objects through the same obj().nullable() wrappers used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.BacklogCard
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("labels")
      // Writes a JSON array, or JSON null when labels is null; null entries inside the list become
      // JSON null elements.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.labels)
      writer.name("type")
      BacklogCardImpl_ResponseAdapter.Type.obj().nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("status")
      BacklogCardImpl_ResponseAdapter.Status.obj().nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("assignee")
      BacklogCardImpl_ResponseAdapter.Assignee.obj().nullable().toJson(writer, customScalarAdapters,
          value.assignee)
      writer.name("flagged")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flagged)
      writer.name("parentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("estimate")
      // Estimate writes its own nested originalEstimate, so this produces two levels of nested
      // objects.
      BacklogCardImpl_ResponseAdapter.Estimate.obj().nullable().toJson(writer, customScalarAdapters,
          value.estimate)
      writer.name("priority")
      BacklogCardImpl_ResponseAdapter.Priority.obj().nullable().toJson(writer, customScalarAdapters,
          value.priority)
    }
  }
}
