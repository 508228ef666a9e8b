/*
 * Converts the JSON response of the unified project issue types query into
 * MobileGetUnifiedProjectIssueTypesQuery model objects, and back. Reading starts at Data, which
 * passes the "issueTypes" object to IssueTypes. IssueTypes reads the "edges" array through Edge,
 * each edge's "node" goes to Node, and a node's "hierarchy" goes to Hierarchy. Each nested object
 * is reached through obj(false), which opens and closes the JSON object around the inner fromJson
 * or toJson, and through nullable(), which maps a JSON null to a Kotlin null. Every fromJson keeps
 * its values in local variables, so no adapter holds state between calls.
 */
package com.atlassian.android.jira.core.gira.adapter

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
import com.atlassian.android.jira.core.gira.MobileGetUnifiedProjectIssueTypesQuery

object MobileGetUnifiedProjectIssueTypesQuery_ResponseAdapter {
    object Data : Adapter<MobileGetUnifiedProjectIssueTypesQuery.Data> {
        /**
         * The position of each name in this list is the number selectName returns for it, so the
         * when branches below depend on this order. Adding or reordering names means renumbering
         * those branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("issueTypes")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MobileGetUnifiedProjectIssueTypesQuery.Data {
            // Stays null if the response has no "issueTypes" key, so Data is still built, with a
            // null issueTypes.
            var issueTypes: MobileGetUnifiedProjectIssueTypesQuery.IssueTypes? = null

            // selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object
            // has no more names, which ends the loop. For {"issueTypes": null} it returns 0, the
            // nullable wrapper gives null, and the next call returns -1.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // If the key appears twice, the later value overwrites the earlier one,
                        // because each match simply reassigns the local.
                        issueTypes = IssueTypes.obj(false).nullable()
                            .fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            return MobileGetUnifiedProjectIssueTypesQuery.Data(
                issueTypes = issueTypes
            )
        }

        /**
         * Writes only the name/value pairs. The obj wrapper that invokes this adapter emits the
         * surrounding object, so the caller must have opened it first.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobileGetUnifiedProjectIssueTypesQuery.Data
        ) {
            // Every field is written on each call, so a null issueTypes comes out as "issueTypes":
            // null rather than being left out.
            writer.name("issueTypes")
            IssueTypes.obj(false).nullable()
                .toJson(writer, customScalarAdapters, value.issueTypes)
        }
    }

    object Edge : Adapter<MobileGetUnifiedProjectIssueTypesQuery.Edge> {
        val RESPONSE_NAMES: List<String> = listOf("node")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MobileGetUnifiedProjectIssueTypesQuery.Edge {
            // An edge whose "node" key is absent or null yields Edge(node = null).
            var node: MobileGetUnifiedProjectIssueTypesQuery.Node? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> node = Node.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MobileGetUnifiedProjectIssueTypesQuery.Edge(
                node = node
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobileGetUnifiedProjectIssueTypesQuery.Edge
        ) {
            writer.name("node")
            Node.obj(false).nullable()
                .toJson(writer, customScalarAdapters, value.node)
        }
    }

    object Hierarchy : Adapter<MobileGetUnifiedProjectIssueTypesQuery.Hierarchy> {
        /**
         * Index 0 selects level and index 1 selects name in the branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("level", "name")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MobileGetUnifiedProjectIssueTypesQuery.Hierarchy {
            // Both fields stay null when their keys are missing, and the nullable adapters also
            // return null for a JSON null. For example, {"level": null, "name": "Epic"} gives
            // Hierarchy(level = null, name = "Epic").
            var level: Int? = null
            var name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> level = NullableIntAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    1 -> name =
                        NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            return MobileGetUnifiedProjectIssueTypesQuery.Hierarchy(
                level = level,
                name = name
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobileGetUnifiedProjectIssueTypesQuery.Hierarchy
        ) {
            writer.name("level")
            NullableIntAdapter.toJson(
                writer,
                customScalarAdapters,
                value.level
            )
            writer.name("name")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.name
            )
        }
    }

    object IssueTypes :
        Adapter<MobileGetUnifiedProjectIssueTypesQuery.IssueTypes> {
        /**
         * Only "edges" is read here; any other key inside the issueTypes object is skipped by
         * selectName.
         */
        val RESPONSE_NAMES: List<String> = listOf("edges")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MobileGetUnifiedProjectIssueTypesQuery.IssueTypes {
            var edges: List<MobileGetUnifiedProjectIssueTypesQuery.Edge>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads the JSON array one element at a time through Edge, and
                    // nullable() allows the whole "edges" value to be null. For example, "edges":
                    // [{"node": null}] gives a one-element list holding Edge(node = null).
                    0 -> edges = Edge.obj(false).list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return MobileGetUnifiedProjectIssueTypesQuery.IssueTypes(
                edges = edges
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobileGetUnifiedProjectIssueTypesQuery.IssueTypes
        ) {
            writer.name("edges")
            // A null edges list is written as JSON null and an empty list as an empty array, so
            // the two stay distinct on a round trip.
            Edge.obj(false).list().nullable()
                .toJson(writer, customScalarAdapters, value.edges)
        }
    }

    object Node : Adapter<MobileGetUnifiedProjectIssueTypesQuery.Node> {
        /**
         * There are six names, and their indices 0 to 5 select the branches in fromJson. Index 3
         * ("id") is the only one read with a non-nullable adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "name",
            "description",
            "avatarId",
            "id",
            "issueTypeId",
            "hierarchy"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MobileGetUnifiedProjectIssueTypesQuery.Node {
            var name: String? = null
            var description: String? = null
            var avatarId: String? = null
            var id: String? = null
            var issueTypeId: String? = null
            var hierarchy: MobileGetUnifiedProjectIssueTypesQuery.Hierarchy? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name =
                        NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    1 -> description =
                        NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    2 -> avatarId =
                        NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    // id is read with StringAdapter rather than NullableStringAdapter, matching
                    // its non-null type in Node.
                    3 -> id = StringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    4 -> issueTypeId =
                        NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    5 -> hierarchy = Hierarchy.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id!! throws a NullPointerException when the object had no "id" key. The exception
            // leaves this fromJson, so no partial Node is built. The other five fields may be
            // null.
            return MobileGetUnifiedProjectIssueTypesQuery.Node(
                name = name,
                description = description,
                avatarId = avatarId,
                id = id!!,
                issueTypeId = issueTypeId,
                hierarchy = hierarchy
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MobileGetUnifiedProjectIssueTypesQuery.Node
        ) {
            // Fields are written in the same order as RESPONSE_NAMES. The reader does not depend
            // on that order, because selectName matches by name.
            writer.name("name")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.name
            )
            writer.name("description")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.description
            )
            writer.name("avatarId")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.avatarId
            )
            writer.name("id")
            StringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.id
            )
            writer.name("issueTypeId")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.issueTypeId
            )
            writer.name("hierarchy")
            // A null hierarchy is written as JSON null. Otherwise Hierarchy writes level and name
            // inside an object that obj opens.
            Hierarchy.obj(false).nullable()
                .toJson(writer, customScalarAdapters, value.hierarchy)
        }
    }
}
