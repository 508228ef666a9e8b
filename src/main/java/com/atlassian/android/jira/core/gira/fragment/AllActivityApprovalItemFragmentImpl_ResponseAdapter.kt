/*
 * Converts JSON for an approval activity item to and from its Kotlin model classes, with one
 * Apollo Adapter object per nested model. Each fromJson reads fields by their index in
 * RESPONSE_NAMES, builds the model, and throws on a missing required field through the non-null
 * assertions. The top adapter hands off to ApprovalItem, whose nullable value goes to Value. Value
 * reads __typename, then rewinds the buffered object and runs each matching type-condition adapter
 * over the same fields. Approver also rewinds, to parse an embedded user fragment with an adapter
 * from another file; each toJson writes names in a fixed order.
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

/**
 * Groups the adapters for the fragment and for each nested model, so the fragment's object tree
 * can be read or written in one pass.
 */
public object AllActivityApprovalItemFragmentImpl_ResponseAdapter {
  public object AllActivityApprovalItemFragment :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment> {
    /**
     * Every RESPONSE_NAMES list maps a JSON field name to the index that the when-branches in
     * fromJson switch on. Reordering a list without changing its branches would store values in
     * the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("approvalItem")

    /**
     * Reads the single approvalItem field through ApprovalItem.obj(), which handles entering and
     * leaving the nested JSON object. If the field never appears, the assertion below throws a
     * NullPointerException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment {
      var _approvalItem:
          com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.ApprovalItem? =
          null

      // The loop runs until selectName returns an index outside RESPONSE_NAMES, which marks the
      // end of the fields this adapter reads.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _approvalItem = ApprovalItem.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment(
        approvalItem = _approvalItem!!
      )
    }

    /**
     * Writes only the field name and the nested object. Any enclosing object braces are expected
     * to be opened and closed by the caller.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment,
    ) {
      writer.name("approvalItem")
      ApprovalItem.obj().toJson(writer, customScalarAdapters, value.approvalItem)
    }
  }

  /**
   * Adapter for one approval configuration entry, in which all three fields are nullable strings.
   */
  public object ApprovalConfiguration :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.ApprovalConfiguration> {
    public val RESPONSE_NAMES: List<String> = listOf("conditionType", "conditionValue",
        "translatedApproverFieldName")

    /**
     * A field left out of the JSON and a field sent as JSON null both end up null here, so the
     * model cannot tell them apart.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.ApprovalConfiguration {
      var _conditionType: String? = null
      var _conditionValue: String? = null
      var _translatedApproverFieldName: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _conditionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _conditionValue = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _translatedApproverFieldName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.ApprovalConfiguration(
        conditionType = _conditionType,
        conditionValue = _conditionValue,
        translatedApproverFieldName = _translatedApproverFieldName
      )
    }

    /**
     * Always writes all three names, emitting null values rather than leaving the fields out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.ApprovalConfiguration,
    ) {
      writer.name("conditionType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.conditionType)

      writer.name("conditionValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.conditionValue)

      writer.name("translatedApproverFieldName")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.translatedApproverFieldName)
    }
  }

  /**
   * Adapter for the approval item itself, which carries a timestamp, an id, an optional name and a
   * polymorphic value.
   */
  public object ApprovalItem :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.ApprovalItem> {
    public val RESPONSE_NAMES: List<String> = listOf("date", "id", "approvalName", "value")

    /**
     * date and id are required: if either is absent, the assertions in the constructor call throw.
     * approvalName and value may stay null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.ApprovalItem {
      var _date: Long? = null
      var _id: String? = null
      var _approvalName: String? = null
      var _value: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.Value? =
          null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _date = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _approvalName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole value object so that Value.fromJson can rewind it and read
          // it more than once. Without buffering, the rewind calls inside Value would not have a
          // stored object to go back over.
          3 -> _value = Value.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.ApprovalItem(
        date = _date!!,
        id = _id!!,
        approvalName = _approvalName,
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.ApprovalItem,
    ) {
      writer.name("date")
      LongAdapter.toJson(writer, customScalarAdapters, value.date)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("approvalName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.approvalName)

      writer.name("value")
      // Uses the same buffered, nullable wrapper as reading, so a null value is written as JSON
      // null.
      Value.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapter for an approver object that combines its own __typename with the fields of a separate
   * user fragment read from the same JSON object.
   */
  public object Approver :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.Approver> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * This method must be given a reader whose object can be rewound. OnApproverDecision provides
     * this by wrapping it with obj(true).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.Approver {
      var __typename: String? = null

      Reader@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@Reader
        }
      }

      // Goes back to the start of the approver object so the user fragment adapter can read every
      // field, including ones the loop above skipped past.
      reader.rewind()
      val allActivityApprovalUserFragment =
          AllActivityApprovalUserFragmentImpl_ResponseAdapter.AllActivityApprovalUserFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is required here, so an approver object without it throws a
      // NullPointerException from the assertion rather than failing a check.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.Approver(
        __typename = __typename!!,
        allActivityApprovalUserFragment = allActivityApprovalUserFragment,
      )
    }

    /**
     * Writes __typename, then lets the user fragment adapter add its own fields into the same open
     * object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.Approver,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AllActivityApprovalUserFragmentImpl_ResponseAdapter.AllActivityApprovalUserFragment.toJson(writer,
          customScalarAdapters, value.allActivityApprovalUserFragment)
    }
  }

  /**
   * Adapter for the fields that apply when the value's type is ApprovalCompleted; outcome is its
   * only field.
   */
  public object OnApprovalCompleted :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApprovalCompleted> {
    public val RESPONSE_NAMES: List<String> = listOf("outcome")

