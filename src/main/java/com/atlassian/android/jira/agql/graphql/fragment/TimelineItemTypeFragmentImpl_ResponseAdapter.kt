/*
 * Converts an item type JSON object to and from TimelineItemTypeFragment with a single adapter.
 * TimelineItemFragmentImpl_ResponseAdapter.ItemType runs its fromJson after rewinding over a
 * buffered object. It therefore reads the same object that already gave up __typename, and it
 * writes into the object that ItemType.toJson has opened.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TimelineItemTypeFragmentImpl_ResponseAdapter {
    object TimelineItemTypeFragment :
            Adapter<com.atlassian.android.jira.agql.graphql.fragment.TimelineItemTypeFragment> {
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "iconUrl",
            "name",
            "subtask"
        )

        /**
         * Keys may arrive in any order; __typename is not in RESPONSE_NAMES and so is not matched
         * by this adapter.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.atlassian.android.jira.agql.graphql.fragment.TimelineItemTypeFragment {
            var id: String? = null
            var iconUrl: String? = null
            var name: String? = null
            var subtask: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // subtask uses the non-null BooleanAdapter, so a present value must be a JSON
                    // boolean; subtask!! below throws when the key is absent.
                    3 -> subtask = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: {"id":"10","subtask":false} gives null iconUrl and name, while dropping
            // subtask makes subtask!! throw.
            return com.atlassian.android.jira.agql.graphql.fragment.TimelineItemTypeFragment(
                    id!!, iconUrl, name, subtask!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.TimelineItemTypeFragment
        ) {
            // No begin or end object is written here; the caller's obj() wrapper or
            // ItemType.toJson supplies the enclosing object.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("iconUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("subtask")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.subtask)
        }
    }
}
