/*
 * Converts the component-details query's JSON response into GetComponentDetailsIdsQuery data
 * objects and back. Parsing starts at Data, which passes the "compass" object to Compass, which
 * passes each entry of its "components" array to Component. Each fromJson reads field names until
 * selectName gives an index it does not handle, then builds its object. Each toJson writes the
 * same field names in a fixed order. The obj() wrapper opens and closes each JSON object around
 * these calls, so the adapters only handle field contents.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.GetComponentDetailsIdsQuery

object GetComponentDetailsIdsQuery_ResponseAdapter {

    // Top-level response adapter for query operation
    object Data : Adapter<GetComponentDetailsIdsQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetComponentDetailsIdsQuery.Data {
            var compass: GetComponentDetailsIdsQuery.Compass? = null
            while (true) {
                // selectName returns the field name's position in RESPONSE_NAMES, so 0 means
                // "compass". Any other result ends the loop, keeping what was read so far.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> compass = Compass.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without "compass" still yields Data, with compass left null.
            return GetComponentDetailsIdsQuery.Data(compass = compass)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetComponentDetailsIdsQuery.Data
        ) {
            writer.name("compass")
            Compass.obj().nullable().toJson(writer, customScalarAdapters, value.compass)
        }

        val RESPONSE_NAMES: List<String> = listOf("compass")
    }

    // Adapter for Compass nested object
    object Compass : Adapter<GetComponentDetailsIdsQuery.Compass> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetComponentDetailsIdsQuery.Compass {
            var components: List<GetComponentDetailsIdsQuery.Component>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The array itself may be null, but each of its elements is parsed as a
                    // non-null Component object.
                    0 -> components = Component.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetComponentDetailsIdsQuery.Compass(components = components)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetComponentDetailsIdsQuery.Compass
        ) {
            writer.name("components")
            // A null components value is written as JSON null instead of an array.
            Component.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.components)
        }

        val RESPONSE_NAMES: List<String> = listOf("components")
    }

    // Adapter for Component nested object
    object Component : Adapter<GetComponentDetailsIdsQuery.Component> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetComponentDetailsIdsQuery.Component {
            var name: String? = null
            var typeId: String? = null
            while (true) {
                // Index 0 is "name" and 1 is "typeId", following the order in RESPONSE_NAMES, so
                // reordering that list changes which variable receives each value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> typeId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either field did not appear before the loop ended, the non-null assertion throws
            // NullPointerException, so every component needs both fields.
            return GetComponentDetailsIdsQuery.Component(name = name!!, typeId = typeId!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetComponentDetailsIdsQuery.Component
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("typeId")
            StringAdapter.toJson(writer, customScalarAdapters, value.typeId)
        }

        /**
         * Must stay in step with the indices handled in fromJson above.
         */
        val RESPONSE_NAMES: List<String> = listOf("name", "typeId")
    }
}
