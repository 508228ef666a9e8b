/*
 * Converts a card status JSON object to and from CardStatusFragment, in which every field is
 * optional. fromJson collects id, name and category in whatever order they arrive and builds the
 * data class once no more listed fields come. toJson writes the three names back in a fixed order.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CardStatusFragmentImpl_ResponseAdapter {
    object CardStatusFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.CardStatusFragment> {
        /**
         * Each name's position is the index matched in fromJson: 0 is id, 1 is name, 2 is
         * category.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "name",
            "category"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.CardStatusFragment {
            var id: String? = null
            var name: String? = null
            var category: String? = null
            // A field that is missing, or sent as JSON null, leaves its value null. Unlike the
            // parent adapter, no field here must be present.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.atlassian.android.jira.agql.graphql.fragment.CardStatusFragment(
                id = id,
                name = name,
                category = category
            )
        }

        /**
         * Null values are written as JSON null, so all three names appear in every output.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.CardStatusFragment
        ) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("category")
            NullableStringAdapter.toJson(writer, customScalarAdapters,
                    value.category)
        }
    }
}
