/*
 * Converts the JSON of a Jira issue type from a GraphQL response into a JiraIssueTypeFragment,
 * with its nested Avatar and Hierarchy values, and writes such values back out as JSON. The outer
 * adapter reads each field by its position in its name list and hands the avatar and hierarchy
 * objects to the nested adapters. Avatar reads its typename, then rewinds and passes the same
 * object to the avatar fragment adapter.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object JiraIssueTypeFragmentImpl_ResponseAdapter {

  object JiraIssueTypeFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment {
      var issueTypeId: String? = null
      var name: String? = null
      var description: String? = null
      var avatar: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment.Avatar? =
          null
      var hierarchy: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment.Hierarchy? =
          null

      while (true) {
        // selectName gives the field's index in RESPONSE_NAMES, so each branch number must match
        // that list's order; any other result ends the loop, and fields never seen stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> issueTypeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the avatar object so that Avatar.fromJson can rewind over it; a JSON
          // null gives a null avatar.
          3 -> avatar = Avatar.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Hierarchy never rewinds, so the unbuffered obj() is enough here.
          4 -> hierarchy = Hierarchy.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is the one required field: if it was absent or null, name!! throws a
      // NullPointerException and the whole parse fails.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment(
          issueTypeId = issueTypeId,
          name = name!!,
          description = description,
          avatar = avatar,
          hierarchy = hierarchy
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, and null values are written as
      // JSON null rather than left out.
      writer.name("issueTypeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueTypeId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("avatar")
      Avatar.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.avatar)
      writer.name("hierarchy")
      Hierarchy.obj().nullable().toJson(writer, customScalarAdapters, value.hierarchy)
    }

    val RESPONSE_NAMES: List<String> = listOf("issueTypeId", "name", "description", "avatar",
        "hierarchy")
  }

  object Avatar :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment.Avatar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment.Avatar {
      var __typename: String? = null

      // Only __typename is read here; the loop stops at the first other name or at the end of the
      // object.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Rewinding goes back to the start of the buffered object, so the avatar fragment adapter
      // sees every field, including __typename.
      reader.rewind()
      val jiraAvatarFragment =
          JiraAvatarFragmentImpl_ResponseAdapter.JiraAvatarFragment.fromJson(reader,
              customScalarAdapters)
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment.Avatar(
          __typename = __typename!!,
          jiraAvatarFragment = jiraAvatarFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment.Avatar
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object after __typename, not under a key of
      // their own.
      JiraAvatarFragmentImpl_ResponseAdapter.JiraAvatarFragment.toJson(writer,
          customScalarAdapters, value.jiraAvatarFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object Hierarchy :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment.Hierarchy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment.Hierarchy {
      var level: Int? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so a hierarchy with neither key gives a null level and a null
      // name.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment.Hierarchy(
          level = level,
          name = name
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragment.Hierarchy
    ) {
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("level", "name")
  }
}
