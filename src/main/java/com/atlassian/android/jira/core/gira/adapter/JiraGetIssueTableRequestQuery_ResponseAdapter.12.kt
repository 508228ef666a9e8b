package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery

// Response adapters for the issue table query.
// Each nested object reads and writes one response type, mapping JSON fields to its properties.
object JiraGetIssueTableRequestQuery_ResponseAdapter {

    /**
     * Called with the reader already inside the object; the wrapping adapter, such as obj(), opens
     * and closes the braces, so this reads only field names and values.
     */
    object Resolution : Adapter<JiraGetIssueTableRequestQuery.Resolution> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.Resolution {
            var _resolutionId: String? = null
            var _name: String? = null
            var _description: String? = null
            while (true) {
                // The indices in the when branches are positions in RESPONSE_NAMES, so reordering
                // that list without renumbering the branches stores values in the wrong variables.
                // Any other result ends the loop and stops reading this object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If the same name appears twice, the later value overwrites the earlier one.
                    0 -> _resolutionId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The resolutionId value is required. If it never appears in the object, the !! throws
            // a NullPointerException instead of building a Resolution with a null id.
            return JiraGetIssueTableRequestQuery.Resolution(
                resolutionId = _resolutionId!!,
                name = _name,
                description = _description
            )
        }

        /**
         * Every field is written, including null ones, and under the same names RESPONSE_NAMES
         * reads, so the output of toJson can be read back by fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Resolution) {
            writer.name("resolutionId")
            StringAdapter.toJson(writer, customScalarAdapters, value.resolutionId)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        /**
         * The order here defines the branch numbers in fromJson: resolutionId is 0, name is 1 and
         * description is 2.
         */
        val RESPONSE_NAMES: List<String> = listOf("resolutionId", "name", "description")
    }

    object RemainingEstimate : Adapter<JiraGetIssueTableRequestQuery.RemainingEstimate> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.RemainingEstimate {
            var _timeInSeconds: Long? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both a missing field and an explicit JSON null leave timeInSeconds null, so
                    // a caller cannot tell the two apart.
                    0 -> _timeInSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.RemainingEstimate(
                timeInSeconds = _timeInSeconds
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.RemainingEstimate) {
            writer.name("timeInSeconds")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timeInSeconds)
        }

        val RESPONSE_NAMES: List<String> = listOf("timeInSeconds")
    }

    object SelectedAffectedServicesConnection : Adapter<JiraGetIssueTableRequestQuery.SelectedAffectedServicesConnection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedAffectedServicesConnection {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge10?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The wrappers nest from the inside out: each Edge10 object may be null, and
                    // the list holding them may itself be null. For example, [null, {...}] gives a
                    // two-element list whose first entry is null.
                    0 -> _edges = Edge10.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedAffectedServicesConnection(
                edges = _edges
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedAffectedServicesConnection) {
            writer.name("edges")
            // The adapter chain must match the one in fromJson, so a written null list or null
            // element reads back as the same null.
            Edge10.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

    object RichText : Adapter<JiraGetIssueTableRequestQuery.RichText> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.RichText {
            var _adfValue: JiraGetIssueTableRequestQuery.AdfValue? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // AdfValue is read as a nested object; a JSON null gives a RichText whose
                    // adfValue is null.
                    0 -> _adfValue = AdfValue.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.RichText(
                adfValue = _adfValue
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.RichText) {
            writer.name("adfValue")
            AdfValue.obj().nullable().toJson(writer, customScalarAdapters, value.adfValue)
        }

        val RESPONSE_NAMES: List<String> = listOf("adfValue")
    }

    object SelectedSprintsConnection : Adapter<JiraGetIssueTableRequestQuery.SelectedSprintsConnection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedSprintsConnection {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge4?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Same nesting as the other connections: the edges list may be null and each
                    // Edge4 entry may be null.
                    0 -> _edges = Edge4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedSprintsConnection(
                edges = _edges
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedSprintsConnection) {
            writer.name("edges")
            Edge4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

    object SelectedComponentsConnection : Adapter<JiraGetIssueTableRequestQuery.SelectedComponentsConnection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedComponentsConnection {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge1?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The edges list may be null and each Edge1 entry may be null; an empty JSON
                    // array gives an empty list, not null.
                    0 -> _edges = Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedComponentsConnection(
                edges = _edges
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedComponentsConnection) {
            writer.name("edges")
            Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

    object SelectedOptions : Adapter<JiraGetIssueTableRequestQuery.SelectedOptions> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedOptions {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge5?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The edges list and its Edge5 entries may each be null.
                    0 -> _edges = Edge5.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedOptions(
                edges = _edges
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedOptions) {
            writer.name("edges")
            Edge5.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

    object SelectedGroup : Adapter<JiraGetIssueTableRequestQuery.SelectedGroup> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedGroup {
            var _groupId: String? = null
            var _name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _groupId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required here, unlike Resolution where name may be null. If either
            // groupId or name is absent, the !! throws.
            return JiraGetIssueTableRequestQuery.SelectedGroup(
                groupId = _groupId!!,
                name = _name!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedGroup) {
            writer.name("groupId")
            StringAdapter.toJson(writer, customScalarAdapters, value.groupId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        /**
         * Index 0 is groupId and index 1 is name, matching the when branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("groupId", "name")
    }

    object SelectedOption : Adapter<JiraGetIssueTableRequestQuery.SelectedOption> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedOption {
            var _optionId: String? = null
            var _value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _optionId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The value field may be null, while optionId is required and checked by !!
                    // below.
                    1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedOption(
                optionId = _optionId!!,
                value = _value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedOption) {
            writer.name("optionId")
            StringAdapter.toJson(writer, customScalarAdapters, value.optionId)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * Index 0 is optionId and index 1 is value, matching the when branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("optionId", "value")
    }

    object SelectedLabelsConnection : Adapter<JiraGetIssueTableRequestQuery.SelectedLabelsConnection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedLabelsConnection {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge2?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The edges list and its Edge2 entries may each be null.
                    0 -> _edges = Edge2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedLabelsConnection(
                edges = _edges
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedLabelsConnection) {
            writer.name("edges")
            Edge2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }

    object SelectedOptions1 : Adapter<JiraGetIssueTableRequestQuery.SelectedOptions1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.SelectedOptions1 {
            var _edges: List<JiraGetIssueTableRequestQuery.Edge9?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The edges list and its Edge9 entries may each be null.
                    0 -> _edges = Edge9.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.SelectedOptions1(
                edges = _edges
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.SelectedOptions1) {
            writer.name("edges")
            Edge9.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES: List<String> = listOf("edges")
    }
}
