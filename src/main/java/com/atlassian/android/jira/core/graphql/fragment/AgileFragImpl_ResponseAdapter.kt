/*
 * Converts JSON for the AgileFrag GraphQL fragment to and from its Kotlin model, using Apollo's
 * Adapter interface. The outer AgileFrag adapter reads or writes six nullable fields, passing each
 * nested object to one of the sibling adapters here through obj(true).nullable(), with list()
 * added for the two array fields. Each nested adapter first reads __typename and its own listed
 * fields. It then rewinds the reader to the start of that same object and hands it to one or more
 * fragment adapters defined elsewhere, which pick out their own fields. On writing, each nested
 * adapter emits its own fields and then lets those fragment adapters add their fields into the
 * same JSON object.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNNECESSARY_NOT_NULL_ASSERTION",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UnusedImport",
  "ConvertToStringTemplate",
  "MISPLACED_TYPE_PARAMETER_CONSTRAINTS",
  "IncorrectPortalDeprecation",
  "DEPRECATION"
)

package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Namespace for the adapters; the nested objects are stateless singletons, so one instance serves
 * every parse and write.
 */
public object AgileFragImpl_ResponseAdapter {
  public object AgileFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.AgileFrag> {
    /**
     * The position of each name is the index that selectName returns, so the order here must match
     * the numbered branches in fromJson: index 3 means "flagged", for example.
     */
    public val RESPONSE_NAMES: List<String> = listOf("closedSprints", "epicIssues", "epic",
        "flagged", "sprint", "epicLabel")

    /**
     * Fields absent from the JSON keep their initial null, because every AgileFrag property here
     * is nullable; parsing an empty object yields an AgileFrag whose six fields are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.AgileFrag {
      var closedSprints: List<com.atlassian.android.jira.core.graphql.fragment.AgileFrag.ClosedSprint?>? = null
      var epicIssues: List<com.atlassian.android.jira.core.graphql.fragment.AgileFrag.EpicIssue?>? = null
      var epic: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Epic? = null
      var flagged: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Flagged? = null
      var sprint: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Sprint? = null
      var epicLabel: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.EpicLabel? = null
      // Reads names until selectName returns an index outside 0..5, which ends the loop. Fields
      // may arrive in any order, and a name seen twice simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain is read from the inside out. obj(true) parses one buffered
          // ClosedSprint object, the first nullable() allows null elements, list() handles the
          // array, and the outer nullable() allows the whole field to be null. So null gives null,
          // and [null, {...}] gives a two-element list whose first entry is null.
          0 -> closedSprints = ClosedSprint.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> epicIssues = EpicIssue.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> epic = Epic.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> flagged = Flagged.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> sprint = Sprint.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> epicLabel = EpicLabel.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only after the loop ends, so the result reflects the last value read for each name.
      return com.atlassian.android.jira.core.graphql.fragment.AgileFrag(
        closedSprints = closedSprints,
        epicIssues = epicIssues,
        epic = epic,
        flagged = flagged,
        sprint = sprint,
        epicLabel = epicLabel
      )
    }

    /**
     * Writes all six names in a fixed order, whatever order they were read in. A null property is
     * still written with its name, as a JSON null, through the nullable() wrappers.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag,
    ) {
      writer.name("closedSprints")
      ClosedSprint.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.closedSprints)
      writer.name("epicIssues")
      EpicIssue.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.epicIssues)
      writer.name("epic")
      Epic.obj(true).nullable().toJson(writer, customScalarAdapters, value.epic)
      writer.name("flagged")
      Flagged.obj(true).nullable().toJson(writer, customScalarAdapters, value.flagged)
      writer.name("sprint")
      Sprint.obj(true).nullable().toJson(writer, customScalarAdapters, value.sprint)
      writer.name("epicLabel")
      EpicLabel.obj(true).nullable().toJson(writer, customScalarAdapters, value.epicLabel)
    }
  }

  /**
   * Adapter for each element of closedSprints; apart from __typename, its content comes entirely
   * from the SprintFrag fragment adapter.
   */
  public object ClosedSprint : Adapter<com.atlassian.android.jira.core.graphql.fragment.AgileFrag.ClosedSprint> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.AgileFrag.ClosedSprint {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object, which the loop above has already
      // consumed, so SprintFrag can read its own fields from the beginning. The parent's obj(true)
      // buffers this object, which is what makes the rewind possible.
      reader.rewind()
      val sprintFrag = SprintFragImpl_ResponseAdapter.SprintFrag.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException when the object has no __typename, so that field is
      // required here even though the local variable is nullable.
      return com.atlassian.android.jira.core.graphql.fragment.AgileFrag.ClosedSprint(
        __typename = __typename!!,
        sprintFrag = sprintFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.ClosedSprint,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No writer.name call precedes this, because the fragment's fields go directly into the
      // object already opened for this element rather than into a nested object.
      SprintFragImpl_ResponseAdapter.SprintFrag.toJson(writer, customScalarAdapters, value.sprintFrag)
    }
  }

