/*
 * Turns an issue table query response into the dashboard's `DashboardIssueTable`, `Node` and
 * `Field` models. The table conversion maps each node, and each node maps each of its fields. A
 * field conversion takes the field's first non-null fragment and hands it to a type switch that
 * builds the matching `Field` subtype. Small helpers convert page info, users and status
 * categories. All converters are member extensions, so a caller needs a transformer instance as
 * dispatch receiver (for example inside `with(transformer)`), and its `dateTimeProvider` supplies
 * the table's refresh time.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Node
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.PageInfo
import com.atlassian.android.jira.core.gira.GetIssueTableRequestQuery
import javax.inject.Inject

/**
 * Holds no state beyond `dateTimeProvider`, which is read once per table conversion, so one
 * instance can convert any number of responses.
 */
class RemoteIssueTableTransformer @Inject constructor(
    val dateTimeProvider: DateTimeProvider
) {

    /**
     * Passes `id` and `fieldKeys` unchanged to every node, so all rows share one table id and one
     * column order. A missing `totalCount` becomes 0 and missing `nodes` an empty list. Only page
     * info is required. For example, a response with null nodes and page info present gives a
     * table with count 0 and no rows.
     */
    fun GetIssueTableRequestQuery.IssueTable.toModel(
        id: String,
        fieldKeys: List<String>?
    ): DashboardIssueTable {
        val totalCount = totalCount ?: 0
        // Nodes are converted before page info is checked, so a node error such as a missing issue
        // id is thrown ahead of the page info error.
        val nodes = nodes?.map { it.toModel(id, fieldKeys) } ?: emptyList()
        // A null page info fails the whole conversion with `IllegalArgumentException`, discarding
        // the nodes already mapped.
        val pageInfo = pageInfo?.toModel()
            ?: throw IllegalArgumentException("dashboard issue table request page info null")
        // The timestamp is read after all mapping is done, so it marks when this call built the
        // table, not when the response arrived.
        val refreshedTimestamp = dateTimeProvider.currentTimeMillis()
        return DashboardIssueTable(
            id,
            totalCount,
            pageInfo,
            nodes,
            refreshedTimestamp
        )
    }

    /**
     * A null `hasNextPage` is read as no further page. `endCursor` passes through as is, null
     * included.
     */
    fun GetIssueTableRequestQuery.PageInfo.toModel(): PageInfo =
        PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage ?: false
        )

    /**
     * Builds one row. Its fields are converted with the node's issue id, nulls are dropped, and
     * the rest are sorted by the caller's column order.
     */
    fun GetIssueTableRequestQuery.Node.toModel(
        issueTableId: String,
        orderFieldKeys: List<String>?
    ): Node {
        // Maps each key to its index, e.g. ["status","priority"] gives {status=0, priority=1}. If
        // a key appears twice, `toMap` keeps the later index. In `sortedBy` a field whose
        // `orderKey` is not in the map gets null, which sorts before every index, and the sort is
        // stable. So fields [priority, summary, status] come out as summary, status, priority.
        val posMap = orderFieldKeys?.mapIndexed { i, v -> v to i }?.toMap()
        // Fields are ordered by their position in orderFieldKeys; without order keys fields keep their original order
        val fields = fields
            ?.mapNotNull { field ->
                field.toModel(
                    issueId
                        ?: throw IllegalArgumentException("issueTableRequestQuery node issue id null")
                )
            }
            ?.let { mapped -> posMap?.let { positions -> mapped.sortedBy { positions[it.orderKey] } } ?: mapped }
            ?: emptyList()

        // The issue id falls back to 0 only when the node has null or empty fields. Otherwise a
        // null issue id has already thrown inside the field mapping above.
        return Node(
            id,
            issueId ?: 0L,
            issueTableId,
            fields
        )
    }

    /**
     * Keeps the fragments in the listed order and uses the first non-null one, so if several were
     * set the earlier entry wins. When no fragment is set, or the chosen fragment has no branch in
     * `toFieldModel`, the result is null and the node's `mapNotNull` drops the field from the row.
     */
    fun GetIssueTableRequestQuery.Field.toModel(issueId: Long): Field? =
        listOfNotNull(
            onPriorityField,
            onStatusField,
            onIssueTypeField,
            onProjectComponentsField,
            onLabelsField,
            onUserField,
            onTextField,
            onVersionsField,
            onDateField,
            onIssueKeyField,
            onProjectField,
            onResolutionField,
            onTimeTrackingField,
            onTimeOriginalEstimateField,
            onTimeEstimateField,
            onTimeSpentField,
            onStoryPointsField,
            onEpicLinkField,
            onEpicNameField,
            onColorField,
            onEpicColorField,
            onSprintCustomField,
            onSelectCustomField,
            onFlaggedCustomField,
            onUserPickerCustomField,
            onTextAreaCustomField,
            onFloatCustomField,
            onDatePickerCustomField,
            onTextFieldCustomField,
            onMultiSelectCustomField,
            onLabelsCustomField,
            onMultiUserPickerCustomField,
            onPeopleCustomField,
            onUrlCustomField,
            onVersionCustomField,
            onGroupPickerCustomField,
            onMultiVersionCustomField,
            onMultiGroupPickerCustomField,
            onCheckBoxesCustomField,
            onRadioButtonsCustomField,
            onDateTimeCustomField,
            onSeverityField,
            onAffectedServicesField,
            onTechLeadField,
            onCascadingSelectCustomField,
        ).firstOrNull()?.toFieldModel(issueId)

    /**
     * Maps the field's own fragment, the one that matched its type.
     */
    private fun Any.toFieldModel(issueId: Long): Field? {
        // Dispatches on the runtime type of the fragment. Each branch copies `fieldKey` and
        // `title` and attaches the issue id. Most nullable strings become "", numbers 0.0 and
        // booleans false. The status branch throws if its category is null. Label custom fields
        // are built as the same `Field.LabelsField` as plain labels, so later code cannot tell the
        // two apart. Sprint fields keep only the first sprint's name. Multi-value fields keep only
        // non-null names, values or display names, in order.
        return when (this) {
            is GetIssueTableRequestQuery.OnPriorityField -> Field.PriorityField(
                fieldKey = fieldKey,
                iconUrl = iconUrl ?: "",
                name = name.orEmpty(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnStatusField -> Field.StatusField(
                fieldKey = fieldKey,
                statusId = this.statusId,
                name = name ?: "",
                category = category?.toModel() ?: throw IllegalArgumentException("issue table status category null"),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnIssueTypeField -> Field.IssueTypeField(
                fieldKey = fieldKey,
                iconUrl = iconUrl ?: "",
                name = name.orEmpty(),
                description = description.orEmpty(),
                isSubtask = isSubtask ?: false,
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnProjectComponentsField -> Field.ProjectComponentsField(
                fieldKey = fieldKey,
                componentValues = componentValues.mapNotNull { it.name },
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnLabelsField -> Field.LabelsField(
                fieldKey = fieldKey,
                labels = this.labels,
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnUserField -> Field.UserField(
                fieldKey = fieldKey,
                userValue = userValue?.toModel(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnTextField -> Field.TextField(
                fieldKey = fieldKey,
                textValue = this.textValue.orEmpty(),
                adf = this.adf,
                renderer = this.renderer,
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnVersionsField -> Field.VersionsField(
                fieldKey = fieldKey,
                versions = this.versions.mapNotNull { it.name },
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnDateField -> Field.DateField(
                fieldKey = fieldKey,
                date = date.orEmpty(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnIssueKeyField -> Field.IssueKeyField(
                fieldKey = fieldKey,
                stringValue = this.stringValue.orEmpty(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnProjectField -> Field.ProjectField(
                fieldKey = fieldKey,
                name = name.orEmpty(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnTimeEstimateField -> Field.TimeEstimateField(
                fieldKey = fieldKey,
                estimateString = this.remainingEstimate?.estimateString ?: "",
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnTimeOriginalEstimateField -> Field.TimeOriginalEstimateField(
                fieldKey = fieldKey,
                estimateString = this.originalEstimate?.estimateString ?: "",
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnTimeSpentField -> Field.TimeSpentField(
                fieldKey = fieldKey,
                estimateString = this.timeSpent?.estimateString ?: "",
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnStoryPointsField -> Field.StoryPointsField(
                fieldKey = fieldKey,
                floatValue = this.floatValue ?: 0.0,
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnSprintCustomField -> Field.SprintCustomField(
                fieldKey = fieldKey,
                name = this.values?.firstOrNull()?.name.orEmpty(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnFlaggedCustomField -> Field.FlaggedCustomField(
                fieldKey = fieldKey,
                isFlagged = this.isFlagged,
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnUserPickerCustomField -> Field.UserPickerCustomField(
                fieldKey = fieldKey,
                selectedUser = this.selectedUser?.toModel(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnFloatCustomField -> Field.FloatCustomField(
                fieldKey = fieldKey,
                floatValue = this.floatValue ?: 0.0,
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnLabelsCustomField -> Field.LabelsField(
                fieldKey = fieldKey,
                labels = this.labels,
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnCheckBoxesCustomField -> Field.CheckBoxesCustomField(
                fieldKey = fieldKey,
                selectedValues = this.selectedValues.mapNotNull { it.value },
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnDateTimeCustomField -> Field.DateTimeCustomField(
                fieldKey = fieldKey,
                dateTimeScalar = this.dateTimeScalar.orEmpty(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnRadioButtonsCustomField -> Field.RadioButtonsCustomField(
                fieldKey = fieldKey,
                selectedValue = this.selectedValue?.value.orEmpty(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnResolutionField -> Field.ResolutionField(
                fieldKey = fieldKey,
                name = name.orEmpty(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnSelectCustomField -> Field.SelectCustomField(
                fieldKey = fieldKey,
                selectedValue = this.selectedValue?.value.orEmpty(),
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnMultiUserPickerCustomField -> Field.MultiUserPickerCustomField(
                fieldKey = fieldKey,
                selectedUsers = this.selectedUsers.mapNotNull { it.displayName },
                title = this.title,
                issueId = issueId
            )
            is GetIssueTableRequestQuery.OnUrlCustomField -> Field.UrlCustomField(
                fieldKey = fieldKey,
                url = this.url.orEmpty(),
                title = this.title,
                issueId = issueId
            )
            else -> null
        }
    }

    /**
     * Produces the same `Field.UserValue` shape as the `UserValue` converter below, so picker
     * users and plain user fields look alike downstream. `id` passes through as is, missing
     * strings become "" and a missing `active` becomes false.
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
     * Same defaults as the `SelectedUser` converter: empty strings for missing text, false for
     * missing `active`, `id` unchanged.
     */
    fun GetIssueTableRequestQuery.UserValue.toModel(): Field.UserValue = Field.UserValue(
        id,
        accountId ?: "",
        emailAddress ?: "",
        avatarUrl ?: "",
        displayName ?: "",
        active ?: false
    )

    /**
     * Copies each category property by name with no defaults, so any nulls pass into
     * `Field.Category` exactly as the response holds them.
     */
    fun GetIssueTableRequestQuery.Category.toModel(): Field.Category {
        return Field.Category(
            id = id,
            statusCategoryId = statusCategoryId,
            colorName = colorName,
            key = key,
            name = name
        )
    }
}
