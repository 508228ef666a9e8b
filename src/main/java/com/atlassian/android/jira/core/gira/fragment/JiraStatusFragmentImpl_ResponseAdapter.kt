/*
 * Converts JSON to and from JiraStatusFragment using Apollo's streaming reader and writer. The
 * outer adapter reads four known fields in any order and hands the category object to
 * StatusCategory through a buffered, nullable wrapper. StatusCategory reads only __typename,
 * rewinds, and passes the same object to the category fragment adapter, so one JSON object yields
 * both values. Writing mirrors this flat layout.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object JiraStatusFragmentImpl_ResponseAdapter {

  object JiraStatusFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment> {
    /**
     * Each name's position in this list is the number matched in fromJson's when, so reordering
     * names without changing the branches would send values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf("statusId", "name", "description", "statusCategory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment {
      var statusId: String? = null
      var name: String? = null
      var description: String? = null
      var statusCategory: com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment.StatusCategory? = null
      // Reads until selectName gives an index outside the list, so fields may arrive in any order
      // and any absent field leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statusId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so StatusCategory can rewind it, and nullable()
          // lets a JSON null produce a null category.
          3 -> statusCategory = StatusCategory.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // statusId!! throws if the response had no statusId, the only required field here; the other
      // three pass through as null.
      return com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment(
        statusId = statusId!!,
        name = name,
        description = description,
        statusCategory = statusCategory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment
    ) {
      // Every name is written even when its value is null, so the output carries all four keys in
      // list order.
      writer.name("statusId")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("statusCategory")
      StatusCategory.obj(true).nullable().toJson(writer, customScalarAdapters, value.statusCategory)
    }
  }

  object StatusCategory : Adapter<com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment.StatusCategory> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment.StatusCategory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding replays the buffered object from its start, so the fragment adapter sees all of
      // its fields, including those this loop did not match.
      reader.rewind()
      val jiraStatusCategoryFragment = JiraStatusCategoryFragmentImpl_ResponseAdapter.JiraStatusCategoryFragment.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment.StatusCategory(
        __typename = __typename!!,
        jiraStatusCategoryFragment = jiraStatusCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.JiraStatusFragment.StatusCategory
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, not into a nested
      // one, which matches how fromJson reads them back.
      JiraStatusCategoryFragmentImpl_ResponseAdapter.JiraStatusCategoryFragment.toJson(writer, customScalarAdapters, value.jiraStatusCategoryFragment)
    }
  }
}