  /**
   * Adapter for the epic field. It reads key and value itself, then runs two fragment adapters
   * over the same object.
   */
  public object Epic : Adapter<com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Epic> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Epic {
      var __typename: String? = null
      var key: String? = null
      var `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Value? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Value.obj(true) buffers the nested value object, so the Value adapter can later rewind
          // within it to run EpicFrag.
          2 -> value = Value.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first rewind undoes the loop above. The second rewind, before EditMetaFrag, is needed
      // as well, because ExpFieldSchemaFrag leaves the reader at the end of the object. Without
      // it, EditMetaFrag would find nothing left to read.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      // The fragment results are stored alongside the fields read directly; key and value stay
      // null when absent, but __typename must be present.
      return com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Epic(
        __typename = __typename!!,
        key = key,
        `value` = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the three direct fields, then both fragments, in the same order fromJson reads them.
     * The fragment fields are merged into this object rather than nested under a name.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Epic,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      Value.obj(true).nullable().toJson(writer, customScalarAdapters, value.`value`)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Adapter for each element of epicIssues. It follows the same read-then-rewind pattern as
   * ClosedSprint, but delegates to IssueRefFrag instead.
   */
  public object EpicIssue : Adapter<com.atlassian.android.jira.core.graphql.fragment.AgileFrag.EpicIssue> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.AgileFrag.EpicIssue {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so IssueRefFrag sees the whole object, including __typename, which the loop has
      // already read.
      reader.rewind()
      val issueRefFrag = IssueRefFragImpl_ResponseAdapter.IssueRefFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.AgileFrag.EpicIssue(
        __typename = __typename!!,
        issueRefFrag = issueRefFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.EpicIssue,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      IssueRefFragImpl_ResponseAdapter.IssueRefFrag.toJson(writer, customScalarAdapters, value.issueRefFrag)
    }
  }

  /**
   * Same shape as Epic, except that value is a plain nullable string rather than a nested object,
   * so no inner adapter or extra buffering is involved.
   */
  public object EpicLabel : Adapter<com.atlassian.android.jira.core.graphql.fragment.AgileFrag.EpicLabel> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.AgileFrag.EpicLabel {
      var __typename: String? = null
      var key: String? = null
      var `value`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter returns null for a JSON null, whereas StringAdapter, used for
          // __typename, expects a string.
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Two rewinds are needed here too, one before each fragment, since each fragment read runs
      // to the end of this object.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.AgileFrag.EpicLabel(
        __typename = __typename!!,
        key = key,
        `value` = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Output order is __typename, key, value, then the fields of both fragments written into the
     * same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.EpicLabel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`value`)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Adapter for the flagged field. Unlike Epic, Sprint and EpicLabel, it has no value entry, so
   * only __typename and key are read directly.
   */
  public object Flagged : Adapter<com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Flagged> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Flagged {
      var __typename: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to let ExpFieldSchemaFrag and then, after a second rewind, EditMetaFrag each read
      // the full object.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Flagged(
        __typename = __typename!!,
        key = key,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes no "value" name, matching the two names listed for this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Flagged,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Adapter for the sprint field. Its nested value uses Value1, which carries SprintFrag, rather
   * than Value, which carries EpicFrag.
   */
  public object Sprint : Adapter<com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Sprint> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Sprint {
      var __typename: String? = null
      var key: String? = null
      var `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Value1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered through obj(true) so that Value1 can rewind inside the nested value object
          // before running SprintFrag.
          2 -> value = Value1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same two-rewind sequence as Epic: one rewind undoes the loop, and one undoes the
      // ExpFieldSchemaFrag read before EditMetaFrag runs.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Sprint(
        __typename = __typename!!,
        key = key,
        `value` = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * The nested value is written through the same obj(true).nullable() chain used for reading, so
     * a null value becomes a JSON null under the "value" name.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Sprint,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      Value1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.`value`)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Adapter for the nested value object of Epic; everything beyond __typename comes from EpicFrag.
   */
  public object Value : Adapter<com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Value> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Value {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so EpicFrag can read from the start of this object, which the enclosing Epic
      // adapter buffered with obj(true).
      reader.rewind()
      val epicFrag = EpicFragImpl_ResponseAdapter.EpicFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Value(
        __typename = __typename!!,
        epicFrag = epicFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Value,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EpicFragImpl_ResponseAdapter.EpicFrag.toJson(writer, customScalarAdapters, value.epicFrag)
    }
  }

  /**
   * Adapter for the nested value object of Sprint; structurally identical to Value, but it
   * delegates to SprintFrag.
   */
  public object Value1 : Adapter<com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Value1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Value1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so SprintFrag sees the full object; the loop above has already consumed it while
      // reading __typename.
      reader.rewind()
      val sprintFrag = SprintFragImpl_ResponseAdapter.SprintFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Value1(
        __typename = __typename!!,
        sprintFrag = sprintFrag
      )
    }

    /**
     * Writes __typename and then lets SprintFrag add its fields into the same object, mirroring
     * the read order in fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.AgileFrag.Value1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SprintFragImpl_ResponseAdapter.SprintFrag.toJson(writer, customScalarAdapters, value.sprintFrag)
    }
  }
}
