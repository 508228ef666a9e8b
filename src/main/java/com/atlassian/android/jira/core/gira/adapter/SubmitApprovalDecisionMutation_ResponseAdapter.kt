/*
 * Converts the JSON result of the approval decision mutation into SubmitApprovalDecisionMutation
 * model objects, and back. Data reads the "jira" object through Jira, which reads
 * "answerApprovalDecision" through AnswerApprovalDecision. That adapter reads the completion time,
 * the success flag and an optional "errors" array, with each element handled by Error, whose
 * "extensions" object goes to Extensions. Every nested object passes through obj(false) and, where
 * it may be null, nullable(). Each fromJson keeps its values in locals, so the adapters share no
 * state between calls. success is the only required field in this file.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.SubmitApprovalDecisionMutation

object SubmitApprovalDecisionMutation_ResponseAdapter {
    object AnswerApprovalDecision :
        Adapter<SubmitApprovalDecisionMutation.AnswerApprovalDecision> {
        /**
         * Indices 0, 1 and 2 select completedDate, success and errors in the when below, so this
         * order must match the branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("completedDate", "success", "errors")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SubmitApprovalDecisionMutation.AnswerApprovalDecision {
            // completedDate and errors may stay null. success has no default and is checked when
            // the object is built.
            var completedDate: Long? = null
            var success: Boolean? = null
            var errors: List<SubmitApprovalDecisionMutation.Error>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // LongAdapter.nullable() turns a JSON null into null and otherwise reads the
                    // number as a Long, so "completedDate": 42 gives 42L.
                    0 -> completedDate = LongAdapter.nullable()
                        .fromJson(reader, customScalarAdapters)
                    // success is read with the non-nullable BooleanAdapter, unlike every other
                    // field in this file.
                    1 -> success = BooleanAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    2 -> errors = Error.obj(false).list().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // success!! throws a NullPointerException when the object had no "success" key, so no
            // AnswerApprovalDecision is built. For example, {"completedDate": 5} fails here.
            return SubmitApprovalDecisionMutation.AnswerApprovalDecision(
                completedDate = completedDate,
                success = success!!,
                errors = errors
            )
        }

        /**
         * Writes the three fields in list order. errors goes through the same obj, list and
         * nullable chain used for reading, so each Error is written as an object inside an array.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitApprovalDecisionMutation.AnswerApprovalDecision
        ) {
            writer.name("completedDate")
            LongAdapter.nullable()
                .toJson(writer, customScalarAdapters, value.completedDate)
            writer.name("success")
            BooleanAdapter.toJson(
                writer,
                customScalarAdapters,
                value.success
            )
            writer.name("errors")
            // A null errors list is written as "errors": null, while an empty list is written as
            // an empty array, so the two stay distinct on a round trip.
            Error.obj(false).list().nullable()
                .toJson(writer, customScalarAdapters, value.errors)
        }
    }

    object Data : Adapter<SubmitApprovalDecisionMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("jira")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SubmitApprovalDecisionMutation.Data {
            var jira: SubmitApprovalDecisionMutation.Jira? = null
            // Keys other than "jira" are skipped by selectName, and its -1 at the end of the
            // object stops the loop. A missing or null "jira" yields Data(jira = null).
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> jira = Jira.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitApprovalDecisionMutation.Data(
                jira = jira
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitApprovalDecisionMutation.Data
        ) {
            writer.name("jira")
            Jira.obj(false).nullable()
                .toJson(writer, customScalarAdapters, value.jira)
        }
    }

    object Error : Adapter<SubmitApprovalDecisionMutation.Error> {
        val RESPONSE_NAMES: List<String> = listOf("message", "extensions")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SubmitApprovalDecisionMutation.Error {
            // Both fields are optional, so {} parses to Error(message = null, extensions = null).
            var message: String? = null
            var extensions: SubmitApprovalDecisionMutation.Extensions? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> message =
                        NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    // The nested extensions object is read by Extensions inside an object that obj
                    // opens. A JSON null leaves extensions null.
                    1 -> extensions = Extensions.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SubmitApprovalDecisionMutation.Error(
                message = message,
                extensions = extensions
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitApprovalDecisionMutation.Error
        ) {
            writer.name("message")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.message
            )
            writer.name("extensions")
            Extensions.obj(false).nullable()
                .toJson(writer, customScalarAdapters, value.extensions)
        }
    }

    object Extensions : Adapter<SubmitApprovalDecisionMutation.Extensions> {
        val RESPONSE_NAMES: List<String> = listOf("statusCode", "errorType")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SubmitApprovalDecisionMutation.Extensions {
            // Each field stays null when its key is absent or null. For example, {"statusCode":
            // 400} gives statusCode = 400 and errorType = null.
            var statusCode: Int? = null
            var errorType: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> statusCode = NullableIntAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    1 -> errorType =
                        NullableStringAdapter.fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            return SubmitApprovalDecisionMutation.Extensions(
                statusCode = statusCode,
                errorType = errorType
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitApprovalDecisionMutation.Extensions
        ) {
            // Both names are written on every call, with JSON null for missing values.
            writer.name("statusCode")
            NullableIntAdapter.toJson(
                writer,
                customScalarAdapters,
                value.statusCode
            )
            writer.name("errorType")
            NullableStringAdapter.toJson(
                writer,
                customScalarAdapters,
                value.errorType
            )
        }
    }

    object Jira : Adapter<SubmitApprovalDecisionMutation.Jira> {
        val RESPONSE_NAMES: List<String> = listOf("answerApprovalDecision")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SubmitApprovalDecisionMutation.Jira {
            // Null unless the "answerApprovalDecision" key holds an object. Because success is
            // required inside that object, an object without "success" throws rather than leaving
            // this null.
            var answerApprovalDecision: SubmitApprovalDecisionMutation.AnswerApprovalDecision? =
                null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> answerApprovalDecision = AnswerApprovalDecision.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SubmitApprovalDecisionMutation.Jira(
                answerApprovalDecision = answerApprovalDecision
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitApprovalDecisionMutation.Jira
        ) {
            writer.name("answerApprovalDecision")
            // Writing mirrors reading. obj emits the object around AnswerApprovalDecision's
            // fields, and nullable writes JSON null when there is no decision.
            AnswerApprovalDecision.obj(false).nullable()
                .toJson(writer, customScalarAdapters, value.answerApprovalDecision)
        }
    }
}
