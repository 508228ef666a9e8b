/*
 * Converts the JSON response of the CreateIssueFromFormMutation into its Kotlin classes and writes
 * it back out. Parsing enters at Data, which hands the nested result to
 * CreateJiraBusinessIssueByForm; that adapter sends item to Item and each errors entry to Error,
 * whose extensions go to Extensions. Extensions reads __typename and, when it names
 * FieldValidationMutationErrorExtension, rewinds to parse the same object again with
 * OnFieldValidationMutationErrorExtension. Every fromJson loops over selectName, storing the field
 * whose index matches, and builds its result once selectName returns an index outside the when
 * branches.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.atlassian.android.jira.core.graphql.BooleanExpressions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.CreateIssueFromFormMutation

object CreateIssueFromFormMutation_ResponseAdapter {
    object Data: Adapter<CreateIssueFromFormMutation.Data> {
        /**
         * selectName returns a position in this list, so each when branch below is tied to the
         * order of these names.
         */
        val RESPONSE_NAMES = listOf("createJiraBusinessIssueByForm")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIssueFromFormMutation.Data {
            var createJiraBusinessIssueByForm: CreateIssueFromFormMutation.CreateJiraBusinessIssueByForm? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Wrapped in _nullable, so a JSON null here gives a null field rather than an
                    // error.
                    0 -> createJiraBusinessIssueByForm = Adapters._nullable(Adapters._obj(CreateJiraBusinessIssueByForm)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the key never appeared, the field stays null.
            return CreateIssueFromFormMutation.Data(createJiraBusinessIssueByForm)
        }

        /**
         * The key is always written, so a null value comes out as "createJiraBusinessIssueByForm":
         * null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateIssueFromFormMutation.Data) {
            writer.name("createJiraBusinessIssueByForm")
            Adapters._nullable(Adapters._obj(CreateJiraBusinessIssueByForm)).toJson(writer, customScalarAdapters, value.createJiraBusinessIssueByForm)
        }
    }

    object CreateJiraBusinessIssueByForm: Adapter<CreateIssueFromFormMutation.CreateJiraBusinessIssueByForm> {
        /**
         * Indexes 0, 1 and 2 map to item, success and errors in the when below.
         */
        val RESPONSE_NAMES = listOf("item", "success", "errors")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIssueFromFormMutation.CreateJiraBusinessIssueByForm {
            var item: CreateIssueFromFormMutation.Item? = null
            var success: Boolean? = null
            var errors: List<CreateIssueFromFormMutation.Error>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> item = Adapters._nullable(Adapters._obj(Item)).fromJson(reader, customScalarAdapters)
                    // success uses the non-nullable BooleanAdapter, unlike the other two fields.
                    1 -> success = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // errors may be null as a whole; when present, each element is parsed with
                    // Error.
                    2 -> errors = Adapters._nullable(Adapters._list_2(Adapters._obj(Error))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // item and errors may stay null, but success is forced with !!, so a response lacking
            // the success key throws NullPointerException here.
            return CreateIssueFromFormMutation.CreateJiraBusinessIssueByForm(
               item = item,
               success = success!!,
               errors = errors
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateIssueFromFormMutation.CreateJiraBusinessIssueByForm) {
            writer.name("item")
            Adapters._nullable(Adapters._obj(Item)).toJson(writer, customScalarAdapters, value.item)
            writer.name("success")
            Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("errors")
            Adapters._nullable(Adapters._list_2(Adapters._obj(Error))).toJson(writer, customScalarAdapters, value.errors)
        }
    }

    object Item: Adapter<CreateIssueFromFormMutation.Item> {
        val RESPONSE_NAMES = listOf("issueId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIssueFromFormMutation.Item {
            var issueId: Long? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> issueId = Adapters._nullable(Adapters.LongAdapter).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing or null issueId leaves Item.issueId null.
            return CreateIssueFromFormMutation.Item(
               issueId = issueId
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateIssueFromFormMutation.Item) {
            writer.name("issueId")
            Adapters._nullable(Adapters.LongAdapter).toJson(writer, customScalarAdapters, value.issueId)
        }
    }

    /**
     * Each entry of the errors list is parsed by this adapter.
     */
    object Error: Adapter<CreateIssueFromFormMutation.Error> {
        val RESPONSE_NAMES = listOf("message", "extensions")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIssueFromFormMutation.Error {
            var message: String? = null
            var extensions: CreateIssueFromFormMutation.Extensions? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The true argument has _obj buffer the extensions object, which is what lets
                    // Extensions.fromJson call reader.rewind() on it.
                    1 -> extensions = Adapters._nullable(Adapters._obj(Extensions, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateIssueFromFormMutation.Error(
               message = message,
               extensions = extensions
            )
        }

        /**
         * message and extensions are both written even when null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateIssueFromFormMutation.Error) {
            writer.name("message")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("extensions")
            Adapters._nullable(Adapters._obj(Extensions, true)).toJson(writer, customScalarAdapters, value.extensions)
        }
    }

    object Extensions: Adapter<CreateIssueFromFormMutation.Extensions> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIssueFromFormMutation.Extensions {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without __typename the fragment check below cannot run, so a missing key throws; for
            // example {"statusCode": 400} alone fails here.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            var onFieldValidationMutationErrorExtension: CreateIssueFromFormMutation.OnFieldValidationMutationErrorExtension? = null
            // The check is true only when __typename is among the listed possible types:
            // "FieldValidationMutationErrorExtension" fills the fragment, while any other name
            // leaves it null.
            if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("FieldValidationMutationErrorExtension"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Read the same object again as the matching fragment type
                reader.rewind()
                // The fragment adapter picks statusCode, errorType and fieldId out of the rewound
                // object.
                onFieldValidationMutationErrorExtension = OnFieldValidationMutationErrorExtension.fromJson(reader, customScalarAdapters)
            }
            // The fragment field is null whenever the type check failed.
            return CreateIssueFromFormMutation.Extensions(
               __typename = __typename,
               onFieldValidationMutationErrorExtension = onFieldValidationMutationErrorExtension
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateIssueFromFormMutation.Extensions) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment has no key or object of its own: its fields are written straight into
            // the current extensions object beside __typename, mirroring how fromJson read them
            // from that same object.
            if (value.onFieldValidationMutationErrorExtension != null) {
                OnFieldValidationMutationErrorExtension.toJson(writer, customScalarAdapters, value.onFieldValidationMutationErrorExtension)
            }
        }
    }

    object OnFieldValidationMutationErrorExtension: Adapter<CreateIssueFromFormMutation.OnFieldValidationMutationErrorExtension> {
        /**
         * Index order here must match the 0, 1, 2 branches below.
         */
        val RESPONSE_NAMES = listOf("statusCode", "errorType", "fieldId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateIssueFromFormMutation.OnFieldValidationMutationErrorExtension {
            var statusCode: Int? = null
            var errorType: String? = null
            var fieldId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> statusCode = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> errorType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> fieldId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are nullable, so absent keys simply give null.
            return CreateIssueFromFormMutation.OnFieldValidationMutationErrorExtension(
               statusCode = statusCode,
               errorType = errorType,
               fieldId = fieldId
            )
        }

        /**
         * Writes only name/value pairs with no beginObject, so the output lands in whatever object
         * the caller has open.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateIssueFromFormMutation.OnFieldValidationMutationErrorExtension) {
            writer.name("statusCode")
            Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.statusCode)
            writer.name("errorType")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorType)
            writer.name("fieldId")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
        }
    }
}
