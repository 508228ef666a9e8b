/*
 * Carries the field values and optional transition id for creating an issue, assembled through a
 * builder block. newInput runs the block on a fresh builder. buildUpon first copies the existing
 * fields and transition into a builder, then runs the block. Because the block runs after the
 * copy, any key it sets replaces the copied value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId

data class CreateIssueInput(
    val fields: Map<String, Any?> = emptyMap(),
    val transitionId: Long? = null
) {

    fun buildUpon(config: CreateIssueInputBuilder.() -> Unit): CreateIssueInput =
        newInput {
            fields.forEach { (key, value) -> field(key, value) }
            // A null transition is skipped, which leaves the builder's own transition null.
            transitionId?.let { transition(it) }
            config()
            build()
        }

    companion object {

        fun newInput(config: CreateIssueInputBuilder.() -> Unit): CreateIssueInput =
            CreateIssueInputBuilder().apply(config).build()

        class CreateIssueInputBuilder {
            private var transitionId: Long? = null
            private val fields = mutableMapOf<String, Any?>()

            fun transition(to: Long) = apply {
                transitionId = to
            }

            fun field(key: String, value: Any?) = apply {
                fields[key] = value
            }

            fun field(fieldId: IssueFieldId, value: Any?) = field(fieldId.id, value)

            // Stores the id as a one-entry map {"id": id}, replacing any earlier value for the
            // key.
            fun identifiableField(key: String, id: String) = apply {
                fields[key] = mapOf(
                    "id" to id
                )
            }

            fun identifiableField(fieldId: IssueFieldId, id: String) =
                identifiableField(fieldId.id, id)

            // Hands over the builder's own mutable map, so further builder calls still change this
            // built input.
            fun build(): CreateIssueInput = CreateIssueInput(
                fields,
                transitionId
            )
        }
    }

}
