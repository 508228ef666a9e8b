package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters for the Jira issue field fragment.
 */
class JiraIssueFieldFragmentImpl_ResponseAdapter {
    object JiraIssueFieldFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "fieldId", "type", "name")
    }

    object Edge9 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge9> {
        val RESPONSE_NAMES: List<String> = listOf("node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge9 {
            var node: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Node9? = null
            while (true) {
                // Only index 0 ("node") is read, and any other result ends the loop, so a response
                // without "node" leaves it null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object before Node9 reads it, and nullable()
                    // turns a JSON null into a null node.
                    0 -> node = Node9.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge9(
                    node = node
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Edge9
        ) {
            // The "node" key is always written, so a null node is written as JSON null rather than
            // left out.
            writer.name("node")
            Node9.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        }
    }

    object Flag : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Flag> {
        val RESPONSE_NAMES: List<String> = listOf("isFlagged")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Flag {
            var isFlagged: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // An explicit null and a missing "isFlagged" both leave the value null, so the
                    // two cannot be told apart afterwards.
                    0 -> isFlagged = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Flag(
                    isFlagged = isFlagged
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragment.Flag
        ) {
            // "isFlagged" is always written, and a null value is written as JSON null.
            writer.name("isFlagged")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFlagged)
        }
    }
}
