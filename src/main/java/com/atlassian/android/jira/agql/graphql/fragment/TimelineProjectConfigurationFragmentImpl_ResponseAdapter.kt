/*
 * Converts between JSON and TimelineProjectConfigurationFragment values, with one Apollo adapter
 * for the project, one each for parent and child item types, and one for permissions. The project
 * adapter reads each field by its index in RESPONSE_NAMES and passes nested objects to the other
 * adapters through obj(), list() and nullable(). The item type adapters read __typename, rewind
 * the reader, and hand the same object to TimelineItemTypeFragment's adapter, which is why their
 * lists are read with buffering on. Writing uses the same field order and the same delegation.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TimelineProjectConfigurationFragmentImpl_ResponseAdapter {
  object TimelineProjectConfigurationFragment : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment> {
    /**
     * Each name's index in this list is the case number matched in fromJson, so reordering the
     * names means renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("projectId", "projectKey", "projectName", "parentItemTypes", "childItemTypes", "permissions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment {
      // Fields start null so that a key absent from the response can be caught when the result is
      // built.
      var projectId: String? = null
      var projectKey: String? = null
      var projectName: String? = null
      var parentItemTypes: List<com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.ParentItemType>? = null
      var childItemTypes: List<com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.ChildItemType>? = null
      var permissions: com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.Permissions? = null
      while (true) {
        // selectName gives the matched field's position in RESPONSE_NAMES, and any other result
        // ends the loop; for example, 3 routes the value to the parentItemTypes list adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> projectId = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null here, unlike the StringAdapter above, which
          // matches the nullable projectKey and projectName properties.
          1 -> projectKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> projectName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that the element adapter's rewind can reread it;
          // list() without nullable() means a JSON null list is not accepted.
          3 -> parentItemTypes = ParentItemType.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> childItemTypes = ChildItemType.obj(true).list().fromJson(reader, customScalarAdapters)
          // Permissions does no rewind, so it is read unbuffered, and nullable() lets a JSON null
          // become a null property.
          5 -> permissions = Permissions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when that required key never appeared; for example, a
      // response lacking childItemTypes fails here rather than yielding an empty list.
      return com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment(
        projectId!!,
        projectKey,
        projectName,
        parentItemTypes!!,
        childItemTypes!!,
        permissions
      )
    }

    /**
     * Writes name and value pairs in RESPONSE_NAMES order and calls no beginObject or endObject,
     * so whoever calls this must open the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment
    ) {
      writer.name("projectId")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
      writer.name("projectKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectKey)
      writer.name("projectName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectName)
      writer.name("parentItemTypes")
      ParentItemType.obj(true).list().toJson(writer, customScalarAdapters, value.parentItemTypes)
      writer.name("childItemTypes")
      ChildItemType.obj(true).list().toJson(writer, customScalarAdapters, value.childItemTypes)
      writer.name("permissions")
      Permissions.obj().nullable().toJson(writer, customScalarAdapters, value.permissions)
    }
  }

  object ParentItemType : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.ParentItemType> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.ParentItemType {
      var __typename: String? = null
      // Only __typename is collected here; every other index ends the loop, leaving the remaining
      // fields to the fragment adapter.
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Works only when the reader supports rewinding, which the buffered obj(true) in the list
      // adapter provides.
      val timelineItemTypeFragment = TimelineItemTypeFragmentImpl_ResponseAdapter.TimelineItemTypeFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required, so a missing one throws NullPointerException here.
      return com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.ParentItemType(
        __typename = __typename!!,
        timelineItemTypeFragment = timelineItemTypeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.ParentItemType
    ) {
      // The fragment adapter writes into the same writer right after __typename, with no
      // beginObject in between, so both share this item's JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TimelineItemTypeFragmentImpl_ResponseAdapter.TimelineItemTypeFragment.toJson(writer, customScalarAdapters,
          value.timelineItemTypeFragment)
    }
  }

  /**
   * Follows the same read and write steps as ParentItemType, but builds ChildItemType values for
   * the childItemTypes list.
   */
  object ChildItemType : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.ChildItemType> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.ChildItemType {
      var __typename: String? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val timelineItemTypeFragment = TimelineItemTypeFragmentImpl_ResponseAdapter.TimelineItemTypeFragment.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.ChildItemType(
        __typename = __typename!!,
        timelineItemTypeFragment = timelineItemTypeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.ChildItemType
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TimelineItemTypeFragmentImpl_ResponseAdapter.TimelineItemTypeFragment.toJson(writer, customScalarAdapters,
          value.timelineItemTypeFragment)
    }
  }

  object Permissions : com.apollographql.apollo3.api.Adapter<com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.Permissions> {
    val RESPONSE_NAMES: List<String> = listOf("canCreateIssues")

    /**
     * A plain loop with no rewind, since Permissions has no nested fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.Permissions {
      var canCreateIssues: Boolean? = null
      loop@while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> canCreateIssues = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // canCreateIssues is a non-null Boolean, so an absent key throws NullPointerException here.
      return com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.Permissions(
        canCreateIssues = canCreateIssues!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.TimelineProjectConfigurationFragment.Permissions
    ) {
      writer.name("canCreateIssues")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canCreateIssues)
    }
  }
}
