/*
 * Converts the recent-basic-projects query response between JSON and nested Kotlin objects, with
 * one adapter object per level. Data holds an optional jiraProjects object, JiraProjects holds an
 * optional list of optional nodes, each Node carries three required strings plus an optional
 * avatar and project type, and Avatar holds one optional string. Reading descends through these
 * adapters, each matching only its own field names and handing nested objects to the next adapter
 * down. Writing follows the same path and emits each adapter's fields in a fixed order.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.GetRecentBasicProjectsQuery
import com.atlassian.android.jira.core.gira.type.JiraProjectType
import com.atlassian.android.jira.core.gira.type.adapter.JiraProjectType_ResponseAdapter

object GetRecentBasicProjectsQuery_ResponseAdapter {
    object Data : Adapter<GetRecentBasicProjectsQuery.Data> {
        /**
         * selectName returns a position in this list, so the branch numbers in fromJson depend on
         * this order.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "jiraProjects"
        )

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetRecentBasicProjectsQuery.Data {
            var jiraProjects: GetRecentBasicProjectsQuery.JiraProjects? = null
            // The loop stops at the first selectName result that is not 0, so if the field never
            // appears, jiraProjects stays null and Data is built with null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null here is accepted by the nullable wrapper; an object is read
                    // field by field by the JiraProjects adapter.
                    0 -> jiraProjects =
                        Adapters._nullable(Adapters._obj(com.atlassian.android.jira.core.gira.adapter.GetRecentBasicProjectsQuery_ResponseAdapter.JiraProjects, false))
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetRecentBasicProjectsQuery.Data(
                jiraProjects = jiraProjects
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecentBasicProjectsQuery.Data
        ) {
            // The key is written literally and must stay equal to the entry in RESPONSE_NAMES so
            // that written JSON can be read back.
            writer.name("jiraProjects")
            Adapters._nullable(Adapters._obj(com.atlassian.android.jira.core.gira.adapter.GetRecentBasicProjectsQuery_ResponseAdapter.JiraProjects, false))
                .toJson(writer, customScalarAdapters, value.jiraProjects)
        }
    }

    object JiraProjects : Adapter<GetRecentBasicProjectsQuery.JiraProjects> {
        val RESPONSE_NAMES: List<String> = listOf(
            "nodes"
        )

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetRecentBasicProjectsQuery.JiraProjects {
            // Both the list and its elements may be null, so a payload like "nodes": [ {...}, null
            // ] yields a two-element list whose second entry is null.
            var nodes: List<GetRecentBasicProjectsQuery.Node?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Nesting order matters: the outer wrapper allows a null list, the list
                    // adapter reads the array, and the inner wrapper allows null elements before
                    // each object goes to the Node adapter.
                    0 -> nodes =
                        Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(com.atlassian.android.jira.core.gira.adapter.GetRecentBasicProjectsQuery_ResponseAdapter.Node, false))))
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetRecentBasicProjectsQuery.JiraProjects(
                nodes = nodes
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecentBasicProjectsQuery.JiraProjects
        ) {
            writer.name("nodes")
            Adapters._nullable(Adapters._list_2(Adapters._nullable(Adapters._obj(com.atlassian.android.jira.core.gira.adapter.GetRecentBasicProjectsQuery_ResponseAdapter.Node, false))))
                .toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * Reads and writes one project entry of the nodes list.
     */
    object Node : Adapter<GetRecentBasicProjectsQuery.Node> {
        /**
         * Positions 0 to 4 map to projectId, name, key, avatar and projectType in the when
         * branches below, so reordering this list without the branches would store values in the
         * wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "projectId",
            "name",
            "key",
            "avatar",
            "projectType"
        )

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetRecentBasicProjectsQuery.Node {
            // Every field starts as null so that later checks can tell whether the payload
            // supplied it.
            var projectId: String? = null
            var name: String? = null
            var key: String? = null
            var avatar: GetRecentBasicProjectsQuery.Avatar? = null
            var projectType: JiraProjectType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The non-null StringAdapter is used for projectId, name and key, unlike
                    // avatar and projectType, which are wrapped as nullable.
                    0 -> projectId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> avatar =
                        Adapters._nullable(Adapters._obj(com.atlassian.android.jira.core.gira.adapter.GetRecentBasicProjectsQuery_ResponseAdapter.Avatar, false))
                            .fromJson(reader, customScalarAdapters)
                    // The enum value is decoded by the shared JiraProjectType adapter, and a JSON
                    // null leaves projectType null.
                    4 -> projectType =
                        Adapters._nullable(com.atlassian.android.jira.core.gira.type.adapter.JiraProjectType_ResponseAdapter).fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            // The not-null assertions make projectId, name and key required: if any of them is
            // missing, building the Node throws NullPointerException, while a missing avatar or
            // projectType just stays null.
            return GetRecentBasicProjectsQuery.Node(
                projectId = projectId!!,
                name = name!!,
                key = key!!,
                avatar = avatar,
                projectType = projectType
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecentBasicProjectsQuery.Node
        ) {
            // Fields are written in the same order as RESPONSE_NAMES, so the output can be read
            // back by fromJson.
            writer.name("projectId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
            writer.name("name")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("key")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("avatar")
            Adapters._nullable(Adapters._obj(com.atlassian.android.jira.core.gira.adapter.GetRecentBasicProjectsQuery_ResponseAdapter.Avatar, false))
                .toJson(writer, customScalarAdapters, value.avatar)
            writer.name("projectType")
            Adapters._nullable(JiraProjectType_ResponseAdapter).toJson(
                writer,
                customScalarAdapters,
                value.projectType
            )
        }
    }

    /**
     * Reads and writes the avatar object of a project, which has a single image field.
     */
    object Avatar : Adapter<GetRecentBasicProjectsQuery.Avatar> {
        val RESPONSE_NAMES: List<String> = listOf(
            "large"
        )

        @Suppress("NAME_SHADOWING")
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetRecentBasicProjectsQuery.Avatar {
            var large: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter lets "large" be a JSON null, unlike the required
                    // strings in Node.
                    0 -> large =
                        Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetRecentBasicProjectsQuery.Avatar(
                large = large
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetRecentBasicProjectsQuery.Avatar
        ) {
            writer.name("large")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
        }
    }
}
