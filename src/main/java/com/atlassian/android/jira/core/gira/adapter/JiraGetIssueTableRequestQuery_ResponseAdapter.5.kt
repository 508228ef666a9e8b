package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery

/**
 * Every nested object has a toJson that writes its own fields. Most also have a fromJson that
 * reads them back by key index.
 */
object JiraGetIssueTableRequestQuery_ResponseAdapter {
    object Node1 : Adapter<JiraGetIssueTableRequestQuery.Node1> {
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node1
        ) {
            // Nothing here opens or closes a JSON object, so the caller must wrap these writes.
            // Each non-null fragment below adds its fields to the same object that holds
            // __typename, not to a nested one.
            writer.name("__typename")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null fragment writes nothing. If several fragments are non-null, they all write
            // into the one object, in the order listed here.
            if (value.onJiraPriorityField != null) {
                OnJiraPriorityField.toJson(writer, customScalarAdapters, value.onJiraPriorityField)
            }
            if (value.onJiraStatusField != null) {
                OnJiraStatusField.toJson(writer, customScalarAdapters, value.onJiraStatusField)
            }
            if (value.onJiraIssueTypeField != null) {
                OnJiraIssueTypeField.toJson(writer, customScalarAdapters, value.onJiraIssueTypeField)
            }
            if (value.onJiraComponentsField != null) {
                OnJiraComponentsField.toJson(writer, customScalarAdapters, value.onJiraComponentsField)
            }
            if (value.onJiraLabelsField != null) {
                OnJiraLabelsField.toJson(writer, customScalarAdapters, value.onJiraLabelsField)
            }
            if (value.onJiraSingleSelectUserPickerField != null) {
                OnJiraSingleSelectUserPickerField.toJson(writer, customScalarAdapters, value.onJiraSingleSelectUserPickerField)
            }
            if (value.onJiraMultipleVersionPickerField != null) {
                OnJiraMultipleVersionPickerField.toJson(writer, customScalarAdapters, value.onJiraMultipleVersionPickerField)
            }
            if (value.onJiraProjectField != null) {
                OnJiraProjectField.toJson(writer, customScalarAdapters, value.onJiraProjectField)
            }
            if (value.onJiraRichTextField != null) {
                OnJiraRichTextField.toJson(writer, customScalarAdapters, value.onJiraRichTextField)
            }
            if (value.onJiraSingleLineTextField != null) {
                OnJiraSingleLineTextField.toJson(writer, customScalarAdapters, value.onJiraSingleLineTextField)
            }
            if (value.onJiraDatePickerField != null) {
                OnJiraDatePickerField.toJson(writer, customScalarAdapters, value.onJiraDatePickerField)
            }
            if (value.onJiraResolutionField != null) {
                OnJiraResolutionField.toJson(writer, customScalarAdapters, value.onJiraResolutionField)
            }
            if (value.onJiraTimeTrackingField != null) {
                OnJiraTimeTrackingField.toJson(writer, customScalarAdapters, value.onJiraTimeTrackingField)
            }
            if (value.onJiraOriginalTimeEstimateField != null) {
                OnJiraOriginalTimeEstimateField.toJson(writer, customScalarAdapters, value.onJiraOriginalTimeEstimateField)
            }
            if (value.onJiraDurationField != null) {
                OnJiraDurationField.toJson(writer, customScalarAdapters, value.onJiraDurationField)
            }
            if (value.onJiraEpicLinkField != null) {
                OnJiraEpicLinkField.toJson(writer, customScalarAdapters, value.onJiraEpicLinkField)
            }
            if (value.onJiraSprintField != null) {
                OnJiraSprintField.toJson(writer, customScalarAdapters, value.onJiraSprintField)
            }
            if (value.onJiraNumberField != null) {
                OnJiraNumberField.toJson(writer, customScalarAdapters, value.onJiraNumberField)
            }
            if (value.onJiraColorField != null) {
                OnJiraColorField.toJson(writer, customScalarAdapters, value.onJiraColorField)
            }
            if (value.onJiraSingleSelectField != null) {
                OnJiraSingleSelectField.toJson(writer, customScalarAdapters, value.onJiraSingleSelectField)
            }
            if (value.onJiraMultipleSelectField != null) {
                OnJiraMultipleSelectField.toJson(writer, customScalarAdapters, value.onJiraMultipleSelectField)
            }
            if (value.onJiraFlagField != null) {
                OnJiraFlagField.toJson(writer, customScalarAdapters, value.onJiraFlagField)
            }
            if (value.onJiraMultipleSelectUserPickerField != null) {
                OnJiraMultipleSelectUserPickerField.toJson(writer, customScalarAdapters, value.onJiraMultipleSelectUserPickerField)
            }
            if (value.onJiraPeopleField != null) {
                OnJiraPeopleField.toJson(writer, customScalarAdapters, value.onJiraPeopleField)
            }
            if (value.onJiraUrlField != null) {
                OnJiraUrlField.toJson(writer, customScalarAdapters, value.onJiraUrlField)
            }
            if (value.onJiraSingleVersionPickerField != null) {
                OnJiraSingleVersionPickerField.toJson(writer, customScalarAdapters, value.onJiraSingleVersionPickerField)
            }
            if (value.onJiraSingleGroupPickerField != null) {
                OnJiraSingleGroupPickerField.toJson(writer, customScalarAdapters, value.onJiraSingleGroupPickerField)
            }
            if (value.onJiraMultipleGroupPickerField != null) {
                OnJiraMultipleGroupPickerField.toJson(writer, customScalarAdapters, value.onJiraMultipleGroupPickerField)
            }
            if (value.onJiraCheckboxesField != null) {
                OnJiraCheckboxesField.toJson(writer, customScalarAdapters, value.onJiraCheckboxesField)
            }
            if (value.onJiraRadioSelectField != null) {
                OnJiraRadioSelectField.toJson(writer, customScalarAdapters, value.onJiraRadioSelectField)
            }
            if (value.onJiraDateTimePickerField != null) {
                OnJiraDateTimePickerField.toJson(writer, customScalarAdapters, value.onJiraDateTimePickerField)
            }
            if (value.onJiraAffectedServicesField != null) {
                OnJiraAffectedServicesField.toJson(writer, customScalarAdapters, value.onJiraAffectedServicesField)
            }
            if (value.onJiraCascadingSelectField != null) {
                OnJiraCascadingSelectField.toJson(writer, customScalarAdapters, value.onJiraCascadingSelectField)
            }
        }
    }

    object Node10 : Adapter<JiraGetIssueTableRequestQuery.Node10> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node10 {
            // Each local starts as null and is only assigned when its key is read. A key that
            // appears twice keeps the later value.
            var optionId: String? = null
            var value: String? = null
            while (true) {
                // selectName returns the position of the key within RESPONSE_NAMES, so the order
                // of that list and the numbered branches must stay in step. Any other result ends
                // the loop, and the object counts as fully read.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> optionId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // optionId is mandatory. If the key never appeared, the variable is still null and !!
            // throws. value may be missing or null. For example, {"optionId":"10","value":null}
            // gives Node10(optionId = "10", value = null).
            return JiraGetIssueTableRequestQuery.Node10(
                optionId = optionId!!,
                value = value
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node10
        ) {
            // Keys are written in the same order as RESPONSE_NAMES. A null value is written as an
            // explicit JSON null rather than being left out.
            writer.name("optionId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.optionId)

            writer.name("value")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }

        /**
         * The list is read by index in fromJson. Adding a key means adding a matching branch at
         * its position, and reordering the list means renumbering the branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("optionId", "value")
    }

    object Node11 : Adapter<JiraGetIssueTableRequestQuery.Node11> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node11 {
            var serviceId: String? = null
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> serviceId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // serviceId is required, and !! throws if it never appeared. name stays null when
            // missing.
            return JiraGetIssueTableRequestQuery.Node11(
                serviceId = serviceId!!,
                name = name
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node11
        ) {
            // serviceId goes through the non-null StringAdapter, and name goes through the
            // nullable one. This matches the way fromJson reads them.
            writer.name("serviceId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.serviceId)

            writer.name("name")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        val RESPONSE_NAMES: List<String> = listOf("serviceId", "name")
    }

    object Node12 : Adapter<JiraGetIssueTableRequestQuery.Node12> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node12 {
            var optionId: String? = null
            var value: String? = null
            var isDisabled: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> optionId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isDisabled = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Keys missing from the input leave their locals null. For example,
            // {"optionId":"3","value":"X"} gives Node12(optionId = "3", value = "X", isDisabled =
            // null).
            return JiraGetIssueTableRequestQuery.Node12(
                optionId = optionId!!,
                value = value,
                isDisabled = isDisabled
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node12
        ) {
            // isDisabled is written even when it is null, so the output always carries all three
            // keys.
            writer.name("optionId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.optionId)

            writer.name("value")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

            writer.name("isDisabled")
            com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisabled)
        }

        val RESPONSE_NAMES: List<String> = listOf("optionId", "value", "isDisabled")
    }

    object Node2 : Adapter<JiraGetIssueTableRequestQuery.Node2> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node2 {
            // These start as null, so the !! checks below can detect a required key that never
            // arrived.
            var id: String? = null
            var componentId: String? = null
            var componentName: String? = null
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> componentId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    // The JSON key is "name", but it is held in componentName and passed to the
                    // name parameter. toJson writes it back under "name", so a round trip keeps
                    // the key.
                    2 -> componentName = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id and componentId are both required, and !! throws if either key is absent. name
            // and description stay null when missing.
            return JiraGetIssueTableRequestQuery.Node2(
                id = id!!,
                componentId = componentId!!,
                name = componentName,
                description = description
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node2
        ) {
            // All four keys are always written. A null name or description becomes a JSON null.
            writer.name("id")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("componentId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.componentId)

            writer.name("name")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("description")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        /**
         * The positions here set the branch numbers in fromJson. Index 2 is "name", even though
         * the local it fills is called componentName.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "componentId", "name", "description")
    }

    object Node3 : Adapter<JiraGetIssueTableRequestQuery.Node3> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node3 {
            var label: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The local is called label, but it reads the "name" key and feeds the name
                    // parameter. This matches what toJson writes.
                    0 -> label = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JiraGetIssueTableRequestQuery.Node3(
                name = label
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node3
        ) {
            // An object with a null name is written as {"name":null}, not as an empty object.
            writer.name("name")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        /**
         * This has a single entry, so only index 0 is handled. Every other result ends the read
         * loop.
         */
        val RESPONSE_NAMES: List<String> = listOf("name")
    }

    object Node4 : Adapter<JiraGetIssueTableRequestQuery.Node4> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): JiraGetIssueTableRequestQuery.Node4 {
            // These start as null. id and versionId must be filled before the constructor call, or
            // !! throws.
            var id: String? = null
            var versionId: String? = null
            var name: String? = null
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> versionId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id and versionId are required, and !! throws if either is absent. For example,
            // {"id":"a","versionId":"5"} gives Node4(id = "a", versionId = "5", name = null,
            // description = null).
            return JiraGetIssueTableRequestQuery.Node4(
                id = id!!,
                versionId = versionId!!,
                name = name,
                description = description
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JiraGetIssueTableRequestQuery.Node4
        ) {
            // All four keys are always written, in the same order that fromJson lists them.
            writer.name("id")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("versionId")
            com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.versionId)

            writer.name("name")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("description")
            com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "versionId", "name", "description")
    }

}
