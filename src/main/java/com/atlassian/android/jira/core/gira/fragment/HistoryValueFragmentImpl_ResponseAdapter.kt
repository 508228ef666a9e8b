/*
 * Converts the JSON of a polymorphic history-value object to and from the HistoryValueFragment
 * model and its six type-specific variants, using Apollo's streaming JsonReader and JsonWriter.
 * The top adapter reads __typename first. For each variant whose type name matches, it rewinds the
 * reader and passes the same object to that variant's adapter, so one JSON object can be read more
 * than once. Variant adapters read their own fields by index into their RESPONSE_NAMES and hand
 * nested objects to the Worklog and Responder adapters. Writing runs the other way: __typename
 * first, then the fields of every non-null variant, all in one JSON object.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "unused")
/**
 * Holds only adapter singletons whose sole property is a constant RESPONSE_NAMES list. Each nested
 * object shares its name with a model class, which is why every model type is spelled fully
 * qualified: a bare name would resolve to the adapter object instead.
 */
public object HistoryValueFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the parent fragment; it owns the choice of which variants to fill, while the
   * variant adapters only know their own fields.
   */
  public object HistoryValueFragment :
      Adapter<com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment> {
    /**
     * Only __typename is read directly here; every variant field is left for the variant adapters
     * to read after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment {
      // Stays null until the typename key is read; if it never appears, the check below rejects
      // the object.
      var __typename: String? = null

      var onWorkLogFieldValue:
          com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnWorkLogFieldValue? =
          null

      var onPriorityFieldValue:
          com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnPriorityFieldValue? =
          null

      var onStatusFieldValue:
          com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnStatusFieldValue? =
          null

      var onAssigneeFieldValue:
          com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnAssigneeFieldValue? =
          null

      var onGenericFieldValue:
          com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnGenericFieldValue? =
          null

      var onRespondersFieldValue:
          com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnRespondersFieldValue? =
          null
      // selectName returns the index of the next name in RESPONSE_NAMES; any other result ends the
      // loop, so this pass only collects __typename and does not build any variant.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Variant selection depends on the type name, so a missing __typename fails at once with an
      // IllegalStateException carrying this message instead of returning an object with every
      // variant null.
      check(__typename != null) {
        "__typename was not found"
      }
      // possibleTypes names a single type, and evaluate is true only when __typename is in that
      // set, given the adapter context's variables; null is passed for the deferred-fragment
      // argument. Example: __typename "StatusFieldValue" passes only the third check, so
      // onStatusFieldValue is set and the other five stay null.
      if (possibleTypes("WorkLogFieldValue").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
        // The typename loop has already moved the reader into the object, so rewind brings it back
        // to the object's start; without it the variant adapter would begin where that loop
        // stopped and could miss its fields.
        reader.rewind()
        onWorkLogFieldValue = OnWorkLogFieldValue.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("PriorityFieldValue").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onPriorityFieldValue = OnPriorityFieldValue.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("StatusFieldValue").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onStatusFieldValue = OnStatusFieldValue.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("AssigneeFieldValue").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onAssigneeFieldValue = OnAssigneeFieldValue.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("GenericFieldValue").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onGenericFieldValue = OnGenericFieldValue.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("RespondersFieldValue").evaluate(
            customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRespondersFieldValue = OnRespondersFieldValue.fromJson(reader, customScalarAdapters)
      }
      // A type name that matches none of the six checks is not an error: the fragment is built
      // with only __typename set and all variants null.
      return com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment(
        __typename = __typename,
        onWorkLogFieldValue = onWorkLogFieldValue,
        onPriorityFieldValue = onPriorityFieldValue,
        onStatusFieldValue = onStatusFieldValue,
        onAssigneeFieldValue = onAssigneeFieldValue,
        onGenericFieldValue = onGenericFieldValue,
        onRespondersFieldValue = onRespondersFieldValue
      )
    }

    /**
     * Writes into an object the caller has already opened: there is no beginObject or endObject
     * here, and each variant adapter writes its names directly, so variant fields sit beside
     * __typename rather than nested. Example: a status value yields __typename, categoryId,
     * formattedValue and value in one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null variants are skipped entirely rather than written as null, which matches fromJson,
      // where an unmatched type leaves them unset.
      if (value.onWorkLogFieldValue != null) {
        OnWorkLogFieldValue.toJson(writer, customScalarAdapters, value.onWorkLogFieldValue)
      }
      if (value.onPriorityFieldValue != null) {
        OnPriorityFieldValue.toJson(writer, customScalarAdapters, value.onPriorityFieldValue)
      }
      if (value.onStatusFieldValue != null) {
        OnStatusFieldValue.toJson(writer, customScalarAdapters, value.onStatusFieldValue)
      }
      if (value.onAssigneeFieldValue != null) {
        OnAssigneeFieldValue.toJson(writer, customScalarAdapters, value.onAssigneeFieldValue)
      }
      if (value.onGenericFieldValue != null) {
        OnGenericFieldValue.toJson(writer, customScalarAdapters, value.onGenericFieldValue)
      }
      if (value.onRespondersFieldValue != null) {
        OnRespondersFieldValue.toJson(writer, customScalarAdapters, value.onRespondersFieldValue)
      }
    }
  }

  /**
   * Reads the work-log variant from the same object the parent already read; __typename is not in
   * its RESPONSE_NAMES, so it is never stored here.
   */
  public object OnWorkLogFieldValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnWorkLogFieldValue> {
    public val RESPONSE_NAMES: List<String> = listOf("worklog")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnWorkLogFieldValue {
      // Stays null when the worklog key is absent or holds JSON null; the model accepts both.
      var worklog: com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.Worklog? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Worklog so the nested JSON object's braces are consumed around it, and
          // nullable() turns a JSON null into null before Worklog is ever called.
          0 -> worklog =
              Worklog.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnWorkLogFieldValue(
        worklog = worklog
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnWorkLogFieldValue,
    ) {
      writer.name("worklog")
      // Uses the same obj().nullable() chain as reading, so a null worklog is written as JSON null
      // and the key is always present in output.
      Worklog.obj().nullable().toJson(writer, customScalarAdapters, value.worklog)
    }
  }

  /**
   * Adapter for the object nested under worklog; it is only reached through obj(), which supplies
   * the surrounding braces.
   */
  public object Worklog :
      Adapter<com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.Worklog> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.Worklog {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required: if the nested object lacks it, !! throws NullPointerException and the
      // whole parse fails, unlike the nullable fields of the other adapters.
      return com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.Worklog(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.Worklog,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object OnPriorityFieldValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnPriorityFieldValue> {
    /**
     * The when branches in fromJson use positions in this list, so absoluteIconUrl is 0,
     * formattedValue 1 and value 2; reordering the list without updating the branches would put
     * values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("absoluteIconUrl", "formattedValue", "value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnPriorityFieldValue {
      var absoluteIconUrl: String? = null
      var formattedValue: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter maps JSON null to null, and a key that never appears also leaves
          // its variable null, so all three fields may be null.
          0 -> absoluteIconUrl = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> formattedValue = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnPriorityFieldValue(
        absoluteIconUrl = absoluteIconUrl,
        formattedValue = formattedValue,
        value = value
      )
    }

    /**
     * Writes all three keys in list order, null values included, so output always has the same
     * shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnPriorityFieldValue,
    ) {
      writer.name("absoluteIconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.absoluteIconUrl)
      writer.name("formattedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedValue)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object OnStatusFieldValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnStatusFieldValue> {
    /**
     * categoryId is the only numeric field among the variants; the rest of this list holds
     * strings.
     */
    public val RESPONSE_NAMES: List<String> = listOf("categoryId", "formattedValue", "value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnStatusFieldValue {
      var categoryId: Long? = null
      var formattedValue: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LongAdapter on its own does not accept null, so nullable() is added to let a JSON null
          // category become null.
          0 -> categoryId = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> formattedValue = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnStatusFieldValue(
        categoryId = categoryId,
        formattedValue = formattedValue,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnStatusFieldValue,
    ) {
      writer.name("categoryId")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.categoryId)
      writer.name("formattedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedValue)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object OnAssigneeFieldValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnAssigneeFieldValue> {
    /**
     * The order here differs from the priority and status lists, with value first; the fromJson
     * indices follow this list, not the others.
     */
    public val RESPONSE_NAMES: List<String> = listOf("value", "formattedValue", "avatarUrl")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnAssigneeFieldValue {
      var value: String? = null
      var formattedValue: String? = null
      var avatarUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> formattedValue = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnAssigneeFieldValue(
        value = value,
        formattedValue = formattedValue,
        avatarUrl = avatarUrl
      )
    }

    /**
     * Output order follows the list: value, then formattedValue, then avatarUrl, each written even
     * when null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnAssigneeFieldValue,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("formattedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedValue)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }

  public object OnGenericFieldValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnGenericFieldValue> {
    /**
     * The smallest variant: one formatted and one raw string, both nullable, read at indices 0 and
     * 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("formattedValue", "value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnGenericFieldValue {
      var formattedValue: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> formattedValue = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnGenericFieldValue(
        formattedValue = formattedValue,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnGenericFieldValue,
    ) {
      writer.name("formattedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedValue)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object OnRespondersFieldValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnRespondersFieldValue> {
    /**
     * Four names; index 3 is the only one that parses a nested structure rather than a string.
     */
    public val RESPONSE_NAMES: List<String> = listOf("formattedValue", "displayValue", "value",
        "responders")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnRespondersFieldValue {
      var formattedValue: String? = null
      var displayValue: String? = null
      var value: String? = null
      // Two levels of nullability: the list itself may be null, and so may each entry in it.
      var responders: List<com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.Responder?>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> formattedValue = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapters compose from the inside out: obj() reads one Responder object, nullable()
          // allows a null entry, list() reads a JSON array of those, and the outer nullable()
          // allows the whole field to be null. Example: [null, {"name": "x"}] yields a two-element
          // list whose first entry is null.
          3 -> responders =
              Responder.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnRespondersFieldValue(
        formattedValue = formattedValue,
        displayValue = displayValue,
        value = value,
        responders = responders
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.OnRespondersFieldValue,
    ) {
      writer.name("formattedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedValue)
      writer.name("displayValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("responders")
      // Uses the same composed chain as fromJson, so a null list is written as JSON null and null
      // entries stay null inside the array.
      Responder.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.responders)
    }
  }

  /**
   * Adapter for each entry of the responders array; every field is nullable, so an empty object
   * yields a Responder with all four fields null.
   */
  public object Responder :
      Adapter<com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.Responder> {
    public val RESPONSE_NAMES: List<String> = listOf("ari", "name", "type", "avatarUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.Responder {
      var ari: String? = null
      var name: String? = null
      var type: String? = null
      var avatarUrl: String? = null
      // Unlike Worklog, no field is required, so nothing is checked after this loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ari = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.Responder(
        ari = ari,
        name = name,
        type = type,
        avatarUrl = avatarUrl
      )
    }

    /**
     * Writes the four keys in list order; the caller's obj() wrapper supplies the braces and
     * list() supplies the array around them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment.Responder,
    ) {
      writer.name("ari")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ari)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("avatarUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }
}
