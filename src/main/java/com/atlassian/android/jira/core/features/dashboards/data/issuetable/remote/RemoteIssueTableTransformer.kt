package com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Node
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.PageInfo
import com.atlassian.android.jira.core.gira.GetIssueTableRequestQuery

/**
 * Maps the GetIssueTableRequestQuery response into dashboard models. Its converters are member
 * extensions, so callers need an instance in scope, for example through with(transformer).
 */
class RemoteIssueTableTransformer(
    val dateTimeProvider: DateTimeProvider
) {

    /**
     * Throws if pageInfo is missing, which fails the whole table instead of dropping a page. A
     * missing totalCount becomes 0 and missing nodes become an empty list.
     */
    fun GetIssueTableRequestQuery.IssueTable.toModel(
        id: String,
        fieldKeys: List<String>?
    ): DashboardIssueTable {
        val totalCount = totalCount ?: 0
        val nodes = nodes?.map { it.toModel(id, fieldKeys) } ?: emptyList()
        // Unlike other missing values, a missing page info has no default because paging cannot
        // continue without it.
        val pageInfo = pageInfo?.toModel()
            ?: throw IllegalArgumentException("dashboard issue table request page info null")
        // The refresh time is the moment of mapping, not when the server answered.
        val refreshedTimestamp = dateTimeProvider.currentTimeMillis()
        return DashboardIssueTable(
            id,
            totalCount,
            pageInfo,
            nodes,
            refreshedTimestamp
        )
    }

    fun GetIssueTableRequestQuery.PageInfo.toModel(): PageInfo =
        PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage ?: false
        )

    /**
     * A null issueId throws only when the node has at least one field, because the check runs
     * inside the per-field lambda. A node without fields gets issue id 0. A non-numeric issueId
     * throws NumberFormatException from toLong.
     */
    fun GetIssueTableRequestQuery.Node.toModel(
        issueTableId: String,
        orderFieldKeys: List<String>?
    ): Node {
        // Maps each key to its index, e.g. ["status", "priority"] gives {status=0, priority=1}.
        // Fields are looked up by orderKey, which holds the field title. A title not in the map
        // sorts as null, and sortedBy puts nulls first in their original order.
        val posMap = orderFieldKeys?.mapIndexed { i, v -> v to i }?.toMap()
        // Fields are ordered by their position in orderFieldKeys; without order keys no fields are kept
        val fields = fields
            ?.mapNotNull { field ->
                field.toModel(
                    issueId?.toLong()
                        ?: throw IllegalArgumentException("issueTableRequestQuery node issue id null")
                )
            }
            ?.let { mapped -> posMap?.let { positions -> mapped.sortedBy { positions[it.orderKey] } } }
            ?: emptyList()

        // The first argument is the node's own id, separate from the numeric issue id.
        return Node(
            id,
            issueId?.toLong() ?: 0L,
            issueTableId,
            fields
        )
    }

    /**
     * Returns null for any field type not listed, and the caller's mapNotNull drops it. A status
     * field without a category throws and aborts the whole table. Missing strings become empty
     * strings and missing numbers become 0.0, so an absent value looks the same as an empty or
     * zero one. The labels custom field maps to the same LabelsField as the system labels field,
     * and the sprint field keeps only the first sprint's name.
     */
    fun GetIssueTableRequestQuery.Field.toModel(issueId: Long): Field? {
        return when (this) {
            is GetIssueTableRequestQuery.AsPriorityField -> Field.PriorityField(
                fieldKey = fieldKey,
                iconUrl = iconUrl ?: "",
                name = name.orEmpty(),
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsStatusField -> Field.StatusField(
                fieldKey = fieldKey,
                statusId = this.statusId,
                name = name ?: "",
                category = category?.toModel() ?: throw IllegalArgumentException("issue table status category null"),
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsIssueTypeField -> Field.IssueTypeField(
                fieldKey = fieldKey,
                iconUrl = iconUrl ?: "",
                name = name.orEmpty(),
                description = description.orEmpty(),
                isSubtask = isSubtask ?: false,
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsProjectComponentsField -> Field.ProjectComponentsField(
                fieldKey = fieldKey,
                values = componentValues.mapNotNull { it.name },
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsLabelsField -> Field.LabelsField(
                fieldKey = fieldKey,
                values = this.labels,
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsUserField -> Field.UserField(
                fieldKey = fieldKey,
                value = userValue?.let { it.toModel() },
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsTextField -> Field.TextField(
                fieldKey = fieldKey,
                value = this.textValue.orEmpty(),
                adf = this.adf,
                renderer = this.renderer,
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsVersionsField -> Field.VersionsField(
                fieldKey = fieldKey,
                name = this.versions.mapNotNull { it.name },
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsDateField -> Field.DateField(
                fieldKey = fieldKey,
                value = date.orEmpty(),
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsIssueKeyField -> Field.IssueKeyField(
                fieldKey = fieldKey,
                value = this.stringValue.orEmpty(),
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsProjectField -> Field.ProjectField(
                fieldKey = fieldKey,
                name = name.orEmpty(),
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsTimeEstimateField -> Field.TimeEstimateField(
                fieldKey = fieldKey,
                value = this.remainingEstimate?.estimateString ?: "",
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsTimeOriginalEstimateField -> Field.TimeOriginalEstimateField(
                fieldKey = fieldKey,
                value = this.originalEstimate?.estimateString ?: "",
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsTimeSpentField -> Field.TimeSpentField(
                fieldKey = fieldKey,
                value = this.timeSpent?.estimateString ?: "",
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsStoryPointsField -> Field.StoryPointsField(
                fieldKey = fieldKey,
                value = this.floatValue?.toDouble() ?: 0.0,
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsSprintCustomField -> Field.SprintCustomField(
                fieldKey = fieldKey,
                value = this.values?.firstOrNull()?.name.orEmpty(),
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsFlaggedCustomField -> Field.FlaggedCustomField(
                fieldKey = fieldKey,
                value = this.isFlagged,
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsUserPickerCustomField -> Field.UserPickerCustomField(
                fieldKey = fieldKey,
                value = this.selectedUser?.let { it.toModel() },
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsFloatCustomField -> Field.FloatCustomField(
                fieldKey = fieldKey,
                value = this.floatValue?.toDouble() ?: 0.0,
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsLabelsCustomField -> Field.LabelsField(
                fieldKey = fieldKey,
                values = this.labels,
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsCheckBoxesCustomField -> Field.CheckBoxesCustomField(
                fieldKey = fieldKey,
                value = this.selectedValues.mapNotNull { it.value },
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsDateTimeCustomField -> Field.DateTimeCustomField(
                fieldKey = fieldKey,
                value = this.dateTimeScalar.orEmpty(),
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsRadioButtonsCustomField -> Field.RadioButtonsCustomField(
                fieldKey = fieldKey,
                value = this.selectedValue?.value.orEmpty(),
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsResolutionField -> Field.ResolutionField(
                fieldKey = fieldKey,
                name = name.orEmpty(),
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsSelectCustomField -> Field.SelectCustomField(
                fieldKey = fieldKey,
                value = this.selectedValue?.value.orEmpty(),
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsMultiUserPickerCustomField -> Field.MultiUserPickerCustomField(
                fieldKey = fieldKey,
                values = this.selectedUsers.mapNotNull { it.displayName },
                orderKey = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.AsUrlCustomField -> Field.UrlCustomField(
                fieldKey = fieldKey,
                value = this.url.orEmpty(),
                orderKey = this.title,
                issueId = issueId
            )
            else -> null
        }
    }

    /**
     * Same mapping as UserValue.toModel. Missing strings become empty and a missing active flag
     * means inactive. Keep both converters in step.
     */
    fun GetIssueTableRequestQuery.SelectedUser.toModel(): Field.UserValue =
        Field.UserValue(
            id,
            accountId ?: "",
            emailAddress ?: "",
            avatarUrl ?: "",
            displayName ?: "",
            active ?: false
        )

    /**
     * Keep in step with SelectedUser.toModel so both user sources produce identical
     * Field.UserValue objects.
     */
    fun GetIssueTableRequestQuery.UserValue.toModel(): Field.UserValue = Field.UserValue(
        id,
        accountId ?: "",
        emailAddress ?: "",
        avatarUrl ?: "",
        displayName ?: "",
        active ?: false
    )

    fun GetIssueTableRequestQuery.Category.toModel(): Field.Category {
        return Field.Category(
            id = id,
            statusCategoryId = statusCategoryId.toLong(),
            colorName = colorName,
            key = key,
            name = name
        )
    }
}
