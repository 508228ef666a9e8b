package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery

/**
 * Each nested object maps one kind of issue table field between JSON and its
 * JiraGetIssueTableRequestQuery class. Every one reads and writes fieldId and name first, then its
 * own value keys.
 */
object JiraGetIssueTableRequestQuery_ResponseAdapter {

    /**
     * Time tracking
     */
    object OnJiraOriginalTimeEstimateField : Adapter<JiraGetIssueTableRequestQuery.OnJiraOriginalTimeEstimateField> {
        /**
         * The position of each name is the index that selectName returns, so reordering this list
         * without renumbering the when branches in fromJson would store values in the wrong
         * variables.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "originalEstimate"
        )

        /**
         * fieldId and name must be present and non-null. originalEstimate may be absent or JSON
         * null, and either way it ends up null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraOriginalTimeEstimateField {
            var fieldId: String? = null
            var name: String? = null
            var originalEstimate: JiraGetIssueTableRequestQuery.OriginalEstimate1? = null
            // The loop runs until selectName yields an index that is not listed. If a key appears
            // twice, its last value wins because each branch simply reassigns.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() reads the nested JSON object, and nullable() turns a JSON null into a
                    // Kotlin null before the object adapter sees it.
                    2 -> originalEstimate = OriginalEstimate1.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing fieldId or name makes `!!` throw here, so the whole parse fails rather
            // than building a field without them.
            return JiraGetIssueTableRequestQuery.OnJiraOriginalTimeEstimateField(
                fieldId = fieldId!!,
                name = name!!,
                originalEstimate = originalEstimate
            )
        }

        /**
         * Only name/value pairs are written here, with no beginObject or endObject, so the caller
         * must have the enclosing object open. Keys go out in RESPONSE_NAMES order, so a value
         * written here reads back through the same branches.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraOriginalTimeEstimateField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("originalEstimate")
            // A null originalEstimate is written as a JSON null, not omitted, so the key is always
            // present in the output.
            OriginalEstimate1.obj().nullable().toJson(writer, customScalarAdapters, value.originalEstimate)
        }
    }

    object OnJiraPeopleField : Adapter<JiraGetIssueTableRequestQuery.OnJiraPeopleField> {
        /**
         * The indices are 0 to 4 and must line up with the five branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "isEditableInIssueView",
            "isMulti",
            "users"
        )

        /**
         * Only fieldId and name are required. The two flags and users stay null when the response
         * leaves them out.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraPeopleField {
            var fieldId: String? = null
            var name: String? = null
            var isEditableInIssueView: Boolean? = null
            var isMulti: Boolean? = null
            var users: JiraGetIssueTableRequestQuery.Users? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableBooleanAdapter keeps the difference between false and a missing or
                    // null flag, which a plain Boolean would lose.
                    2 -> isEditableInIssueView = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isMulti = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> users = Users.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The `!!` on fieldId and name is what rejects a response lacking either key, while
            // every other property passes through as read, null included.
            return JiraGetIssueTableRequestQuery.OnJiraPeopleField(
                fieldId = fieldId!!,
                name = name!!,
                isEditableInIssueView = isEditableInIssueView,
                isMulti = isMulti,
                users = users
            )
        }

        /**
         * Each nullable property is written as an explicit JSON null when unset, so all five keys
         * always appear.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraPeopleField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("isEditableInIssueView")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditableInIssueView)
            writer.name("isMulti")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMulti)
            writer.name("users")
            Users.obj().nullable().toJson(writer, customScalarAdapters, value.users)
        }
    }

    /**
     * Priority select
     */
    object OnJiraPriorityField : Adapter<JiraGetIssueTableRequestQuery.OnJiraPriorityField> {
        /**
         * Same layout as the other field adapters: index 2 is the nested priority object, which
         * may be null.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "priority"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraPriorityField {
            var fieldId: String? = null
            var name: String? = null
            var priority: JiraGetIssueTableRequestQuery.Priority? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> priority = Priority.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return JiraGetIssueTableRequestQuery.OnJiraPriorityField(
                fieldId = fieldId!!,
                name = name!!,
                priority = priority
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraPriorityField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("priority")
            Priority.obj().nullable().toJson(writer, customScalarAdapters, value.priority)
        }
    }

    /**
     * Index 2 is the nested project object, which is read through obj().nullable() and so may be
     * null.
     */
    object OnJiraProjectField : Adapter<JiraGetIssueTableRequestQuery.OnJiraProjectField> {
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "project"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraProjectField {
            var fieldId: String? = null
            var name: String? = null
            var project: JiraGetIssueTableRequestQuery.Project? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> project = Project.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return JiraGetIssueTableRequestQuery.OnJiraProjectField(
                fieldId = fieldId!!,
                name = name!!,
                project = project
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraProjectField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("project")
            Project.obj().nullable().toJson(writer, customScalarAdapters, value.project)
        }
    }

    /**
     * Radio select
     */
    object OnJiraRadioSelectField : Adapter<JiraGetIssueTableRequestQuery.OnJiraRadioSelectField> {
        /**
         * Index 2 is selectedOption, and it is null when no option is chosen or the key is absent.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "selectedOption"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraRadioSelectField {
            var fieldId: String? = null
            var name: String? = null
            var selectedOption: JiraGetIssueTableRequestQuery.SelectedOption? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> selectedOption = SelectedOption.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return JiraGetIssueTableRequestQuery.OnJiraRadioSelectField(
                fieldId = fieldId!!,
                name = name!!,
                selectedOption = selectedOption
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraRadioSelectField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("selectedOption")
            SelectedOption.obj().nullable().toJson(writer, customScalarAdapters, value.selectedOption)
        }
    }

    /**
     * Index 2 is the nested resolution object, which may be null.
     */
    object OnJiraResolutionField : Adapter<JiraGetIssueTableRequestQuery.OnJiraResolutionField> {
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "resolution"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraResolutionField {
            var fieldId: String? = null
            var name: String? = null
            var resolution: JiraGetIssueTableRequestQuery.Resolution? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> resolution = Resolution.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return JiraGetIssueTableRequestQuery.OnJiraResolutionField(
                fieldId = fieldId!!,
                name = name!!,
                resolution = resolution
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraResolutionField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("resolution")
            Resolution.obj().nullable().toJson(writer, customScalarAdapters, value.resolution)
        }
    }

    /**
     * Rich text
     */
    object OnJiraRichTextField : Adapter<JiraGetIssueTableRequestQuery.OnJiraRichTextField> {
        /**
         * This list has four names, so fromJson needs branches for 0 to 3. Both richText and
         * renderer are optional.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "fieldId",
            "name",
            "richText",
            "renderer"
        )

        /**
         * renderer uses NullableStringAdapter, unlike fieldId and name, so a JSON null there
         * parses instead of failing.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraGetIssueTableRequestQuery.OnJiraRichTextField {
            var fieldId: String? = null
            var name: String? = null
            var richText: JiraGetIssueTableRequestQuery.RichText? = null
            var renderer: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> richText = RichText.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> renderer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return JiraGetIssueTableRequestQuery.OnJiraRichTextField(
                fieldId = fieldId!!,
                name = name!!,
                richText = richText,
                renderer = renderer
            )
        }

        /**
         * richText and renderer are written as JSON null when unset, after fieldId and name, in
         * list order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraRichTextField) {
            writer.name("fieldId")
            StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("richText")
            RichText.obj().nullable().toJson(writer, customScalarAdapters, value.richText)
            writer.name("renderer")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderer)
        }
    }

}
