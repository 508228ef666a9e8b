package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Query

// Nested data classes that hold the custom field and status field shapes of the query result.
class GetIssueTableRequestQuery : Query<GetIssueTableRequestQuery.Data> {

    /**
     * statusId is always present, even when name and category are null.
     */
    data class OnStatusField(
        val fieldKey: String,
        val statusId: String,
        val name: String?,
        val category: Category?,
        val title: String
    )

    /**
     * A null values list is a different state from an empty one, so callers must handle both.
     */
    data class OnSprintCustomField(
        val fieldKey: String,
        val values: List<Value>?,
        val title: String
    )

    data class OnSeverityField(
        val fieldKey: String,
        val stringValue: String?,
        val iconUrl: String?,
        val title: String
    )

    data class OnStoryPointsField(
        val fieldKey: String,
        val floatValue: Double?,
        val title: String
    )

    /**
     * Every text form here is nullable and independent, so a reader cannot assume that one being
     * present means another is.
     */
    data class OnTextAreaCustomField(
        val fieldKey: String,
        val wiki: String?,
        val adf: String?,
        val renderer: String?,
        val textValue: String?,
        val title: String
    )

    data class OnSelectCustomField(
        val fieldKey: String,
        val selectedValue: SelectedValue?,
        val title: String
    )

    data class OnTechLeadField(
        val fieldKey: String,
        val selectedUser: SelectedUser2?,
        val title: String
    )

}
