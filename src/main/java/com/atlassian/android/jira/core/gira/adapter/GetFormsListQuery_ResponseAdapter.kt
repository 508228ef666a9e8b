/*
 * Converts between the JSON response of a paged form-configuration query and the GetFormsListQuery
 * data classes, in both directions. Parsing starts at Data, which hands the "list" object to List,
 * which hands off to PageInfo and, for each element of "nodes", to Node; Node passes the same
 * object again to OnJiraBusinessFormConfiguration, which reaches IssueType and UpdateAuthor. Each
 * fromJson gathers fields into local nullable variables in whatever order the keys arrive and
 * builds the result once the object ends. Each toJson writes its keys in the fixed order of its
 * RESPONSE_NAMES, and the obj() wrapper opens and closes every nested JSON object around these
 * calls.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.GetFormsListQuery

object GetFormsListQuery_ResponseAdapter {
    /**
     * Top level of the response holds one optional "list" key; a missing key and an explicit JSON
     * null both leave list as null.
     */
    object Data: Adapter<GetFormsListQuery.Data> {
        /**
         * selectName matches keys against this list, and a key's position here is the number the
         * when branch below tests, so reordering the list changes which branch handles which key;
         * the same holds for every RESPONSE_NAMES in this file.
         */
        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("list")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormsListQuery.Data {
            var _list: GetFormsListQuery.List? = null
            // selectName returns the index of the next listed key and skips the values of keys not
            // listed; once the object has no more keys it returns -1, which falls into else and
            // ends the loop.
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _list =
                        List.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A key that appears twice is simply assigned again, so the last occurrence wins.
            return GetFormsListQuery.Data(
                list = _list
            )
        }

        /**
         * Writes only the name and value; the surrounding braces come from whoever calls this
         * adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormsListQuery.Data) {
            writer.name("list")
            List.obj().nullable().toJson(writer, customScalarAdapters, value.list)
        }
    }

    /**
     * One page of results: a total count, the paging info and the page's elements, all three
     * optional.
     */
    object List: Adapter<GetFormsListQuery.List> {
        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("totalCount", "pageInfo", "nodes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormsListQuery.List {
            var _totalCount: Int? = null
            var _pageInfo: GetFormsListQuery.PageInfo? = null
            var _nodes: kotlin.collections.List<GetFormsListQuery.Node?>? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _totalCount =
                        NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _pageInfo =
                        PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Elements use a buffered object adapter, obj(true), because Node.fromJson
                    // rewinds and reads each element twice; both the list and each entry may be
                    // null, so [null, {...}] gives a two-entry list whose first entry is null.
                    2 -> _nodes =
                        Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetFormsListQuery.List(
                totalCount = _totalCount,
                pageInfo = _pageInfo,
                nodes = _nodes
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormsListQuery.List) {
            writer.name("totalCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("pageInfo")
            PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("nodes")
            // Uses the same adapter chain as fromJson, so null entries are written back as JSON
            // null inside the array.
            Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * Paging state for the list; both fields stay null when their key is missing or null.
     */
    object PageInfo: Adapter<GetFormsListQuery.PageInfo> {
        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("hasNextPage", "endCursor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormsListQuery.PageInfo {
            var _hasNextPage: Boolean? = null
            var _endCursor: String? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _hasNextPage =
                        NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _endCursor =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetFormsListQuery.PageInfo(
                hasNextPage = _hasNextPage,
                endCursor = _endCursor
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormsListQuery.PageInfo) {
            writer.name("hasNextPage")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }
    }

    /**
     * One list element whose JSON object carries __typename alongside the form fields, which are
     * read in a second pass over the same object.
     */
    object Node: Adapter<GetFormsListQuery.Node> {
        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormsListQuery.Node {
            var typename: String? = null
            // This first pass keeps only __typename and skips every other key.
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Re-read the same object to pick up the inline fragment fields
            reader.rewind()
            // The fragment adapter runs for every node whatever __typename says; it treats
            // __typename as an unlisted key and skips it, and because its required fields use !!,
            // a node without id, formId, title, enabled or updated throws here.
            val _onJiraBusinessFormConfiguration =
                com.atlassian.android.jira.core.gira.adapter.GetFormsListQuery_ResponseAdapter.OnJiraBusinessFormConfiguration.fromJson(reader
                    , customScalarAdapters)
            // typename!! throws NullPointerException when the object has no __typename key.
            return GetFormsListQuery.Node(
                __typename = typename!!,
                onJiraBusinessFormConfiguration = _onJiraBusinessFormConfiguration
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormsListQuery.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's keys are written straight into the same JSON object after __typename,
            // with no nested key, matching the flat layout that fromJson reads.
            com.atlassian.android.jira.core.gira.adapter.GetFormsListQuery_ResponseAdapter.OnJiraBusinessFormConfiguration.toJson(writer,
                    customScalarAdapters, value.onJiraBusinessFormConfiguration)        }
    }

    /**
     * Reads the form configuration fields; id, formId, title, enabled and updated are required,
     * the rest may be null or absent.
     */
    object OnJiraBusinessFormConfiguration: Adapter<GetFormsListQuery.OnJiraBusinessFormConfiguration> {
        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("id", "formId", "title", "description",
                "bannerColor", "enabled", "updated", "accessLevel", "issueType", "updateAuthor",
                "errors")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormsListQuery.OnJiraBusinessFormConfiguration {
            var _id: String? = null
            var _formId: String? = null
            var _title: String? = null
            var _description: String? = null
            var _bannerColor: String? = null
            var _enabled: Boolean? = null
            var _updated: String? = null
            var _accessLevel: String? = null
            var _issueType: GetFormsListQuery.IssueType? = null
            var _updateAuthor: GetFormsListQuery.UpdateAuthor? = null
            var _errors: kotlin.collections.List<String?>? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _formId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _description =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _bannerColor =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _updated = StringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _accessLevel =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _issueType =
                        IssueType.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> _updateAuthor =
                        UpdateAuthor.obj().nullable().fromJson(reader, customScalarAdapters)
                    // errors is an optional list whose entries may each be null, so ["bad", null]
                    // keeps both entries.
                    10 -> _errors =
                        NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! on required fields throws NullPointerException if their key never appeared;
            // an explicit JSON null for them is rejected earlier by the non-nullable String or
            // Boolean adapter.
            return GetFormsListQuery.OnJiraBusinessFormConfiguration(
                id = _id!!,
                formId = _formId!!,
                title = _title!!,
                description = _description,
                bannerColor = _bannerColor,
                enabled = _enabled!!,
                updated = _updated!!,
                accessLevel = _accessLevel,
                issueType = _issueType,
                updateAuthor = _updateAuthor,
                errors = _errors
            )
        }

        /**
         * Writes every key, null values included, with no braces of its own because Node.toJson
         * calls it inside Node's object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormsListQuery.OnJiraBusinessFormConfiguration) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("formId")
            StringAdapter.toJson(writer, customScalarAdapters, value.formId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("bannerColor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerColor)
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
            writer.name("updated")
            StringAdapter.toJson(writer, customScalarAdapters, value.updated)
            writer.name("accessLevel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessLevel)
            writer.name("issueType")
            IssueType.obj().nullable().toJson(writer, customScalarAdapters, value.issueType)
            writer.name("updateAuthor")
            UpdateAuthor.obj().nullable().toJson(writer, customScalarAdapters, value.updateAuthor)
            writer.name("errors")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.errors)
        }
    }

    /**
     * All three fields are nullable strings, so an empty object {} yields an IssueType with every
     * field null.
     */
    object IssueType: Adapter<GetFormsListQuery.IssueType> {
        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("issueTypeId", "name", "avatarId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormsListQuery.IssueType {
            var _issueTypeId: String? = null
            var _name: String? = null
            var _avatarId: String? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _issueTypeId =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _avatarId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetFormsListQuery.IssueType(
                issueTypeId = _issueTypeId,
                name = _name,
                avatarId = _avatarId
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormsListQuery.IssueType) {
            writer.name("issueTypeId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueTypeId)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("avatarId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarId)
        }
    }

    /**
     * Both fields are required strings; a missing key throws at the !! below, while a JSON null
     * fails inside StringAdapter.
     */
    object UpdateAuthor: Adapter<GetFormsListQuery.UpdateAuthor> {
        val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("name", "accountId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormsListQuery.UpdateAuthor {
            var _name: String? = null
            var _accountId: String? = null
            while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _accountId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetFormsListQuery.UpdateAuthor(
                name = _name!!,
                accountId = _accountId!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormsListQuery.UpdateAuthor) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("accountId")
            StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
        }
    }
}
