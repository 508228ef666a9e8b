/*
 * Converts the system-field part of an issue response between JSON and the SystemFieldsFrag model,
 * in both directions, with one Adapter object per nested type. SystemFieldsFrag.fromJson walks the
 * top-level keys and passes each known key to the field adapter for it, such as Summary or
 * Components. Each field adapter reads its own keys, then rewinds the same object and lets
 * ExpFieldSchemaFrag, EditMetaFrag or another fragment adapter read it again from the top. The
 * Value and AllowedValue adapters sit one level deeper and pair __typename with a single fragment
 * such as UserFrag or VersionFrag. Rewinding depends on every nested object being requested with
 * the buffered flag, either obj(true) or the true argument to Adapters._obj. toJson mirrors the
 * read: it writes the named keys, then lets each fragment adapter add its own keys to the same
 * open object.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list

// Holds the JSON adapters for the allowed-value fragment wrappers and the assignee field.
object SystemFieldsFragImpl_ResponseAdapter {
  /**
   * Reads an assignee field object: __typename and a nullable user object, then the same JSON
   * object twice more, as ExpFieldSchemaFrag and as EditMetaFrag. The model type is spelled out in
   * full because inside this object the bare name Assignee resolves to this adapter, not to the
   * model class. The same holds for every adapter here that shares a simple name with its model.
   */
  object Assignee : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Assignee> {
    /**
     * A key's position in this list is the index selectName returns, so 0 means __typename and 1
     * means value. Reordering the list without reordering the when branches would send each key to
     * the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    /**
     * The reader must sit inside an object that can be rewound, which the caller arranges by
     * reaching this adapter through an obj wrapper with the buffered flag set. Given
     * {"__typename":"F","value":{...}}, the loop fills both locals, and the two fragment reads
     * then see all keys again, including any the loop did not claim.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Assignee {
      // Starts as null so that a missing __typename key reaches the !! below and throws a
      // NullPointerException, instead of producing a model with no type name.
      var __typename: String? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value2? = null
      // Keys may arrive in any order. Each known key is handled by its index, and any other
      // selectName result ends the loop. If a key appears twice, its branch runs twice and the
      // last value wins. Keys this list does not name are left for the fragment adapters, which
      // see the whole object again after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Value2 here is the sibling adapter object, not the model class. obj(true) buffers the
          // nested user object so that Value2 can rewind inside it, and nullable() turns a JSON
          // null into a Kotlin null instead of a failure.
          1 -> value = Value2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Moves the reader back to the first key of this buffered object, so ExpFieldSchemaFrag sees
      // every key, including __typename and value, which the loop already consumed. Without this
      // call the fragment would start at the end of the object and find nothing to read.
      reader.rewind()
      val expFieldSchemaFrag:
          com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag =
              com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      // A second rewind is needed because the ExpFieldSchemaFrag read left the reader at the end
      // of the object again. EditMetaFrag then reads the same keys from the top.
      reader.rewind()
      val editMetaFrag: com.atlassian.android.jira.core.graphql.fragment.EditMetaFrag =
          com.atlassian.android.jira.core.graphql.fragment.EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      // __typename!! throws when the object had no __typename key, so such an object fails here
      // instead of producing a partial model. value may legitimately stay null.
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Assignee(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes only names and values. Opening and closing the surrounding JSON object is left to the
     * obj wrapper the caller used, which is why there is no beginObject or endObject here. The
     * fragment writers that follow add their keys into that same open object, not under a nested
     * key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Assignee
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      // A null value goes through nullable(), which writes a JSON null, so the "value" key is
      // present in the output whether or not an assignee is set.
      Value2.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      // The two fragment adapters run after the explicit keys and in the same order fromJson reads
      // them. Each writes its own fields flat into the current object.
      com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      com.atlassian.android.jira.core.graphql.fragment.EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Wraps one entry of the Versions allowedValues list. It reads __typename, rewinds, and hands
   * the whole entry to VersionFrag. AllowedValue1, Value12 and Value17 have the same shape and
   * read the same fragment for other version lists.
   */
  object AllowedValue6 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue6> {
    /**
     * Only __typename is read directly. Every other key in the entry is left for the VersionFrag
     * pass after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue6 {
      var __typename: String? = null
      // With a single known name, the loop runs until selectName returns something other than 0.
      // For {"__typename":"V","id":"1"}, it sets __typename to V and leaves id for the fragment
      // pass.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The list adapter in Versions wraps each element with obj(true), so each element has its
      // own buffer. This rewind therefore returns to the start of this entry, not of the whole
      // array.
      reader.rewind()
      val versionFrag: com.atlassian.android.jira.core.graphql.fragment.VersionFrag =
          com.atlassian.android.jira.core.graphql.fragment.VersionFragImpl_ResponseAdapter.VersionFrag.fromJson(reader, customScalarAdapters)
      // An entry without __typename throws here. The exception leaves the list read too, so one
      // bad entry aborts the whole enclosing read rather than being dropped.
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue6(
        __typename = __typename!!,
        versionFrag = versionFrag
      )
    }

    /**
     * Writes __typename and then the VersionFrag fields into the element object that the list
     * adapter opened for this entry.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue6
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.VersionFragImpl_ResponseAdapter.VersionFrag.toJson(writer, customScalarAdapters, value.versionFrag)
    }
  }

  /**
   * Wraps one entry of the Status allowedValues list, pairing its __typename with a
   * StatusFieldFrag read from the same object. Value16 does the same for the single current
   * status.
   */
  object AllowedValue5 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue5> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue5 {
      // Stays null until the loop sees __typename; the !! at construction throws if it never does.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the first key of the entry, so StatusFieldFrag is not limited to the keys that
      // came after __typename in the response.
      reader.rewind()
      val statusFieldFrag: com.atlassian.android.jira.core.graphql.fragment.StatusFieldFrag =
          com.atlassian.android.jira.core.graphql.fragment.StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.fromJson(reader, customScalarAdapters)
      // statusFieldFrag is a non-null model property, so whatever StatusFieldFrag.fromJson returns
      // is stored as is. A failure inside that adapter propagates out of this method.
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue5(
        __typename = __typename!!,
        statusFieldFrag = statusFieldFrag
      )
    }

    /**
     * Writes fields in the order fromJson reads them: __typename first, then the fragment's keys
     * into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue5
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.toJson(writer, customScalarAdapters, value.statusFieldFrag)
    }
  }

  /**
   * Entry of the Resolution allowedValues list: __typename plus a ResolutionFrag read from the
   * same object. Value15 plays the same role for the current resolution.
   */
  object AllowedValue4 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue4 {
      var __typename: String? = null
      loop@ while (true) {
        // For an allowedValues array of three objects, this method runs three times, once per
        // element, each time on that element's own buffered copy.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so that ResolutionFrag starts from the entry's first key; the earlier loop already
      // moved past __typename.
      reader.rewind()
      val resolutionFrag: com.atlassian.android.jira.core.graphql.fragment.ResolutionFrag =
          com.atlassian.android.jira.core.graphql.fragment.ResolutionFragImpl_ResponseAdapter.ResolutionFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue4(
        __typename = __typename!!,
        resolutionFrag = resolutionFrag
      )
    }

    /**
     * Mirror of fromJson: __typename first, then the ResolutionFrag keys, all inside the element
     * object opened by the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue4
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.ResolutionFragImpl_ResponseAdapter.ResolutionFrag.toJson(writer, customScalarAdapters, value.resolutionFrag)
    }
  }

  /**
   * Entry of the Priority allowedValues list, pairing __typename with a PriorityFrag read from the
   * same object. Value14 does the same for the priority currently set.
   */
  object AllowedValue3 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue3 {
      var __typename: String? = null
      loop@ while (true) {
        // The loop ends as soon as selectName yields anything other than index 0, which in a
        // one-name list means no further key it can match.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this rewind, PriorityFrag would begin where the loop stopped and miss every key
      // before that point.
      reader.rewind()
      val priorityFrag: com.atlassian.android.jira.core.graphql.fragment.PriorityFrag =
          com.atlassian.android.jira.core.graphql.fragment.PriorityFragImpl_ResponseAdapter.PriorityFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue3(
        __typename = __typename!!,
        priorityFrag = priorityFrag
      )
    }

    /**
     * The PriorityFrag writer appends its keys after __typename in the same open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue3
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.PriorityFragImpl_ResponseAdapter.PriorityFrag.toJson(writer, customScalarAdapters, value.priorityFrag)
    }
  }

  /**
   * Entry of the IssueType allowedValues list: __typename plus an IssueTypeFrag read from the same
   * object. Value13 does the same for the current issue type.
   */
  object AllowedValue2 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue2 {
      var __typename: String? = null
      loop@ while (true) {
        // Only index 0 is handled. Any key other than __typename is dealt with by IssueTypeFrag
        // after the rewind, not here.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The element buffer was created by the list adapter in IssueType, so this rewind stays
      // within one entry.
      reader.rewind()
      val issueTypeFrag: com.atlassian.android.jira.core.graphql.fragment.IssueTypeFrag =
          com.atlassian.android.jira.core.graphql.fragment.IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue2(
        __typename = __typename!!,
        issueTypeFrag = issueTypeFrag
      )
    }

    /**
     * Writes the entry back in the order it was read: __typename, then the fragment's fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.toJson(writer, customScalarAdapters, value.issueTypeFrag)
    }
  }

  /**
   * Entry of the FixVersions allowedValues list. Like AllowedValue6, it reads __typename and then
   * a VersionFrag from the same object.
   */
  object AllowedValue1 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue1 {
      var __typename: String? = null
      loop@ while (true) {
        // If the entry is an empty object {}, the loop exits at once, __typename stays null, and
        // the !! below throws.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds to the entry start so that VersionFrag reads the complete entry.
      reader.rewind()
      val versionFrag: com.atlassian.android.jira.core.graphql.fragment.VersionFrag =
          com.atlassian.android.jira.core.graphql.fragment.VersionFragImpl_ResponseAdapter.VersionFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue1(
        __typename = __typename!!,
        versionFrag = versionFrag
      )
    }

    /**
     * Writes __typename, then lets VersionFrag add its keys beside it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.VersionFragImpl_ResponseAdapter.VersionFrag.toJson(writer, customScalarAdapters, value.versionFrag)
    }
  }

  /**
   * Entry of the Components allowedValues list: __typename plus a ComponentFrag read from the same
   * object. Value11 does the same for the components currently set.
   */
  object AllowedValue : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue {
      var __typename: String? = null
      loop@ while (true) {
        // One loop pass per key matched; an unrecognised result from selectName ends reading of
        // this entry's own keys.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Replays the entry from its first key for ComponentFrag.
      reader.rewind()
      val componentFrag: com.atlassian.android.jira.core.graphql.fragment.ComponentFrag =
          com.atlassian.android.jira.core.graphql.fragment.ComponentFragImpl_ResponseAdapter.ComponentFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue(
        __typename = __typename!!,
        componentFrag = componentFrag
      )
    }

    /**
     * Output order matches the read order: __typename, then the ComponentFrag keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.atlassian.android.jira.core.graphql.fragment.ComponentFragImpl_ResponseAdapter.ComponentFrag.toJson(writer, customScalarAdapters, value.componentFrag)
    }
  }

    /**
     * Reads the components field: __typename, a nullable list of allowed component entries, a
     * nullable list of the current ones, and then the two field-level fragments. The fragment
     * reads and the return sit inside the else branch, so the method leaves the loop by returning
     * rather than by breaking. The steps and their order match the other field adapters.
     */
    object Components : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Components> {
        /**
         * The reader must be inside a rewindable copy of the components object, since the else
         * branch rewinds it twice.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Components {
            var __typename: String? = null
            var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue?>? = null
            var value: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value11?>? = null
            // Declared as nullable vars, yet both are assigned in the else branch before the
            // return uses them.
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            // This loop contains no break. It ends only through the return in the else branch,
            // reached once selectName yields something other than 0, 1 or 2, or through an
            // exception from a nested adapter.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each element goes to the AllowedValue adapter, which rewinds into it. The
                    // Adapters helpers are nested in the same order as the
                    // obj(true).nullable().list().nullable() chains elsewhere in this file, with
                    // true passed as the buffered flag.
                    1 -> allowedValues = Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(AllowedValue, true)))).fromJson(reader, customScalarAdapters)
                    // The current components use Value11, which reads each element's ComponentFrag
                    // the same way AllowedValue does for the allowed list.
                    2 -> value = Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(Value11, true)))).fromJson(reader, customScalarAdapters)
                    else -> {
                        // This rewind acts on the components object itself, after all three of its
                        // own keys have been handled.
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        // __typename!! throws when the components object had no __typename. Both
                        // lists may be null.
                        return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Components(__typename!!, allowedValues, value, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        /**
         * Keys are written in RESPONSE_NAMES order. Each uses the same helper composition as the
         * matching fromJson branch, so what is written here reads back through that branch.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Components) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("allowedValues")
            Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(AllowedValue, true)))).toJson(writer, customScalarAdapters, value.allowedValues)
            writer.name("value")
            Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(Value11, true)))).toJson(writer, customScalarAdapters, value.value)
            // ExpFieldSchemaFrag keys, and then EditMetaFrag keys, are written into the components
            // object after the two lists.
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        /**
         * Declared after the methods, but set when the object initialises, which happens before
         * any call can reach fromJson. Index 0 is __typename, 1 is allowedValues and 2 is value,
         * matching the when branches above.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename","allowedValues","value")
    }

    /**
     * Reads a created field whose value and renderedValue are both nullable strings, then the two
     * field fragments. Duedate, Summary, Environment and EnvironmentAdf hold the same three keys,
     * and Environment and EnvironmentAdf use the same steps with a break instead of an early
     * return.
     */
    object Created : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Created> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Created {
            var __typename: String? = null
            // value and renderedValue go through NullableStringAdapter, so a JSON null leaves them
            // null, and so does a missing key, since the branch never runs. Only __typename has to
            // be present.
            var value: String? = null
            var renderedValue: String? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            // As in Components, the loop has no break and ends by returning from the else branch.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> renderedValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // Both fragment reads replay the created object from its first key. Each
                        // rewind must come directly before its fragment read, because the previous
                        // read left the reader at the object's end.
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        // Positional arguments follow the Created model's parameter order: type
                        // name, the two strings, then the two fragments.
                        return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Created(__typename!!, value, renderedValue, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        /**
         * Writes __typename, value and renderedValue in that order, then the two fragment writers,
         * mirroring the read path.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Created) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("renderedValue")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        /**
         * Three names, so selectName can return 0, 1 or 2 for this object. Anything else sends
         * control into the else branch.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename","value","renderedValue")
    }

    /**
     * Reads the creator field: __typename and a nullable user object, read through Value3, which
     * pulls in UserFrag. Assignee and Reporter hold user objects the same way, through Value2 and
     * Value4.
     */
    object Creator : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Creator> {
        /**
         * Returns from inside the loop once the two keys have been read and the object has been
         * replayed for both fragments.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Creator {
            var __typename: String? = null
            var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value3? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // Value3.fromJson calls rewind on the reader it receives, so this helper
                    // passes true for the buffered flag, like every obj(true) call in this file.
                    1 -> value = Adapters._nullable(Adapters._obj(Value3, true)).fromJson(reader, customScalarAdapters)
                    else -> {
                        // Return to the creator object's first key, so ExpFieldSchemaFrag sees the
                        // whole object.
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        // Throws at __typename!! when the creator object has no type name. value
                        // is allowed to be null, for an issue without a recorded creator.
                        return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Creator(__typename!!, value, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        /**
         * Writes the user object under "value" with the same helper composition used to read it,
         * then the fragments.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Creator) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            Adapters._nullable(Adapters._obj(Value3, true)).toJson(writer, customScalarAdapters, value.value)
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        /**
         * Two names, so only indices 0 and 1 reach a field. Any other result triggers the fragment
         * reads and the return.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename","value")
    }

    /**
     * Same layout and field set as Created, read into com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Description.
     */
    object Description : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Description> {
        /**
         * Parses no text. value and renderedValue reach the model as the response's strings or as
         * null, and the adapter does nothing to the content of either.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Description {
            var __typename: String? = null
            var value: String? = null
            var renderedValue: String? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            while (true) {
                // Indices 0 to 2 fill the three direct fields. Once selectName yields anything
                // else, the else branch performs both rewinds and returns.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> renderedValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        // __typename!! throws for a description object with no __typename, even if
                        // both text fields are present.
                        return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Description(__typename!!, value, renderedValue, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        /**
         * Writes the three direct keys, then lets the two fragment adapters add theirs to the same
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Description) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("renderedValue")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        val RESPONSE_NAMES: List<String> = listOf("__typename","value","renderedValue")
    }

    /**
     * Same layout and field set as Created, read into com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.DescriptionAdf.
     */
    object DescriptionAdf : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.DescriptionAdf> {
        /**
         * Same read as Description, but the result is built into the DescriptionAdf model. No
         * conversion between the two forms takes place here.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.DescriptionAdf {
            var __typename: String? = null
            var value: String? = null
            var renderedValue: String? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            while (true) {
                // A second value key overwrites the first, because its branch simply reassigns the
                // local.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> renderedValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        // Builds the DescriptionAdf model with the type name, the two strings, and
                        // the two fragment results.
                        return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.DescriptionAdf(__typename!!, value, renderedValue, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        /**
         * Output mirrors the read: three direct keys, then ExpFieldSchemaFrag and EditMetaFrag
         * keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.DescriptionAdf) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("renderedValue")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        val RESPONSE_NAMES: List<String> = listOf("__typename","value","renderedValue")
    }

    /**
     * Reads the due-date field. value stays a string, and no date parsing happens in this adapter,
     * so the response's date text reaches the model unchanged, or null.
     */
    object Duedate : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Duedate> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Duedate {
            var __typename: String? = null
            var value: String? = null
            var renderedValue: String? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            // The loop's only exit is the return in the else branch; there is no break.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> renderedValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // First rewind: ExpFieldSchemaFrag reads the due-date object from its
                        // first key.
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        // Second rewind: the previous fragment read ended at the close of the
                        // object, so EditMetaFrag needs the reader back at the start.
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Duedate(__typename!!, value, renderedValue, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        /**
         * Writes the due date back as the same plain string it was read as.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Duedate) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("renderedValue")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        val RESPONSE_NAMES: List<String> = listOf("__typename","value","renderedValue")
    }

  /**
   * Reads issueType: a nullable list of allowed issue types through AllowedValue2, one nullable
   * current type through Value13, then the two field fragments. The fragment reads are written as
   * immediately invoked lambdas, each pairing a rewind with one fragment read. They run in source
   * order, so ExpFieldSchemaFrag is read before EditMetaFrag.
   */
  public object IssueType : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueType> {
    /**
     * Indices 0, 1 and 2 map to __typename, allowedValues and value in the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "allowedValues", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueType {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue2?>? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value13? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the inside out. obj(true) buffers each element, nullable() lets
          // an element be null, list() reads the JSON array, and the outer nullable() lets the
          // whole key be null. So [{...},null] gives a two-item list whose second item is null,
          // and null gives a null list.
          1 -> allowedValues =
              AllowedValue2.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // A single object, not a list. A JSON null becomes a null value instead of a failure.
          2 -> value = Value13.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The trailing () calls the lambda at once, so its last expression, the fragment result,
      // becomes expFieldSchemaFrag. The rewind inside the lambda has to run before that read.
      val expFieldSchemaFrag = {
        reader.rewind()
        ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
            customScalarAdapters)
      }()
      // A separate lambda with its own rewind, because the first fragment read left the reader at
      // the end of the issue-type object.
      val editMetaFrag = {
        reader.rewind()
        EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      }()
      // Named arguments, so the order here does not matter; __typename!! throws when the type name
      // was absent.
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueType(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Uses the same adapter chains as fromJson for both keys, so a list containing null elements
     * writes them back as JSON nulls.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueType
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)
      writer.name("value")
      Value13.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)
      // The fragment writers run after the explicit keys and write into the same issue-type
      // object.
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer,
          customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads issueLinks: __typename and a nullable list of links, each element read through Value6,
   * which wraps IssueLinkFrag, then the two field fragments. Unlike IssueType or FixVersions, this
   * field has no allowedValues key.
   */
  public object IssueLinks : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueLinks> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueLinks {
      var __typename: String? = null
      var value: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value6?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // An empty array yields an empty list, null yields null, and each non-null element is
          // buffered so that Value6 can rewind into it.
          1 -> value =
              Value6.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The immediately invoked lambda keeps the rewind and the ExpFieldSchemaFrag read together
      // as one expression.
      val expFieldSchemaFrag = {
        reader.rewind()
        ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
            customScalarAdapters)
      }()
      // Rewinds again, because the previous fragment left the reader at the end of the issueLinks
      // object.
      val editMetaFrag = {
        reader.rewind()
        EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      }()
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueLinks(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the link list under "value" with the same chain used to read it, then the fragment
     * keys.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueLinks
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      Value6.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer,
          customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads the environment field as two nullable strings plus the field fragments. It follows
   * Created's steps, but leaves the loop with break and builds the model after it.
   */
  public object Environment : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Environment> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "renderedValue")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Environment {
      var __typename: String? = null
      var value: String? = null
      var renderedValue: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, so a JSON null for __typename fails while
          // it is being read, not at the !! below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> renderedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds and reads ExpFieldSchemaFrag in one immediately invoked lambda.
      val expFieldSchemaFrag = {
        reader.rewind()
        ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
            customScalarAdapters)
      }()
      // Second replay of the same object, for EditMetaFrag.
      val editMetaFrag = {
        reader.rewind()
        EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      }()
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Environment(
        __typename = __typename!!,
        value = value,
        renderedValue = renderedValue,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes value and renderedValue through NullableStringAdapter, which emits JSON null for a
     * missing string, so both keys appear in the output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Environment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("renderedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer,
          customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Same keys and steps as Environment, read into the EnvironmentAdf model. The string content is
   * not converted in either direction.
   */
  public object EnvironmentAdf : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.EnvironmentAdf> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "renderedValue")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.EnvironmentAdf {
      var __typename: String? = null
      var value: String? = null
      var renderedValue: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // One branch per index in RESPONSE_NAMES; any other selectName result breaks out.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> renderedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The lambda's rewind must run before its read, because the loop has already consumed the
      // object's keys.
      val expFieldSchemaFrag = {
        reader.rewind()
        ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
            customScalarAdapters)
      }()
      val editMetaFrag = {
        reader.rewind()
        EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      }()
      // Throws at __typename!! when the object had no type name; both strings may be null.
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.EnvironmentAdf(
        __typename = __typename!!,
        value = value,
        renderedValue = renderedValue,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Mirrors fromJson: three direct keys, then the two fragments.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.EnvironmentAdf
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("renderedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer,
          customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads fixVersions: a nullable list of allowed versions through AllowedValue1, a nullable list
   * of set versions through Value12, then the field fragments. Both element adapters read
   * VersionFrag.
   */
  public object FixVersions : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.FixVersions> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "allowedValues", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.FixVersions {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue1?>? = null
      var value: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value12?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Example: [{"__typename":"V",...},null] becomes a list of two, an AllowedValue1 and a
          // null. Each non-null element is buffered separately, so that AllowedValue1 can rewind
          // within it.
          1 -> allowedValues =
              AllowedValue1.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Also a list, unlike IssueType's single value, so several set versions are kept in
          // response order.
          2 -> value =
              Value12.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The first lambda replays the fixVersions object for ExpFieldSchemaFrag.
      val expFieldSchemaFrag = {
        reader.rewind()
        ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
            customScalarAdapters)
      }()
      // The second lambda replays it again for EditMetaFrag.
      val editMetaFrag = {
        reader.rewind()
        EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      }()
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.FixVersions(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes both lists through the same chains used to read them, then the fragments.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.FixVersions
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)
      writer.name("value")
      Value12.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer,
          customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads labels: __typename and a nullable list of nullable strings, then the field fragments.
   * Labels are plain strings here, with no nested object or fragment per label.
   */
  object Labels : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Labels> {
    /**
     * Index 0 is __typename and index 1 is value. No other key is read directly.
     */
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Labels {
      var __typename: String? = null
      var value: List<String?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // ["a", null] keeps both entries, so code using the model can meet a null item inside
          // the list as well as a null list.
          1 -> value =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the labels object so that ExpFieldSchemaFrag sees it from the top.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      // Rewinds once more, because the ExpFieldSchemaFrag read ended at the object's close.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Labels(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the string list under "value", then the fragment keys into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Labels
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)

      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Reads lastViewed: __typename and one nullable string, then the field fragments. The string is
   * kept as text; no time parsing happens here.
   */
  object LastViewed : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.LastViewed> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.LastViewed {
      var __typename: String? = null
      var value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null or a missing key both leave value null.
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Replays the object from its first key for ExpFieldSchemaFrag.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      // Replays it once more for EditMetaFrag.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.LastViewed(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the string back under "value", then the two fragments.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.LastViewed
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)

      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Reads parent: __typename and a nullable issue reference through Value, which wraps
   * IssueRefFrag, then the field fragments.
   */
  object Parent : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Parent> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Parent {
      var __typename: String? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Value here is the sibling adapter, not the model class. It rewinds within the parent
          // object, which obj(true) makes possible.
          1 -> value = Value.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewind of the parent field object itself, separate from the rewind Value performs inside
      // the nested object.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      // A parent field whose value is null still yields a Parent model; only a missing __typename
      // throws.
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Parent(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the issue reference through the same chain it was read with.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Parent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      Value.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)

      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Reads priority: a nullable list of allowed priorities through AllowedValue3, one nullable
   * current priority through Value14, then the field fragments.
   */
  object Priority : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Priority> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "allowedValues",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Priority {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue3?>? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value14? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is buffered on its own, so AllowedValue3 can rewind for PriorityFrag
          // without leaving that element.
          1 -> allowedValues = AllowedValue3.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // A single object: the current priority, or null.
          2 -> value = Value14.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds the priority object, not any of its elements, for the field-level fragment.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      // Rewinds again for EditMetaFrag, after ExpFieldSchemaFrag left the reader at the end.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Priority(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the allowed list, then the current value, then the fragments, in the order fromJson
     * handles them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Priority
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("allowedValues")
      AllowedValue3.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.allowedValues)

      writer.name("value")
      Value14.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)

      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Reads project: __typename and a nullable project object through Value1, which wraps
   * ProjectFrag, then one fragment pass. It rewinds only once and reads only ExpFieldSchemaFrag,
   * so its model has three fields and toJson writes no EditMetaFrag keys.
   */
  object Project : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Project> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Project {
      var __typename: String? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Value1 rewinds inside the nested project object, so the wrapper buffers it with
          // obj(true).
          1 -> value = Value1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // The only rewind in this adapter; after it, ExpFieldSchemaFrag reads the project field
      // object from the top.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      // Three named arguments: the type name, which throws via !! if absent, the nullable project,
      // and the schema fragment.
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Project(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag
      )
    }

    /**
     * Writes __typename, the project object and the ExpFieldSchemaFrag keys, matching the single
     * fragment read in fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Project
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      Value1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)
    }
  }

  /**
   * Reads reporter: __typename and a nullable user object through Value4, which reads UserFrag,
   * then the field fragments.
   */
  object Reporter : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Reporter> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Reporter {
      var __typename: String? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value4? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Value4 rewinds inside the user object, so it must reach it through the buffered
          // obj(true) wrapper.
          1 -> value = Value4.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Replays the reporter object for ExpFieldSchemaFrag.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)
      // Replays it again for EditMetaFrag, because the previous read ended at the object's close.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Reporter(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the user object and then the field fragments.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Reporter
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      Value4.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)

      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Reads resolution: a nullable list of allowed resolutions through AllowedValue4, one nullable
   * current resolution through Value15, then the field fragments. The fragment locals are declared
   * before the loop and assigned after it.
   */
  object Resolution : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolution> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "allowedValues", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolution {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue4?>? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value15? = null
      var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
      var editMetaFrag: EditMetaFrag? = null
      // The loop breaks on any selectName result other than 0, 1 or 2, and the fragment reads
      // follow.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // [{...}] gives a one-item list. An entry without __typename throws inside AllowedValue4
          // and aborts this whole read.
          1 -> allowedValues = AllowedValue4.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> value = Value15.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop consumed the object's keys, so this rewind is what lets ExpFieldSchemaFrag see
      // them.
      reader.rewind()
      expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      // Needed again, because ExpFieldSchemaFrag finished at the end of the object.
      reader.rewind()
      editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      // The two fragment locals were assigned just above, so they carry non-null results into the
      // model.
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolution(
          __typename = __typename!!,
          allowedValues = allowedValues,
          value = value,
          expFieldSchemaFrag = expFieldSchemaFrag,
          editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the allowed list, the current resolution and the two fragments, in the order they
     * were read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolution
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue4.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.allowedValues)
      writer.name("value")
      Value15.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads resolutiondate: __typename and one nullable string, then the field fragments. The date
   * stays text.
   */
  object Resolutiondate : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolutiondate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolutiondate {
      var __typename: String? = null
      var value: String? = null
      var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
      var editMetaFrag: EditMetaFrag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, which is how an unresolved issue's empty
          // date arrives here as null.
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the object for ExpFieldSchemaFrag.
      reader.rewind()
      expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      // Replays it again for EditMetaFrag.
      reader.rewind()
      editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolutiondate(
          __typename = __typename!!,
          value = value,
          expFieldSchemaFrag = expFieldSchemaFrag,
          editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the string back under "value", then both fragments.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolutiondate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads status: a nullable list of allowed statuses through AllowedValue5, one nullable current
   * status through Value16, then the field fragments.
   */
  object Status : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Status> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "allowedValues", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Status {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue5?>? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value16? = null
      var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
      var editMetaFrag: EditMetaFrag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is buffered, so AllowedValue5 can rewind into it for StatusFieldFrag.
          1 -> allowedValues = AllowedValue5.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // The current status: one object or null, read through Value16.
          2 -> value = Value16.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the status field object for the schema fragment.
      reader.rewind()
      expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      // Rewinds once more for EditMetaFrag.
      reader.rewind()
      editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Status(
          __typename = __typename!!,
          allowedValues = allowedValues,
          value = value,
          expFieldSchemaFrag = expFieldSchemaFrag,
          editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the list, the current status, and the fragments, in read order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue5.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.allowedValues)
      writer.name("value")
      Value16.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads subtasks: __typename and a nullable list of issue references, each element read through
   * Value5, which wraps IssueRefFrag, then the field fragments.
   */
  object Subtasks : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Subtasks> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Subtasks {
      var __typename: String? = null
      var value: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value5?>? = null
      var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
      var editMetaFrag: EditMetaFrag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // No subtasks can arrive as an empty list or as null; both are kept as they arrive, []
          // as an empty list and null as null.
          1 -> value = Value5.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the subtasks object, not its elements, for ExpFieldSchemaFrag.
      reader.rewind()
      expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      // Replays it again for EditMetaFrag.
      reader.rewind()
      editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Subtasks(
          __typename = __typename!!,
          value = value,
          expFieldSchemaFrag = expFieldSchemaFrag,
          editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the reference list with the chain it was read with, then the fragments.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Subtasks
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      Value5.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads summary: __typename, value and renderedValue as nullable strings, then the field
   * fragments.
   */
  object Summary : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Summary> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "renderedValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Summary {
      var __typename: String? = null
      var value: String? = null
      var renderedValue: String? = null
      var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
      var editMetaFrag: EditMetaFrag? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The type name must be a string. A JSON null here fails inside StringAdapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> renderedValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has read the direct keys, so a rewind is needed before ExpFieldSchemaFrag can
      // read from the top.
      reader.rewind()
      expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
      // Rewinds again for EditMetaFrag.
      reader.rewind()
      editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Summary(
          __typename = __typename!!,
          value = value,
          renderedValue = renderedValue,
          expFieldSchemaFrag = expFieldSchemaFrag,
          editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the three direct keys, then the fragment keys into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Summary
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("renderedValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads the whole system-fields object by dispatching each of its 29 known keys to one field
   * adapter. It reads no __typename and never rewinds, because it only distributes keys and
   * spreads no fragment of its own. The nested field adapters do the rewinding.
   */
  public object SystemFieldsFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag> {
    /**
     * A key's position here is its index in the when below. For example, "components" is at
     * position 22 and goes to the Components adapter, and "versions" at 28 goes to Versions.
     * Inserting a name shifts every later index, so the list, the branches and the constructor
     * arguments have to change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
          "parent",
          "project",
          "assignee",
          "creator",
          "reporter",
          "subtasks",
          "summary",
          "description",
          "descriptionAdf",
          "environment",
          "environmentAdf",
          "labels",
          "created",
          "updated",
          "lastViewed",
          "duedate",
          "resolutiondate",
          "issueLinks",
          "votes",
          "watches",
          "worklogs",
          "timeTracking",
          "components",
          "fixVersions",
          "issueType",
          "priority",
          "resolution",
          "status",
          "versions"
        )

    /**
     * Every field starts as null and stays null when its key is missing or holds JSON null. So a
     * response holding only {"summary":{...}} yields a model with 28 null fields and one Summary.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag {
      var _parent: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Parent? = null
      var _project: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Project? = null
      var _assignee: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Assignee? = null
      var _creator: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Creator? = null
      var _reporter: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Reporter? = null
      var _subtasks: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Subtasks? = null
      var _summary: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Summary? = null
      var _description: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Description? = null
      var _descriptionAdf: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.DescriptionAdf? = null
      var _environment: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Environment? = null
      var _environmentAdf: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.EnvironmentAdf? = null
      var _labels: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Labels? = null
      var _created: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Created? = null
      var _updated: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Updated? = null
      var _lastViewed: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.LastViewed? = null
      var _duedate: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Duedate? = null
      var _resolutiondate: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolutiondate? = null
      var _issueLinks: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueLinks? = null
      var _votes: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Votes? = null
      var _watches: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Watches? = null
      var _worklogs: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Worklogs? = null
      var _timeTracking: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.TimeTracking? = null
      var _components: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Components? = null
      var _fixVersions: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.FixVersions? = null
      var _issueType: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueType? = null
      var _priority: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Priority? = null
      var _resolution: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolution? = null
      var _status: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Status? = null
      var _versions: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Versions? = null
      // Keys may come in any order, and each is routed by its index. The loop breaks once
      // selectName yields anything outside 0 to 28.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument to Adapters._obj matches obj(true) elsewhere in this file. Every
          // field adapter reached from here calls reader.rewind on the object it receives.
          0 -> _parent = Adapters._nullable(Adapters._obj(Parent, true)).fromJson(reader, customScalarAdapters)
          1 -> _project = Adapters._nullable(Adapters._obj(Project, true)).fromJson(reader, customScalarAdapters)
          2 -> _assignee = Adapters._nullable(Adapters._obj(Assignee, true)).fromJson(reader, customScalarAdapters)
          3 -> _creator = Adapters._nullable(Adapters._obj(Creator, true)).fromJson(reader, customScalarAdapters)
          4 -> _reporter = Adapters._nullable(Adapters._obj(Reporter, true)).fromJson(reader, customScalarAdapters)
          5 -> _subtasks = Adapters._nullable(Adapters._obj(Subtasks, true)).fromJson(reader, customScalarAdapters)
          6 -> _summary = Adapters._nullable(Adapters._obj(Summary, true)).fromJson(reader, customScalarAdapters)
          7 -> _description = Adapters._nullable(Adapters._obj(Description, true)).fromJson(reader, customScalarAdapters)
          8 -> _descriptionAdf = Adapters._nullable(Adapters._obj(DescriptionAdf, true)).fromJson(reader, customScalarAdapters)
          9 -> _environment = Adapters._nullable(Adapters._obj(Environment, true)).fromJson(reader, customScalarAdapters)
          10 -> _environmentAdf = Adapters._nullable(Adapters._obj(EnvironmentAdf, true)).fromJson(reader, customScalarAdapters)
          11 -> _labels = Adapters._nullable(Adapters._obj(Labels, true)).fromJson(reader, customScalarAdapters)
          12 -> _created = Adapters._nullable(Adapters._obj(Created, true)).fromJson(reader, customScalarAdapters)
          13 -> _updated = Adapters._nullable(Adapters._obj(Updated, true)).fromJson(reader, customScalarAdapters)
          14 -> _lastViewed = Adapters._nullable(Adapters._obj(LastViewed, true)).fromJson(reader, customScalarAdapters)
          15 -> _duedate = Adapters._nullable(Adapters._obj(Duedate, true)).fromJson(reader, customScalarAdapters)
          16 -> _resolutiondate = Adapters._nullable(Adapters._obj(Resolutiondate, true)).fromJson(reader, customScalarAdapters)
          17 -> _issueLinks = Adapters._nullable(Adapters._obj(IssueLinks, true)).fromJson(reader, customScalarAdapters)
          18 -> _votes = Adapters._nullable(Adapters._obj(Votes, true)).fromJson(reader, customScalarAdapters)
          19 -> _watches = Adapters._nullable(Adapters._obj(Watches, true)).fromJson(reader, customScalarAdapters)
          20 -> _worklogs = Adapters._nullable(Adapters._obj(Worklogs, true)).fromJson(reader, customScalarAdapters)
          21 -> _timeTracking = Adapters._nullable(Adapters._obj(TimeTracking, true)).fromJson(reader, customScalarAdapters)
          // Index 22: the Components adapter, which ends its read by returning from inside its own
          // loop.
          22 -> _components = Adapters._nullable(Adapters._obj(Components, true)).fromJson(reader, customScalarAdapters)
          23 -> _fixVersions = Adapters._nullable(Adapters._obj(FixVersions, true)).fromJson(reader, customScalarAdapters)
          24 -> _issueType = Adapters._nullable(Adapters._obj(IssueType, true)).fromJson(reader, customScalarAdapters)
          25 -> _priority = Adapters._nullable(Adapters._obj(Priority, true)).fromJson(reader, customScalarAdapters)
          26 -> _resolution = Adapters._nullable(Adapters._obj(Resolution, true)).fromJson(reader, customScalarAdapters)
          27 -> _status = Adapters._nullable(Adapters._obj(Status, true)).fromJson(reader, customScalarAdapters)
          // Index 28, the last one. Any larger or unmatched result falls to the break below.
          28 -> _versions = Adapters._nullable(Adapters._obj(Versions, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are positional, so their order must follow the SystemFieldsFrag constructor.
      // Each argument has its own model type, so a misplaced argument fails to compile rather than
      // landing in the wrong field.
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag(
        _parent,
        _project,
        _assignee,
        _creator,
        _reporter,
        _subtasks,
        _summary,
        _description,
        _descriptionAdf,
        _environment,
        _environmentAdf,
        _labels,
        _created,
        _updated,
        _lastViewed,
        _duedate,
        _resolutiondate,
        _issueLinks,
        _votes,
        _watches,
        _worklogs,
        _timeTracking,
        _components,
        _fixVersions,
        _issueType,
        _priority,
        _resolution,
        _status,
        _versions
      )
    }

    /**
     * Writes a name for each of the 29 keys, in RESPONSE_NAMES order, whatever its value. Each
     * value goes through the same helper composition its key uses in fromJson. This method opens
     * no object itself; its caller does.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag,
    ) {
      // The first key written is parent, matching index 0 of RESPONSE_NAMES.
      writer.name("parent")
      Adapters._nullable(Adapters._obj(Parent, true)).toJson(writer, customScalarAdapters, value.parent)
      writer.name("project")
      Adapters._nullable(Adapters._obj(Project, true)).toJson(writer, customScalarAdapters, value.project)
      writer.name("assignee")
      Adapters._nullable(Adapters._obj(Assignee, true)).toJson(writer, customScalarAdapters, value.assignee)
      writer.name("creator")
      Adapters._nullable(Adapters._obj(Creator, true)).toJson(writer, customScalarAdapters, value.creator)
      writer.name("reporter")
      Adapters._nullable(Adapters._obj(Reporter, true)).toJson(writer, customScalarAdapters, value.reporter)
      writer.name("subtasks")
      Adapters._nullable(Adapters._obj(Subtasks, true)).toJson(writer, customScalarAdapters, value.subtasks)
      writer.name("summary")
      Adapters._nullable(Adapters._obj(Summary, true)).toJson(writer, customScalarAdapters, value.summary)
      writer.name("description")
      Adapters._nullable(Adapters._obj(Description, true)).toJson(writer, customScalarAdapters, value.description)
      writer.name("descriptionAdf")
      Adapters._nullable(Adapters._obj(DescriptionAdf, true)).toJson(writer, customScalarAdapters, value.descriptionAdf)
      writer.name("environment")
      Adapters._nullable(Adapters._obj(Environment, true)).toJson(writer, customScalarAdapters, value.environment)
      writer.name("environmentAdf")
      Adapters._nullable(Adapters._obj(EnvironmentAdf, true)).toJson(writer, customScalarAdapters, value.environmentAdf)
      writer.name("labels")
      Adapters._nullable(Adapters._obj(Labels, true)).toJson(writer, customScalarAdapters, value.labels)
      writer.name("created")
      Adapters._nullable(Adapters._obj(Created, true)).toJson(writer, customScalarAdapters, value.created)
      writer.name("updated")
      Adapters._nullable(Adapters._obj(Updated, true)).toJson(writer, customScalarAdapters, value.updated)
      writer.name("lastViewed")
      Adapters._nullable(Adapters._obj(LastViewed, true)).toJson(writer, customScalarAdapters, value.lastViewed)
      writer.name("duedate")
      Adapters._nullable(Adapters._obj(Duedate, true)).toJson(writer, customScalarAdapters, value.duedate)
      writer.name("resolutiondate")
      Adapters._nullable(Adapters._obj(Resolutiondate, true)).toJson(writer, customScalarAdapters, value.resolutiondate)
      writer.name("issueLinks")
      Adapters._nullable(Adapters._obj(IssueLinks, true)).toJson(writer, customScalarAdapters, value.issueLinks)
      writer.name("votes")
      Adapters._nullable(Adapters._obj(Votes, true)).toJson(writer, customScalarAdapters, value.votes)
      writer.name("watches")
      Adapters._nullable(Adapters._obj(Watches, true)).toJson(writer, customScalarAdapters, value.watches)
      writer.name("worklogs")
      Adapters._nullable(Adapters._obj(Worklogs, true)).toJson(writer, customScalarAdapters, value.worklogs)
      writer.name("timeTracking")
      Adapters._nullable(Adapters._obj(TimeTracking, true)).toJson(writer, customScalarAdapters, value.timeTracking)
      writer.name("components")
      Adapters._nullable(Adapters._obj(Components, true)).toJson(writer, customScalarAdapters, value.components)
      writer.name("fixVersions")
      Adapters._nullable(Adapters._obj(FixVersions, true)).toJson(writer, customScalarAdapters, value.fixVersions)
      writer.name("issueType")
      Adapters._nullable(Adapters._obj(IssueType, true)).toJson(writer, customScalarAdapters, value.issueType)
      writer.name("priority")
      Adapters._nullable(Adapters._obj(Priority, true)).toJson(writer, customScalarAdapters, value.priority)
      writer.name("resolution")
      Adapters._nullable(Adapters._obj(Resolution, true)).toJson(writer, customScalarAdapters, value.resolution)
      writer.name("status")
      Adapters._nullable(Adapters._obj(Status, true)).toJson(writer, customScalarAdapters, value.status)
      writer.name("versions")
      // The last key written is versions, matching index 28.
      Adapters._nullable(Adapters._obj(Versions, true)).toJson(writer, customScalarAdapters, value.versions)
    }

  }

  /**
   * Reads timeTracking: __typename and a nullable object read through Value10, which wraps
   * TimeTrackingFrag, then the field fragments.
   */
  public object TimeTracking : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.TimeTracking> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.TimeTracking {
      var __typename: String? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value10? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Value10 rewinds within the nested object, so it is reached through the buffered
          // obj(true) wrapper.
          1 -> value = Value10.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Rewinds the timeTracking object so that ExpFieldSchemaFrag reads every key.
      reader.rewind()
      val expFieldSchemaFrag =
          ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)

      // Rewinds again for EditMetaFrag.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.TimeTracking(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the nested object, then the two fragments.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.TimeTracking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      Value10.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads updated: __typename and one nullable string, then the field fragments. The string is not
   * parsed into a time here.
   */
  public object Updated : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Updated> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Updated {
      var __typename: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A missing key and a JSON null both leave value null.
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Replays the updated object for ExpFieldSchemaFrag.
      reader.rewind()
      val expFieldSchemaFrag =
          ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader,
          customScalarAdapters)

      // Replays it again for EditMetaFrag.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Updated(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the string, then the fragment keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Updated
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters,
          value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters,
          value.editMetaFrag)
    }
  }

  /**
   * Reads the issue reference inside a parent field: __typename, then IssueRefFrag from the same
   * object. Value5 reads the same fragment for each subtask.
   */
  public object Value : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value {
      var __typename: String? = null

      // One name to match; any other selectName result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Rewinds the nested reference object. This works because Parent reached it through
      // obj(true).
      reader.rewind()
      val issueRefFrag = IssueRefFragImpl_ResponseAdapter.IssueRefFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value(
        __typename = __typename!!,
        issueRefFrag = issueRefFrag
      )
    }

    /**
     * Writes __typename, then the IssueRefFrag keys into the object that Parent's wrapper opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      IssueRefFragImpl_ResponseAdapter.IssueRefFrag.toJson(writer, customScalarAdapters,
          value.issueRefFrag)
    }
  }

  /**
   * Reads the project object inside the project field: __typename, then ProjectFrag from the same
   * object.
   */
  public object Value1 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value1 {
      var __typename: String? = null

      // For {"__typename":"P",...}, the loop sets __typename to P; the rest is left for
      // ProjectFrag.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Rewinds so that ProjectFrag sees __typename and every other key.
      reader.rewind()
      val projectFrag = ProjectFragImpl_ResponseAdapter.ProjectFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value1(
        __typename = __typename!!,
        projectFrag = projectFrag
      )
    }

    /**
     * Writes __typename, then the ProjectFrag keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProjectFragImpl_ResponseAdapter.ProjectFrag.toJson(writer, customScalarAdapters,
          value.projectFrag)
    }
  }

  /**
   * Reads the object inside the timeTracking field: __typename, then TimeTrackingFrag from the
   * same object.
   */
  public object Value10 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value10> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value10 {
      var __typename: String? = null

      // Exits once selectName reports a result other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The rewind lets TimeTrackingFrag read the object from its first key.
      reader.rewind()
      val timeTrackingFrag =
          TimeTrackingFragImpl_ResponseAdapter.TimeTrackingFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value10(
        __typename = __typename!!,
        timeTrackingFrag = timeTrackingFrag
      )
    }

    /**
     * Writes the fragment keys after __typename in the same open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value10
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TimeTrackingFragImpl_ResponseAdapter.TimeTrackingFrag.toJson(writer, customScalarAdapters,
          value.timeTrackingFrag)
    }
  }

  /**
   * Reads one entry of the current components list: __typename, then ComponentFrag. AllowedValue
   * does the same for the allowed components.
   */
  public object Value11 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value11> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value11 {
      var __typename: String? = null

      // One pass per key that maps to index 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Each list element was buffered separately, so this rewind stays within the one component
      // entry.
      reader.rewind()
      val componentFrag = ComponentFragImpl_ResponseAdapter.ComponentFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value11(
        __typename = __typename!!,
        componentFrag = componentFrag
      )
    }

    /**
     * Writes this entry back in read order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value11
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ComponentFragImpl_ResponseAdapter.ComponentFrag.toJson(writer, customScalarAdapters,
          value.componentFrag)
    }
  }

  /**
   * Reads one entry of the fixVersions value list: __typename, then VersionFrag from the same
   * entry.
   */
  public object Value12 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value12> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value12 {
      var __typename: String? = null

      // Any result other than index 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Rewinds the entry for VersionFrag.
      reader.rewind()
      val versionFrag = VersionFragImpl_ResponseAdapter.VersionFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value12(
        __typename = __typename!!,
        versionFrag = versionFrag
      )
    }

    /**
     * Writes __typename and the VersionFrag keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value12
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      VersionFragImpl_ResponseAdapter.VersionFrag.toJson(writer, customScalarAdapters,
          value.versionFrag)
    }
  }

  /**
   * Reads the current issue type inside the issueType field: __typename, then IssueTypeFrag from
   * the same object.
   */
  public object Value13 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value13> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value13 {
      var __typename: String? = null

      // The loop keeps only __typename; other keys wait for the fragment pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Rewinds the nested object; IssueType requested it with obj(true).
      reader.rewind()
      val issueTypeFrag = IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value13(
        __typename = __typename!!,
        issueTypeFrag = issueTypeFrag
      )
    }

    /**
     * Writes __typename, then the fragment's keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value13
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      IssueTypeFragImpl_ResponseAdapter.IssueTypeFrag.toJson(writer, customScalarAdapters,
          value.issueTypeFrag)
    }
  }

  /**
   * Fragment adapter for [com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value14]
   */
  public object Value14 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value14> {
    /**
     * The trailing comma after the one name is legal Kotlin and adds no entry; the list has
     * exactly one element.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads the current priority inside the priority field, as AllowedValue3 does for each allowed
     * priority.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value14 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that PriorityFrag starts at the object's first key.
      reader.rewind()
      val priorityFrag = PriorityFragImpl_ResponseAdapter.PriorityFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value14(
        __typename = __typename!!,
        priorityFrag = priorityFrag
      )
    }

    /**
     * Writes __typename, then the PriorityFrag keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value14,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriorityFragImpl_ResponseAdapter.PriorityFrag.toJson(writer, customScalarAdapters, value.priorityFrag)
    }
  }

  /**
   * Fragment adapter for [com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value15]
   */
  public object Value15 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value15> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads the current resolution inside the resolution field, matching what AllowedValue4 does
     * per list entry.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value15 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds for ResolutionFrag.
      reader.rewind()
      val resolutionFrag = ResolutionFragImpl_ResponseAdapter.ResolutionFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value15(
        __typename = __typename!!,
        resolutionFrag = resolutionFrag
      )
    }

    /**
     * Writes __typename and the ResolutionFrag keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value15,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ResolutionFragImpl_ResponseAdapter.ResolutionFrag.toJson(writer, customScalarAdapters, value.resolutionFrag)
    }
  }

  /**
   * Fragment adapter for [com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value16]
   */
  public object Value16 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value16> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads the current status inside the status field, as AllowedValue5 does for each allowed
     * status.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value16 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds for StatusFieldFrag.
      reader.rewind()
      val statusFieldFrag = StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value16(
        __typename = __typename!!,
        statusFieldFrag = statusFieldFrag
      )
    }

    /**
     * Writes __typename and the StatusFieldFrag keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value16,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.toJson(writer, customScalarAdapters, value.statusFieldFrag)
    }
  }

  /**
   * Fragment adapter for [com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value17]
   */
  public object Value17 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value17> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads one entry of the versions value list, using VersionFrag like AllowedValue6,
     * AllowedValue1 and Value12.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value17 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds within this one list element.
      reader.rewind()
      val versionFrag = VersionFragImpl_ResponseAdapter.VersionFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value17(
        __typename = __typename!!,
        versionFrag = versionFrag
      )
    }

    /**
     * Writes the entry back in read order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value17,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VersionFragImpl_ResponseAdapter.VersionFrag.toJson(writer, customScalarAdapters, value.versionFrag)
    }
  }

  /**
   * Fragment adapter for [com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value2]
   */
  public object Value2 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value2> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads the user inside the assignee field: __typename, then UserFrag from the same object.
     * Value3 and Value4 do the same for creator and reporter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the user object; Assignee reached it through obj(true).
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value2(
        __typename = __typename!!,
        userFrag = userFrag
      )
    }

    /**
     * Writes __typename, then the UserFrag keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value2,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }

  /**
   * Fragment adapter for [com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value3]
   */
  public object Value3 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value3> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * User object inside the creator field; the steps match Value2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds for UserFrag.
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value3(
        __typename = __typename!!,
        userFrag = userFrag
      )
    }

    /**
     * Writes __typename and the user keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value3,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }

  /**
   * Fragment adapter for [com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value4]
   */
  public object Value4 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value4> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * User object inside the reporter field; the steps match Value2 and Value3.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value4 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds for UserFrag.
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value4(
        __typename = __typename!!,
        userFrag = userFrag
      )
    }

    /**
     * Writes __typename and the user keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value4,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }

  /**
   * Fragment adapter for [com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value5]
   */
  public object Value5 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value5> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads one subtask entry: __typename, then IssueRefFrag from the same entry. Value does the
     * same for a parent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value5 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each element has its own buffer, so this rewind covers only this subtask.
      reader.rewind()
      val issueRefFrag = IssueRefFragImpl_ResponseAdapter.IssueRefFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value5(
        __typename = __typename!!,
        issueRefFrag = issueRefFrag
      )
    }

    /**
     * Writes the subtask entry in read order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value5,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      IssueRefFragImpl_ResponseAdapter.IssueRefFrag.toJson(writer, customScalarAdapters, value.issueRefFrag)
    }
  }

  /**
   * Fragment adapter for [com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value6]
   */
  public object Value6 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value6> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads one entry of the issueLinks list: __typename, then IssueLinkFrag from the same entry.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value6 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds within this link entry only.
      reader.rewind()
      val issueLinkFrag = IssueLinkFragImpl_ResponseAdapter.IssueLinkFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value6(
        __typename = __typename!!,
        issueLinkFrag = issueLinkFrag
      )
    }

    /**
     * Writes __typename and the IssueLinkFrag keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value6,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      IssueLinkFragImpl_ResponseAdapter.IssueLinkFrag.toJson(writer, customScalarAdapters, value.issueLinkFrag)
    }
  }

  /**
   * Reads the object inside the votes field: __typename, then VotesFrag from the same object.
   */
  object Value7 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value7> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value7 {
      var __typename: String? = null
      // One name to match; any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds for VotesFrag.
      reader.rewind()
      val votesFrag = VotesFragImpl_ResponseAdapter.VotesFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value7(
        __typename = __typename!!,
        votesFrag = votesFrag
      )
    }

    /**
     * Writes __typename, then the VotesFrag keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value7) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VotesFragImpl_ResponseAdapter.VotesFrag.toJson(writer, customScalarAdapters, value.votesFrag)
    }
  }

  /**
   * Reads the object inside the watches field: __typename, then WatchersFrag from the same object.
   */
  object Value8 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value8> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value8 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds for WatchersFrag.
      reader.rewind()
      val watchersFrag = WatchersFragImpl_ResponseAdapter.WatchersFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value8(
        __typename = __typename!!,
        watchersFrag = watchersFrag
      )
    }

    /**
     * Writes __typename, then the WatchersFrag keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value8) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      WatchersFragImpl_ResponseAdapter.WatchersFrag.toJson(writer, customScalarAdapters, value.watchersFrag)
    }
  }

  /**
   * Reads the object inside the worklogs field: __typename, then WorklogsFrag from the same
   * object.
   */
  object Value9 : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value9> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value9 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds for WorklogsFrag.
      reader.rewind()
      val worklogsFrag = WorklogsFragImpl_ResponseAdapter.WorklogsFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value9(
        __typename = __typename!!,
        worklogsFrag = worklogsFrag
      )
    }

    /**
     * Writes __typename, then the WorklogsFrag keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value9) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      WorklogsFragImpl_ResponseAdapter.WorklogsFrag.toJson(writer, customScalarAdapters, value.worklogsFrag)
    }
  }

  /**
   * Reads versions: a nullable list of allowed versions through AllowedValue6, a nullable list of
   * current versions through Value17, then the field fragments. All element adapters here read
   * VersionFrag.
   */
  object Versions : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Versions> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "allowedValues", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Versions {
      var __typename: String? = null
      var allowedValues: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.AllowedValue6?>? = null
      var value: List<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value17?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Example: [null] gives a one-item list holding null. A JSON null instead of an array
          // gives a null list.
          1 -> allowedValues = AllowedValue6.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> value = Value17.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the versions object for ExpFieldSchemaFrag.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)

      // Rewinds again for EditMetaFrag.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Versions(
        __typename = __typename!!,
        allowedValues = allowedValues,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes both lists with the chains used to read them, then the fragments.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Versions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("allowedValues")
      AllowedValue6.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.allowedValues)
      writer.name("value")
      Value17.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Reads votes: __typename and a nullable object read through Value7, then the field fragments.
   */
  object Votes : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Votes> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Votes {
      var __typename: String? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value7? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Value7 rewinds inside the nested object, so it is reached through obj(true).
          1 -> value = Value7.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the votes object for ExpFieldSchemaFrag.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)

      // Replays it again for EditMetaFrag.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Votes(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the nested object, then both fragments.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Votes) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      Value7.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Reads watches: __typename and a nullable object read through Value8, then the field fragments.
   */
  object Watches : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Watches> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Watches {
      var __typename: String? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value8? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is buffered so that Value8 can rewind for WatchersFrag.
          1 -> value = Value8.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the watches object for ExpFieldSchemaFrag.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)

      // Replays it again for EditMetaFrag.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Watches(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the nested object, then both fragments.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Watches) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      Value8.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }

  /**
   * Reads worklogs: __typename and a nullable object read through Value9, then the field
   * fragments.
   */
  object Worklogs : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Worklogs> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Worklogs {
      var __typename: String? = null
      var value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Value9? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested object is buffered so that Value9 can rewind for WorklogsFrag.
          1 -> value = Value9.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Replays the worklogs object for ExpFieldSchemaFrag.
      reader.rewind()
      val expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)

      // Replays it again for EditMetaFrag.
      reader.rewind()
      val editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Worklogs(
        __typename = __typename!!,
        value = value,
        expFieldSchemaFrag = expFieldSchemaFrag,
        editMetaFrag = editMetaFrag
      )
    }

    /**
     * Writes the nested object, then both fragments, in the order fromJson reads them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Worklogs) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      Value9.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
      ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)
      EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)
    }
  }
}
