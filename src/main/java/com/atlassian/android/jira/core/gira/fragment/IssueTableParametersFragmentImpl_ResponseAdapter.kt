/*
 * Converts the issue-table parameters fragment to and from Apollo JSON, with one adapter object
 * for each level of nesting. The top adapter reads and writes fields, sortBy and pageSize. It
 * hands each list entry to Field and the sort object to SortBy, wrapped with obj() so those
 * adapters only handle the members inside the braces. Each fromJson matches names to positions in
 * its own RESPONSE_NAMES list, so that list and the when branches must keep the same order.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.type.OrderDirection
import com.atlassian.android.jira.core.gira.type.adapter.OrderDirection_ResponseAdapter

object IssueTableParametersFragmentImpl_ResponseAdapter {
  object IssueTableParametersFragment :
      Adapter<com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment {
      // Every property starts null, so a name missing from the JSON stays null in the result; for
      // example {"pageSize": 50} gives fields = null, sortBy = null and pageSize = 50.
      var fields: List<com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment.Field>? = null
      var sortBy: com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment.SortBy? = null
      var pageSize: Int? = null
      loop@ while (true) {
        // selectName yields the position of the next name within RESPONSE_NAMES; any result other
        // than 0, 1 or 2 ends the loop, and a name seen twice overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets the whole array be a JSON null, while list() runs each element through
          // Field inside that element's own object braces.
          0 -> fields = Field.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> sortBy = SortBy.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> pageSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment(
        fields = fields,
        sortBy = sortBy,
        pageSize = pageSize
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment
    ) {
      // All three names are always written, even when the value is null, in the fixed order
      // fields, sortBy, pageSize; the enclosing object braces come from the caller.
      writer.name("fields")
      Field.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.fields)

      writer.name("sortBy")
      SortBy.obj().nullable().toJson(writer, customScalarAdapters, value.sortBy)

      writer.name("pageSize")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    }

    /**
     * The positions in this list are the numbers matched in fromJson, so reordering or inserting a
     * name means changing both places.
     */
    val RESPONSE_NAMES: List<String> = listOf("fields", "sortBy", "pageSize")
  }

  object Field : Adapter<com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment.Field> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment.Field {
      // key has no default because it is required, while name may be missing or null.
      var key: String? = null
      var name: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If "key" never appeared, key!! throws NullPointerException; for {"key":"summary"} the
      // result is Field(key = "summary", name = null).
      return com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment.Field(
        key = key!!,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment.Field
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf("key", "name")
  }

  object SortBy : Adapter<com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment.SortBy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment.SortBy {
      var field: String? = null
      var direction: OrderDirection? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // direction is decoded by the OrderDirection enum adapter, and nullable() turns a JSON
          // null into a null direction.
          1 -> direction = OrderDirection_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment.SortBy(
        field = field,
        direction = direction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.atlassian.android.jira.core.gira.fragment.IssueTableParametersFragment.SortBy
    ) {
      // Both names are written even when their values are null, field first and then direction.
      writer.name("field")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.field)

      writer.name("direction")
      OrderDirection_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.direction)
    }

    val RESPONSE_NAMES: List<String> = listOf("field", "direction")
  }
}
