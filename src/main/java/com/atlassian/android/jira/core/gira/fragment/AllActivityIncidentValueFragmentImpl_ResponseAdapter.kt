/*
 * Reads and writes the JSON form of AllActivityIncidentValueFragment, a value whose fields depend
 * on its GraphQL __typename. The top-level adapter reads only __typename. For each concrete type
 * that matches it, the adapter rewinds the reader and lets that type's adapter read the type's own
 * fields from the same JSON object. Assignee and Stakeholder repeat this pattern one level down:
 * they read __typename, rewind, and pass the whole nested object to the shared user-fragment
 * adapter. Writing reverses the path, putting every present fragment's fields flat into one
 * object. The readers must support rewind; the obj(true) wrappers around the nested objects
 * provide this through buffering.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Groups one stateless adapter per generated model type; they keep no fields beyond their name
 * lists, so one instance serves every call.
 */
public object AllActivityIncidentValueFragmentImpl_ResponseAdapter {
  public object AllActivityIncidentValueFragment :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment> {
    /**
     * Only __typename is selected at this level; the type-specific fields are left for the
     * inline-fragment adapters, which see the object again after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Expects the reader to be inside an already opened object that can be rewound, since every
     * matching branch below calls rewind before delegating.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment {
      var __typename: String? = null
      // selectName gives the position of the current name in RESPONSE_NAMES; position 0 stores
      // __typename, and any other result ends the scan.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename is required because every type check below depends on it, so a missing value
      // fails the whole read instead of producing a fragment with nothing set.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each matching inline fragment is read again from the start of the object
      var _onResponderAlertAssignedValue: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnResponderAlertAssignedValue? = null
      // possibleTypes with a single name matches only when __typename equals that name, so at most
      // one of the five branches can fire for an object; for example, __typename "AlertValue"
      // skips this branch and fills only _onAlertValue.
      if (possibleTypes("ResponderAlertAssignedValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding returns to the object's first field, so the fragment adapter reads its fields
        // no matter where the __typename scan stopped.
        reader.rewind()
        _onResponderAlertAssignedValue = OnResponderAlertAssignedValue.fromJson(reader, customScalarAdapters)
      }

      // An AlertValue carries just the two alert identifiers, both read as nullable strings.
      var _onAlertValue: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnAlertValue? = null
      if (possibleTypes("AlertValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onAlertValue = OnAlertValue.fromJson(reader, customScalarAdapters)
      }

      // For ResponderAlertPriorityChangedValue the nested adapter reads four nullable strings, and
      // any of them absent from the JSON stays null.
      var _onResponderAlertPriorityChangedValue: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnResponderAlertPriorityChangedValue? = null
      if (possibleTypes("ResponderAlertPriorityChangedValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onResponderAlertPriorityChangedValue = OnResponderAlertPriorityChangedValue.fromJson(reader, customScalarAdapters)
      }

      // A StakeholderUpdatedValue carries a message and a description, both optional.
      var _onStakeholderUpdatedValue: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnStakeholderUpdatedValue? = null
      if (possibleTypes("StakeholderUpdatedValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onStakeholderUpdatedValue = OnStakeholderUpdatedValue.fromJson(reader, customScalarAdapters)
      }

      // An IncidentStakeholderActionValue holds a nested stakeholder object, which is read through
      // its own buffered adapter.
      var _onIncidentStakeholderActionValue: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnIncidentStakeholderActionValue? = null
      if (possibleTypes("IncidentStakeholderActionValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onIncidentStakeholderActionValue = OnIncidentStakeholderActionValue.fromJson(reader, customScalarAdapters)
      }

      // Fragments whose type did not match remain null; a __typename that matches none of the five
      // types yields an object that carries only the type name.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment(
        __typename = __typename,
        onResponderAlertAssignedValue = _onResponderAlertAssignedValue,
        onAlertValue = _onAlertValue,
        onResponderAlertPriorityChangedValue = _onResponderAlertPriorityChangedValue,
        onStakeholderUpdatedValue = _onStakeholderUpdatedValue,
        onIncidentStakeholderActionValue = _onIncidentStakeholderActionValue
      )
    }

    /**
     * Writes into an object the caller has already opened; it has no beginObject or endObject, and
     * each fragment's fields join that same object instead of forming a nested one, which mirrors
     * how fromJson reads them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.__typename
      )
      // A null fragment writes nothing, so the output contains __typename plus the fields of
      // whichever fragments are set on value.
      if (value.onResponderAlertAssignedValue != null) {
        OnResponderAlertAssignedValue.toJson(writer, customScalarAdapters,
            value.onResponderAlertAssignedValue)
      }
      if (value.onAlertValue != null) {
        OnAlertValue.toJson(writer, customScalarAdapters, value.onAlertValue)
      }
      if (value.onResponderAlertPriorityChangedValue != null) {
        OnResponderAlertPriorityChangedValue.toJson(writer, customScalarAdapters,
            value.onResponderAlertPriorityChangedValue)
      }
      if (value.onStakeholderUpdatedValue != null) {
        OnStakeholderUpdatedValue.toJson(writer, customScalarAdapters,
            value.onStakeholderUpdatedValue)
      }
      if (value.onIncidentStakeholderActionValue != null) {
        OnIncidentStakeholderActionValue.toJson(writer, customScalarAdapters,
            value.onIncidentStakeholderActionValue)
      }
    }
  }

  public object OnResponderAlertAssignedValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnResponderAlertAssignedValue> {
    /**
     * The order of this list fixes the indexes 0, 1 and 2 that the when branches below map to
     * alertTinyId, alertId and assignee.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "alertTinyId",
        "alertId",
        "assignee"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnResponderAlertAssignedValue {
      var alertTinyId: String? = null
      var alertId: String? = null
      var assignee: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.Assignee? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alertTinyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> alertId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads the assignee object into a buffer so that Assignee.fromJson can rewind
          // inside it, and nullable() turns a JSON null into a null assignee instead of an error.
          2 -> assignee = Assignee.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every field is optional here, so a JSON object with none of the three names still produces
      // a value whose fields are all null.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnResponderAlertAssignedValue(
          alertTinyId = alertTinyId,
          alertId = alertId,
          assignee = assignee
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnResponderAlertAssignedValue,
    ) {
      writer.name("alertTinyId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alertTinyId)
      writer.name("alertId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alertId)
      writer.name("assignee")
      // The same obj(true).nullable() wrapping writes null for a missing assignee; otherwise it
      // opens and closes the nested object around Assignee.toJson.
      Assignee.obj(true).nullable().toJson(writer, customScalarAdapters, value.assignee)
    }
  }

  public object Assignee :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.Assignee> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename first, then rewinds and hands the entire nested object to the user-fragment
     * adapter, so both results come from the same JSON object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.Assignee {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind relies on the buffering that obj(true) provides at the call site in
      // OnResponderAlertAssignedValue; the user fragment then reads from the start of the assignee
      // object.
      reader.rewind()
      val allActivityIncidentUserFragment =
          AllActivityIncidentUserFragmentImpl_ResponseAdapter.AllActivityIncidentUserFragment.fromJson(reader,
          customScalarAdapters)

      // If the object had no __typename, the !! throws a NullPointerException, whereas the
      // top-level adapter throws an IllegalStateException for the same gap.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.Assignee(
        __typename = __typename!!,
        allActivityIncidentUserFragment = allActivityIncidentUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.Assignee,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.__typename
      )
      // The user fragment writes its fields next to __typename inside the one assignee object, not
      // under a separate key.
      AllActivityIncidentUserFragmentImpl_ResponseAdapter.AllActivityIncidentUserFragment.toJson(
            writer,
            customScalarAdapters,
            value.allActivityIncidentUserFragment
      )
    }
  }

  public object OnAlertValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnAlertValue> {
    /**
     * Index 0 maps to alertTinyId and index 1 to alertId in the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "alertTinyId",
      "alertId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnAlertValue {
      var alertTinyId: String? = null
      var alertId: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alertTinyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> alertId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // With neither name present, this returns an OnAlertValue whose two fields are both null.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnAlertValue(
        alertTinyId = alertTinyId,
        alertId = alertId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnAlertValue,
    ) {
      // NullableStringAdapter writes a JSON null for a null value, so both keys always appear in
      // the output even when empty.
      writer.name("alertTinyId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alertTinyId)
      writer.name("alertId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alertId)
    }
  }

  public object OnResponderAlertPriorityChangedValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnResponderAlertPriorityChangedValue> {
    /**
     * The list order fixes the indexes 0 to 3 that select alertTinyId, alertId, newPriority and
     * oldPriority below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "alertTinyId",
        "alertId",
        "newPriority",
        "oldPriority"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnResponderAlertPriorityChangedValue {
      var alertTinyId: String? = null
      var alertId: String? = null
      var newPriority: String? = null
      var oldPriority: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> alertTinyId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> alertId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> newPriority = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> oldPriority = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, JSON holding only newPriority "P1" and oldPriority "P3" yields both alert ids
      // null with the two priorities set.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnResponderAlertPriorityChangedValue(
          alertTinyId = alertTinyId,
          alertId = alertId,
          newPriority = newPriority,
          oldPriority = oldPriority
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnResponderAlertPriorityChangedValue,
    ) {
      // Writes all four keys every time, with null values written as explicit JSON nulls.
      writer.name("alertTinyId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alertTinyId)
      writer.name("alertId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alertId)
      writer.name("newPriority")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.newPriority)
      writer.name("oldPriority")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.oldPriority)
    }
  }

  public object OnStakeholderUpdatedValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnStakeholderUpdatedValue> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "message",
        "description"
    )

    /**
     * Reads message and description independently; either one may be absent or null without
     * affecting the other.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnStakeholderUpdatedValue {
      var message: String? = null
      var description: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnStakeholderUpdatedValue(
        message = message,
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnStakeholderUpdatedValue,
    ) {
      // Both keys are always written, so a value with a null message still emits "message": null.
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  public object OnIncidentStakeholderActionValue :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnIncidentStakeholderActionValue> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "stakeholder"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnIncidentStakeholderActionValue {
      var stakeholder: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.Stakeholder? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As with the assignee, obj(true) buffers the stakeholder object so that
          // Stakeholder.fromJson can rewind, and nullable() allows a JSON null.
          0 -> stakeholder = Stakeholder.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnIncidentStakeholderActionValue(
          stakeholder = stakeholder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.OnIncidentStakeholderActionValue,
    ) {
      writer.name("stakeholder")
      // A null stakeholder is written as JSON null; otherwise the nested object is opened and
      // closed around Stakeholder.toJson.
      Stakeholder.obj(true).nullable().toJson(writer, customScalarAdapters, value.stakeholder)
    }
  }

  public object Stakeholder :
      Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.Stakeholder> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Follows the same two-pass read as Assignee: it scans for __typename, then rereads the whole
     * stakeholder object as a user fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.Stakeholder {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind depends on the buffered reader that obj(true) creates in
      // OnIncidentStakeholderActionValue.fromJson.
      reader.rewind()
      val allActivityIncidentUserFragment =
          AllActivityIncidentUserFragmentImpl_ResponseAdapter.AllActivityIncidentUserFragment.fromJson(reader,
          customScalarAdapters)

      // A stakeholder object without __typename fails here with a NullPointerException from the
      // !!.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.Stakeholder(
        __typename = __typename!!,
        allActivityIncidentUserFragment = allActivityIncidentUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentValueFragment.Stakeholder,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(
        writer,
        customScalarAdapters,
        value.__typename
      )
      // The user fragment's fields are written flat beside __typename, matching the single object
      // that fromJson reads them from.
      AllActivityIncidentUserFragmentImpl_ResponseAdapter.AllActivityIncidentUserFragment.toJson(
            writer,
            customScalarAdapters,
            value.allActivityIncidentUserFragment
      )
    }
  }
}
