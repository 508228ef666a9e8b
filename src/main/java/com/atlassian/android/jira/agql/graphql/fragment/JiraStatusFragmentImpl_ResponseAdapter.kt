/*
 * Converts status fragment JSON to and from JiraStatusFragment, including its nested
 * statusCategory object. The outer adapter reads statusId, name and description directly and
 * passes statusCategory to the StatusCategory adapter, wrapped with obj(true) and nullable().
 * StatusCategory reads __typename, rewinds to the start of the same object, and then hands the
 * reader to the status category fragment adapter. That way the typename and the fragment fields
 * both come from one JSON object. Writing reverses this, putting __typename and then the
 * fragment's fields into one object.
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

object JiraStatusFragmentImpl_ResponseAdapter {
  object JiraStatusFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraStatusFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "statusId",
        "name",
        "description",
        "statusCategory"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraStatusFragment {
      var statusId: String? = null
      var name: String? = null
      var description: String? = null
      var statusCategory:
          com.atlassian.android.jira.agql.graphql.fragment.JiraStatusFragment.StatusCategory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statusId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so StatusCategory.fromJson can rewind it and read
          // it twice. nullable() returns null for a JSON null without calling the inner adapter.
          3 -> statusCategory =
              StatusCategory.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // statusId!! throws NullPointerException when that key was absent, while a missing
      // statusCategory stays null.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraStatusFragment(
          statusId = statusId!!,
          name = name,
          description = description,
          statusCategory = statusCategory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value:
          com.atlassian.android.jira.agql.graphql.fragment.JiraStatusFragment,
    ) {
      writer.name("statusId")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("statusCategory")
      // The same obj(true).nullable() wrapping as in fromJson, so a null category is written as
      // JSON null and a present one as its own object.
      StatusCategory.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.statusCategory)
    }
  }

  object StatusCategory :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraStatusFragment.StatusCategory> {
    /**
     * Only __typename is picked on the first pass. The category fields are left for the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JiraStatusFragment.StatusCategory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object, so go back to its start.
      reader.rewind()
      val jiraStatusCategoryFragment =
          JiraStatusCategoryFragmentImpl_ResponseAdapter.JiraStatusCategoryFragment.fromJson(reader,
              customScalarAdapters)
      // For example, with {"__typename":"T","statusCategoryId":"2"} the first pass sets __typename
      // to "T". The rewound pass then builds the fragment with statusCategoryId "2" and null key,
      // name and colorName.
      return com.atlassian.android.jira.agql.graphql.fragment.JiraStatusFragment.StatusCategory(
          __typename = __typename!!,
          jiraStatusCategoryFragment = jiraStatusCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value:
          com.atlassian.android.jira.agql.graphql.fragment.JiraStatusFragment.StatusCategory,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same JSON object, because the fragment
      // adapter writes no object boundaries of its own.
      JiraStatusCategoryFragmentImpl_ResponseAdapter.JiraStatusCategoryFragment.toJson(writer,
          customScalarAdapters, value.jiraStatusCategoryFragment)
    }
  }
}
