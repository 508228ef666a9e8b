/*
 * Converts the cascading-options fragment between JSON and its Kotlin model, which holds one
 * parent option and a list of child options. The top adapter reads the two fields by name and
 * hands each nested object to ParentOptionValue or ChildOptionValue. It wraps those adapters with
 * obj(true), which buffers the object. Each nested adapter first reads __typename, then rewinds
 * the reader and passes the same object to the option fragment adapter, which reads its own fields
 * from the start. Writing follows the same path in reverse, putting __typename and the option
 * fragment's fields into one JSON object.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object JiraCascadingOptionsFragmentImpl_ResponseAdapter {
  public object JiraCascadingOptionsFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment> {
    /**
     * Positions in this list are the indexes that selectName returns, so 0 feeds parentOptionValue
     * and 1 feeds childOptionValues; reordering the list means reordering the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("parentOptionValue", "childOptionValues")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment {
      var parentOptionValue:
          com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment.ParentOptionValue? =
          null
      var childOptionValues:
          List<com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment.ChildOptionValue?>? =
          null

      // Fields are read in whatever order they arrive, and any selectName result other than 0 or 1
      // ends the loop. A field that never appears keeps its null start value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> parentOptionValue =
              ParentOptionValue.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Both the list and each entry may be null, so a JSON value such as [null, {...}] yields
          // a two-element list whose first entry is null.
          1 -> childOptionValues =
              ChildOptionValue.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment(
        parentOptionValue = parentOptionValue,
        childOptionValues = childOptionValues
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment
    ) {
      // There is no beginObject or endObject call here, so the caller must already have opened the
      // enclosing object.
      writer.name("parentOptionValue")
      ParentOptionValue.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.parentOptionValue)
      writer.name("childOptionValues")
      ChildOptionValue.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.childOptionValues)
    }
  }

  public object ParentOptionValue :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment.ParentOptionValue> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment.ParentOptionValue {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind moves back to the start of this object, which works because the caller wrapped this
      // adapter with obj(true). The fragment adapter then reads its own fields from the start of
      // that same object.
      reader.rewind()
      val jiraOptionFragment =
          JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws if the object had no __typename, so the field is required even though the
      // parsing loop accepts its absence.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment.ParentOptionValue(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment.ParentOptionValue
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, matching how
      // fromJson read both from one object.
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer,
          customScalarAdapters, value.jiraOptionFragment)
    }
  }

  public object ChildOptionValue :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment.ChildOptionValue> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment.ChildOptionValue {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This is the same rewind-then-delegate step as in ParentOptionValue, and it relies on the
      // same obj(true) buffering from the caller.
      reader.rewind()
      val jiraOptionFragment =
          JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.fromJson(reader,
          customScalarAdapters)

      return com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment.ChildOptionValue(
        __typename = __typename!!,
        jiraOptionFragment = jiraOptionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JiraCascadingOptionsFragment.ChildOptionValue
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraOptionFragmentImpl_ResponseAdapter.JiraOptionFragment.toJson(writer,
          customScalarAdapters, value.jiraOptionFragment)
    }
  }
}
