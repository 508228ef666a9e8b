/*
 * Converts estimation-config fragment data between JSON and Kotlin objects. The outer adapter
 * reads or writes the "available" array by wrapping Available in obj().list(), and the "current"
 * object by wrapping Current in obj(). Each fromJson loops over the keys in whatever order they
 * arrive and fills local variables, then builds the result after the loop ends. Each toJson writes
 * its fields in a fixed order.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object EstimationConfigFragmentImpl_ResponseAdapter {

    object EstimationConfigFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment {
            // Both start as null so that a missing key stays detectable; the !! checks after the
            // loop throw if "available" or "current" never appeared.
            var _available: List<com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment.Available>? = null
            var _current: com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment.Current? = null
            loop@while (true) {
                // selectName gives the index of the next key in RESPONSE_NAMES, so "available"
                // gives 0 and "current" gives 1. Any other result ends the loop, which means key
                // order in the JSON does not matter.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() adapts Available as a nested JSON object, and list() reads a JSON
                    // array of such objects.
                    0 -> _available = Available.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> _current = Current.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment(
                available = _available!!,
                current = _current!!
            )
        }

        /**
         * Only name/value pairs are written here; opening and closing the enclosing JSON object is
         * left to the caller, as obj() does for the nested adapters.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment) {
            writer.name("available")
            Available.obj().list().toJson(writer, customScalarAdapters, value.available)
            writer.name("current")
            Current.obj().toJson(writer, customScalarAdapters, value.current)
        }

        /**
         * The position of each name must match its branch in fromJson, so reordering this list
         * without changing the when branches would swap the fields.
         */
        val RESPONSE_NAMES = listOf(
            "available",
            "current"
        )
    }

    object Available : Adapter<com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment.Available> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment.Available {
            // Both fields are required strings, so they are read with the non-null StringAdapter.
            var _name: String? = null
            var _statisticFieldId: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _statisticFieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The !! throws NullPointerException if either "name" or "statisticFieldId" was absent
            // from the JSON object.
            return com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment.Available(
                name = _name!!,
                statisticFieldId = _statisticFieldId!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment.Available) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("statisticFieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.statisticFieldId)
        }

        val RESPONSE_NAMES = listOf(
            "name",
            "statisticFieldId"
        )
    }

    object Current : Adapter<com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment.Current> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment.Current {
            // Unlike Available, both fields here are optional. NullableStringAdapter accepts a
            // JSON null, and a key that is absent simply leaves its variable null.
            var _customFieldId: String? = null
            var _name: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _customFieldId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // There is no !! here, so a Current with both fields null is built without error,
            // whether the JSON had null values or empty braces.
            return com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment.Current(
                customFieldId = _customFieldId,
                name = _name
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.agql.graphql.fragment.EstimationConfigFragment.Current) {
            writer.name("customFieldId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.customFieldId)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        /**
         * Index 0 is "customFieldId" and index 1 is "name", matching the branches in fromJson.
         */
        val RESPONSE_NAMES = listOf(
            "customFieldId",
            "name"
        )
    }
}
