/*
 * Converts JSON to and from JiraProjectFragment values. The outer adapter loops over response
 * names, decodes each known field with a string, enum or nested adapter, then builds the data
 * class. The avatar goes through the nested Avatar adapter, which reads the typename, rewinds, and
 * hands the same object to the avatar fragment adapter. Neither toJson opens or closes an object;
 * the caller does.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.type.JiraProjectType
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraProjectType_ResponseAdapter

object JiraProjectFragmentImpl_ResponseAdapter {
  object JiraProjectFragment :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraProjectFragment> {
    /**
     * The index selectName returns maps to the when branches below, so 0 is key and 5 is
     * projectType; reorder both together.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "projectId", "name", "description",
        "avatar", "projectType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraProjectFragment {
      var key: String? = null
      var projectId: String? = null
      var name: String? = null
      var description: String? = null
      var avatar: com.atlassian.android.jira.agql.graphql.fragment.JiraProjectFragment.Avatar? = null
      var projectType: JiraProjectType? = null
      // Names may come in any order, and a repeated name overwrites the earlier value; any result
      // outside 0 to 5 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> projectId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object, which the rewind inside Avatar.fromJson needs;
          // nullable() turns a JSON null into a null avatar.
          4 -> avatar =
              JiraProjectFragmentImpl_ResponseAdapter.Avatar.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> projectType =
              JiraProjectType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking key or name makes the !! throw here.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraProjectFragment(
        key = key!!,
        projectId = projectId,
        name = name!!,
        description = description,
        avatar = avatar,
        projectType = projectType
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order into an object the caller has already opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraProjectFragment
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("projectId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("avatar")
      JiraProjectFragmentImpl_ResponseAdapter.Avatar.obj(true).nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("projectType")
      JiraProjectType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.projectType)
    }
  }

  object Avatar :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraProjectFragment.Avatar> {
    /**
     * Only __typename is taken here; other avatar fields are skipped on this pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraProjectFragment.Avatar {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to parse the spread avatar fragment fields
      reader.rewind()
      // Parses the rewound object from its start, so the avatar fragment adapter sees the fields
      // the first pass skipped.
      val jiraAvatarFragment =
          JiraAvatarFragmentImpl_ResponseAdapter.JiraAvatarFragment.fromJson(reader,
          customScalarAdapters)
      return com.atlassian.android.jira.agql.graphql.fragment.JiraProjectFragment.Avatar(
        __typename = __typename!!,
        jiraAvatarFragment = jiraAvatarFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.agql.graphql.fragment.JiraProjectFragment.Avatar
    ) {
      // Typename and fragment fields share one JSON object, matching the two passes fromJson
      // makes.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraAvatarFragmentImpl_ResponseAdapter.JiraAvatarFragment.toJson(writer,
          customScalarAdapters, value.jiraAvatarFragment)
    }
  }
}