    /**
     * Called by Value.fromJson on the rewound value object, so it reads from the start of the same
     * fields that Value already scanned for __typename.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApprovalCompleted {
      var _outcome: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _outcome = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApprovalCompleted(
        outcome = _outcome
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApprovalCompleted,
    ) {
      writer.name("outcome")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.outcome)
    }
  }

  /**
   * Adapter for the fields that apply when the value's type is ApprovalCreated.
   */
  public object OnApprovalCreated :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApprovalCreated> {
    public val RESPONSE_NAMES: List<String> = listOf("statusCategory", "approvalConfigurations",
        "excludedFields")

    /**
     * All three fields are optional. If none of them is present, the result holds three nulls
     * rather than an error.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApprovalCreated {
      var _statusCategory:
          com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.StatusCategory? =
          null
      var _approvalConfigurations:
          List<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.ApprovalConfiguration?>? =
          null
      var _excludedFields: List<String?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _statusCategory = StatusCategory.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The wrappers are applied from the inside out: each element may be null, and the list
          // itself may be null. For example, [null, {"conditionType":"x"}] becomes a two-element
          // list whose first entry is null.
          1 -> _approvalConfigurations =
              ApprovalConfiguration.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Same nesting as above: both the list and each string in it may be null.
          2 -> _excludedFields =
              NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApprovalCreated(
        statusCategory = _statusCategory,
        approvalConfigurations = _approvalConfigurations,
        excludedFields = _excludedFields
      )
    }

    /**
     * Writes the three names in the order of RESPONSE_NAMES and emits nulls, both for a null list
     * and for null elements inside a list.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApprovalCreated,
    ) {
      writer.name("statusCategory")
      StatusCategory.obj().nullable().toJson(writer, customScalarAdapters,
          value.statusCategory)

      writer.name("approvalConfigurations")
      ApprovalConfiguration.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.approvalConfigurations)

      writer.name("excludedFields")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.excludedFields)
    }
  }

  /**
   * Adapter for the fields that apply when the value's type is ApproverDecision.
   */
  public object OnApproverDecision :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApproverDecision> {
    public val RESPONSE_NAMES: List<String> = listOf("approver", "decision")

    /**
     * The approver field is required, so a decision without it throws when the model is built.
     * decision may be null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApproverDecision {
      var _approver:
          com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.Approver? =
          null
      var _decision: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffers the approver object because Approver.fromJson rewinds it to read the user
          // fragment.
          0 -> _approver = Approver.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _decision = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApproverDecision(
        approver = _approver!!,
        decision = _decision
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApproverDecision,
    ) {
      writer.name("approver")
      Approver.obj(true).toJson(writer, customScalarAdapters, value.approver)

      writer.name("decision")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.decision)
    }
  }

  /**
   * Adapter for a status category in which key, colorName and name are all required strings.
   */
  public object StatusCategory :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.StatusCategory> {
    public val RESPONSE_NAMES: List<String> = listOf("key", "colorName", "name")

    /**
     * StringAdapter does not accept JSON null, and a missing field leaves its local variable null,
     * so either case fails here.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.StatusCategory {
      var _key: String? = null
      var _colorName: String? = null
      var _name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _colorName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.StatusCategory(
        key = _key!!,
        colorName = _colorName!!,
        name = _name!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.StatusCategory,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("colorName")
      StringAdapter.toJson(writer, customScalarAdapters, value.colorName)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for the polymorphic approval value. It holds __typename and, for each type condition
   * that matches, the fields read by that condition's adapter.
   */
  public object Value :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.Value> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads only __typename first and skips past any other fields. The type-condition adapters
     * then rewind the buffered object, which ApprovalItem provides through obj(true).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.Value {
      var __typename: String? = null

      Reader@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@Reader
        }
      }

      // Throws an IllegalStateException with this message if the object has no __typename.
      // Otherwise no type condition could be tested.
      check(__typename != null) {
        "__typename was not found"
      }

      var onApprovalCompleted:
          com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApprovalCompleted? =
          null

      var onApprovalCreated:
          com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApprovalCreated? =
          null

      var onApproverDecision:
          com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.OnApproverDecision? =
          null

      // evaluate returns true when __typename is one of the named possible types. For example,
      // with "__typename":"ApprovalCreated", only onApprovalCreated is set and the other two stay
      // null.
      if (possibleTypes("ApprovalCompleted").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Each matching condition rewinds first, because the previous pass left the reader at the
        // end of the object.
        reader.rewind()
        onApprovalCompleted = OnApprovalCompleted.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("ApprovalCreated").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onApprovalCreated = OnApprovalCreated.fromJson(reader,
            customScalarAdapters)
      }

      if (possibleTypes("ApproverDecision").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onApproverDecision = OnApproverDecision.fromJson(reader,
            customScalarAdapters)
      }

      // At most one of the three variant fields is expected to be set for a given type name. An
      // unrecognised type name leaves all three null but still keeps its __typename.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.Value(
        __typename = __typename,
        onApprovalCompleted = onApprovalCompleted,
        onApprovalCreated = onApprovalCreated,
        onApproverDecision = onApproverDecision,
      )
    }

    /**
     * Writes __typename, then each non-null variant's fields into the same open object, so the
     * output is one flat object again.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragment.Value,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A variant that is null is left out entirely rather than written as null, since it has no
      // field name of its own.
      if (value.onApprovalCompleted != null) {
        OnApprovalCompleted.toJson(writer, customScalarAdapters, value.onApprovalCompleted)
      }

      if (value.onApprovalCreated != null) {
        OnApprovalCreated.toJson(writer, customScalarAdapters, value.onApprovalCreated)
      }

      if (value.onApproverDecision != null) {
        OnApproverDecision.toJson(writer, customScalarAdapters, value.onApproverDecision)
      }
    }
  }
}
