/*
 * Converts IssueLinkFrag values to and from Apollo JSON streams, with one adapter object per model
 * class. The top-level adapter reads keys in any order and sends each one to a string adapter or
 * to the nested Type, InwardIssue or OutwardIssue adapter. It builds the model once the object
 * ends. The two issue adapters first pick out __typename, then rewind the reader and pass the same
 * object to IssueRefFragImpl_ResponseAdapter, which works because the obj(true) calls buffer those
 * objects. Writing runs the other way, emitting fields in a fixed order.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IssueLinkFragImpl_ResponseAdapter {
    object IssueLinkFrag : Adapter<`com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag> {
        /**
         * selectName returns the position of the matched name in this list, so the when branches 0
         * to 4 must stay in this exact order.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "self", "type", "inwardIssue", "outwardIssue")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag {
            var id: String? = null
            var self: String? = null
            var type: `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.Type? = null
            var inwardIssue: `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.InwardIssue? = null
            var outwardIssue: `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.OutwardIssue? = null

            // Loops until selectName returns a value outside 0..4, which ends the object. A key
            // seen twice keeps its last value, and an absent key leaves null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> self = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() adapts Type for a nested JSON object, and nullable() turns a JSON null
                    // into a Kotlin null without calling Type.
                    2 -> type =
                        Type.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    // The true argument buffers the nested object, which the rewind call inside
                    // InwardIssue.fromJson needs.
                    3 -> inwardIssue =
                        InwardIssue.obj(true).nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    4 -> outwardIssue =
                        OutwardIssue.obj(true).nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            // The model is built only after the loop, so fields may arrive in any order.
            return `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag(
                id = id,
                self = self,
                type = type,
                inwardIssue = inwardIssue,
                outwardIssue = outwardIssue
            )
        }

        /**
         * Writes all five keys in RESPONSE_NAMES order and emits null values explicitly instead of
         * omitting keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("self")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
            writer.name("type")
            Type.obj().nullable().toJson(writer, customScalarAdapters, value.type)
            writer.name("inwardIssue")
            InwardIssue.obj(true).nullable().toJson(writer, customScalarAdapters, value.inwardIssue)
            writer.name("outwardIssue")
            OutwardIssue.obj(true).nullable().toJson(writer, customScalarAdapters, value.outwardIssue)
        }
    }

    /**
     * Plain adapter for the link type, used with obj() and no buffering because it never rewinds.
     */
    object Type : Adapter<`com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.Type> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "inward", "outward", "self")

        /**
         * For example, an object holding only name and inward yields id, outward and self as null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.Type {
            var id: String? = null
            var name: String? = null
            var inward: String? = null
            var outward: String? = null
            var self: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> inward = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> outward = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> self = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.Type(
                id = id,
                name = name,
                inward = inward,
                outward = outward,
                self = self
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.Type) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("inward")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.inward)
            writer.name("outward")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.outward)
            writer.name("self")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
        }
    }

    /**
     * Reads one issue end whose data is split between __typename, read here, and the issue
     * reference fragment, read from the same JSON object.
     */
    object InwardIssue : Adapter<`com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.InwardIssue> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.InwardIssue {
            var __typename: String? = null

            // This first pass selects only __typename, and any other key is left for the fragment
            // pass after the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment's fields live in the same object, so read it again from the start
            reader.rewind()
            // The parsed fragment is stored whole as issueRefFrag rather than flattened into
            // InwardIssue.
            val issueRefFrag = IssueRefFragImpl_ResponseAdapter.IssueRefFrag.fromJson(reader, customScalarAdapters)

            // __typename!! throws NullPointerException when the key was never seen, so a response
            // without it fails to parse rather than yielding a partial model.
            return `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.InwardIssue(
                __typename = __typename!!,
                issueRefFrag = issueRefFrag
            )
        }

        /**
         * Writes __typename, then lets the fragment adapter add its fields to the same open
         * object, so no begin or end object call appears here.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.InwardIssue) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            IssueRefFragImpl_ResponseAdapter.IssueRefFrag.toJson(writer, customScalarAdapters, value.issueRefFrag)
        }
    }

    /**
     * Mirrors InwardIssue for the other end of the link and depends on the same buffered two-pass
     * read.
     */
    object OutwardIssue : Adapter<`com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.OutwardIssue> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.OutwardIssue {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment's fields live in the same object, so read it again from the start
            reader.rewind()
            // Second pass over the buffered object, reading the issue reference fields.
            val issueRefFrag = IssueRefFragImpl_ResponseAdapter.IssueRefFrag.fromJson(reader, customScalarAdapters)

            return `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.OutwardIssue(
                __typename = __typename!!,
                issueRefFrag = issueRefFrag
            )
        }

        /**
         * Same flat write as InwardIssue: the type name first, then the fragment fields, all
         * inside one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: `com`.atlassian.android.jira.core.graphql.fragment.IssueLinkFrag.OutwardIssue) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            IssueRefFragImpl_ResponseAdapter.IssueRefFrag.toJson(writer, customScalarAdapters, value.issueRefFrag)
        }
    }
}
