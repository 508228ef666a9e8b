package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class SystemFieldsFragImpl_ResponseAdapter {
    /**
     * Reads and writes the Components object. Its own fields are taken in a first pass, then
     * ExpFieldSchemaFrag and EditMetaFrag are read from the same object after rewinding.
     */
    object Components : Adapter<SystemFieldsFrag.Components> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Components {
            var __typename: String? = null
            var allowedValues: List<SystemFieldsFrag.AllowedValue?>? = null
            var value: List<SystemFieldsFrag.Value11?>? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            while (true) {
                // Any result other than 0..2 falls to the else branch, which reads both fragments
                // and returns. There is no separate exit from this loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // A null list and a list holding null entries are both accepted. Passing true
                    // to _obj buffers each element so its adapter can rewind it.
                    1 -> allowedValues = Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(AllowedValue, true)))).fromJson(reader, customScalarAdapters)
                    2 -> value = Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(Value11, true)))).fromJson(reader, customScalarAdapters)
                    else -> {
                        // rewind() returns the reader to the start of this same JSON object, so
                        // the fragment adapter sees every field again, including those already
                        // read above. Without it the fragment would start at the object's end and
                        // find nothing.
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        // A second rewind is needed because the first fragment adapter consumed
                        // the object again.
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        // The !! throws NullPointerException if the object had no __typename. The
                        // list fields stay null when absent.
                        return SystemFieldsFrag.Components(__typename!!, allowedValues, value, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Components) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("allowedValues")
            Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(AllowedValue, true)))).toJson(writer, customScalarAdapters, value.allowedValues)
            writer.name("value")
            Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(Value11, true)))).toJson(writer, customScalarAdapters, value.value)
            // Fragment fields are written without a name of their own, so they land as extra keys
            // in this same object next to __typename, allowedValues and value.
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        /**
         * Each index here must match its branch in fromJson; reordering this list without the when
         * would read values into the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename","allowedValues","value")
    }

    /**
     * Same two-pass layout as Components, with two nullable string fields instead of lists.
     */
    object Created : Adapter<SystemFieldsFrag.Created> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Created {
            var __typename: String? = null
            var value: String? = null
            var renderedValue: String? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // JSON null and a missing key both leave value as null.
                    1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> renderedValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        // Only __typename is required here; the reader must support rewind(), or
                        // the fragment reads cannot work.
                        return SystemFieldsFrag.Created(__typename!!, value, renderedValue, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Created) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("renderedValue")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
            // The fragment writes its keys into the current object, so this call must come after
            // the named fields and before the object is closed by the caller.
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        /**
         * Indices 0..2 map to the branches in fromJson above.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename","value","renderedValue")
    }

    /**
     * Same two-pass layout, with value as a single nullable Value3 object.
     */
    object Creator : Adapter<SystemFieldsFrag.Creator> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Creator {
            var __typename: String? = null
            var value: SystemFieldsFrag.Value3? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // true buffers the nested object so the Value3 adapter can rewind it. A JSON
                    // null gives a null value.
                    1 -> value = Adapters._nullable(Adapters._obj(Value3, true)).fromJson(reader, customScalarAdapters)
                    else -> {
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        return SystemFieldsFrag.Creator(__typename!!, value, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Creator) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            Adapters._nullable(Adapters._obj(Value3, true)).toJson(writer, customScalarAdapters, value.value)
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        /**
         * Only two named fields; every other selectName result goes to the fragment branch.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename","value")
    }

    /**
     * Same layout and field set as Created, read into SystemFieldsFrag.Description.
     */
    object Description : Adapter<SystemFieldsFrag.Description> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Description {
            var __typename: String? = null
            var value: String? = null
            var renderedValue: String? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> renderedValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        return SystemFieldsFrag.Description(__typename!!, value, renderedValue, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Description) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("renderedValue")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        /**
         * Must stay in step with the when branches in this object's fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename","value","renderedValue")
    }

    /**
     * Same layout and field set as Created, read into SystemFieldsFrag.DescriptionAdf.
     */
    object DescriptionAdf : Adapter<SystemFieldsFrag.DescriptionAdf> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.DescriptionAdf {
            var __typename: String? = null
            var value: String? = null
            var renderedValue: String? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> renderedValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        return SystemFieldsFrag.DescriptionAdf(__typename!!, value, renderedValue, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.DescriptionAdf) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("renderedValue")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        /**
         * Must stay in step with the when branches in this object's fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename","value","renderedValue")
    }

    /**
     * Same layout and field set as Created; value and renderedValue are kept as plain strings with
     * no parsing.
     */
    object Duedate : Adapter<SystemFieldsFrag.Duedate> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Duedate {
            var __typename: String? = null
            var value: String? = null
            var renderedValue: String? = null
            var expFieldSchemaFrag: ExpFieldSchemaFrag? = null
            var editMetaFrag: EditMetaFrag? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> renderedValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        reader.rewind()
                        expFieldSchemaFrag = ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.fromJson(reader, customScalarAdapters)
                        reader.rewind()
                        editMetaFrag = EditMetaFragImpl_ResponseAdapter.EditMetaFrag.fromJson(reader, customScalarAdapters)
                        return SystemFieldsFrag.Duedate(__typename!!, value, renderedValue, expFieldSchemaFrag, editMetaFrag)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemFieldsFrag.Duedate) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("value")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("renderedValue")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderedValue)
            ExpFieldSchemaFragImpl_ResponseAdapter.ExpFieldSchemaFrag.toJson(writer, customScalarAdapters, value.expFieldSchemaFrag)

            EditMetaFragImpl_ResponseAdapter.EditMetaFrag.toJson(writer, customScalarAdapters, value.editMetaFrag)

        }

        /**
         * Must stay in step with the when branches in this object's fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename","value","renderedValue")
    }
}
