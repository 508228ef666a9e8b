/*
 * Converts a card type JSON object to and from CardTypeFragment. fromJson fills the four optional
 * string fields in whatever order they arrive and returns them as one data class. The CardType
 * adapter in CardParentFragmentImpl_ResponseAdapter nests this result after rewinding to the same
 * object. toJson writes the names back in a fixed order.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object CardTypeFragmentImpl_ResponseAdapter {
    object CardTypeFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.CardTypeFragment> {
        /**
         * The order of these names sets the indexes in the when branches of fromJson, from 0 for
         * id to 3 for hierarchyLevelType.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "name",
            "iconUrl",
            "hierarchyLevelType"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.CardTypeFragment {
            var id: String? = null
            var name: String? = null
            var iconUrl: String? = null
            var hierarchyLevelType: String? = null
            // Any selectName result outside 0 to 3 ends the loop. __typename is not in the list,
            // so when the CardType adapter calls this after rewinding, __typename is not stored
            // here.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // This line and the NullableStringAdapter lines both produce a String? that is
                    // null when the JSON value is null.
                    3 -> hierarchyLevelType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // No field is checked, so an object with none of the listed fields gives a
            // CardTypeFragment with all four values null.
            return com.atlassian.android.jira.agql.graphql.fragment.CardTypeFragment(
                id = id,
                name = name,
                iconUrl = iconUrl,
                hierarchyLevelType = hierarchyLevelType
            )
        }

        /**
         * Writes into the current object, so when the CardType adapter calls this, these names
         * follow __typename in the same object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.CardTypeFragment
        ) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("iconUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
            writer.name("hierarchyLevelType")
            StringAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.hierarchyLevelType)
        }
    }
}
