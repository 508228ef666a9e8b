/*
 * Converts between GraphQL response JSON and the cascading option data classes through Apollo
 * adapters. The top-level adapter reads parentOptionValue and childOptionValue by name and hands
 * each to a nested adapter wrapped in obj(true) and nullable(). Each nested adapter reads
 * __typename, rewinds the buffered object and passes the whole object to the option fragment
 * adapter, so every nested object is read twice. Writing follows the same order: __typename first,
 * then the fragment's fields in the same object.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object JiraCascadingOptionFragmentImpl_ResponseAdapter {
  object ChildOptionValue :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment.ChildOptionValue> {
    /**
     * selectName returns a name's index in this list, so the when branches below must keep this
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment.ChildOptionValue {
      var __typename: String? = null
      // selectName skips keys not in RESPONSE_NAMES and returns -1 once the object has no more
      // names, which ends the loop; for {"__typename":"JiraOption","id":"1"} it yields 0, then
      // skips id and yields -1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var jiraOptionFragment: JiraOptionFragment? = null
      // Read the same object again to parse the fragment's own fields
      reader.rewind()
      // Rewinding needs a buffered reader, which the parent adapter supplies through obj(true);
      // the fragment adapter then reads from the first key again, __typename included.
      jiraOptionFragment = JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader, customScalarAdapters)

      // The !! throws if the response had no __typename key, so that key is required here.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment.ChildOptionValue(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment.ChildOptionValue
    ) {
      // There is no beginObject here because the caller's obj wrapper opens and closes the object;
      // the fragment adapter then writes its fields into that same object after __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters,
          value.jiraOptionFragment)
    }
  }

  object JiraCascadingOptionFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment> {
    /**
     * Keys may arrive in any order, and either may be absent, which leaves its field null.
     */
    val RESPONSE_NAMES: List<String> = listOf("parentOptionValue", "childOptionValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment {
      var parentOptionValue: com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment.ParentOptionValue? = null
      var childOptionValue: com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment.ChildOptionValue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the nested adapter's rewind() works, and
          // nullable() turns a JSON null into a null field without calling the nested adapter.
          0 -> parentOptionValue = ParentOptionValue.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> childOptionValue = ChildOptionValue.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment(
        parentOptionValue = parentOptionValue,
        childOptionValue = childOptionValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment
    ) {
      // Both keys are always written, parent first and then child, with JSON null for a null
      // value.
      writer.name("parentOptionValue")
      ParentOptionValue.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.parentOptionValue)
      writer.name("childOptionValue")
      ChildOptionValue.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.childOptionValue)
    }
  }

  /**
   * Follows the same steps as ChildOptionValue for the parent type: read __typename, rewind, then
   * parse the option fragment from the same buffered object.
   */
  object ParentOptionValue :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment.ParentOptionValue> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment.ParentOptionValue {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var jiraOptionFragment: JiraOptionFragment? = null
      // Read the same object again to parse the fragment's own fields
      reader.rewind()
      jiraOptionFragment = JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader, customScalarAdapters)

      // Throws if __typename was missing from the parent object.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment.ParentOptionValue(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionFragment.ParentOptionValue
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the object that the caller's obj wrapper
      // opened.
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer, customScalarAdapters,
          value.jiraOptionFragment)
    }
  }
}
