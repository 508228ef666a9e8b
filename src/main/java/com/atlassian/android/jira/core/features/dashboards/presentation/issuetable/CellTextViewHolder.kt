/*
 * Binds one issue table cell that shows a field's value as plain text. Each supported field type
 * becomes a string: lists are joined with the default comma-and-space separator, and numbers and
 * some dates go through toString. Empty results are replaced by a single space through
 * orEmptySpace. Unsupported types return early without touching the text.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation.issuetable

import com.atlassian.android.jira.core.app.databinding.ViewIssueTableCellTextBinding
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.atlassian.android.jira.core.features.dashboards.presentation.IssueTableViewHolder

internal class CellTextViewHolder(
    private val binding: ViewIssueTableCellTextBinding,
    private val issueClickListener: (Long) -> Unit
) : IssueTableViewHolder(binding) {

    override fun bind(itemView: Field) {
        // The listener is set before the type check. Cells of unsupported types, which return
        // early, therefore still report their issue id on tap.
        binding.root.setOnClickListener { issueClickListener.invoke(itemView.issueId) }

        // Example: a LabelsField with labels a and b gives "a, b", while an empty label list joins
        // to "" and becomes " ". A story points value of 3 gives "3.0" through Float.toString.
        val value = when (itemView) {
            is Field.SprintCustomField -> orEmptySpace(itemView.name)
            is Field.AffectedServicesField -> orEmptySpace(itemView.services.joinToString())
            is Field.CheckBoxesCustomField -> orEmptySpace(itemView.selectedValues.joinToString())
            is Field.EpicNameField -> orEmptySpace(itemView.stringValue)
            is Field.ProjectComponentsField -> orEmptySpace(itemView.componentValues.joinToString())
            is Field.ProjectField -> orEmptySpace(itemView.name)
            is Field.RadioButtonsCustomField -> orEmptySpace(itemView.selectedValue)
            is Field.ResolutionField -> orEmptySpace(itemView.name)
            is Field.SelectCustomField -> orEmptySpace(itemView.selectedValue)
            is Field.StoryPointsField -> orEmptySpace(itemView.floatValue.toString())
            is Field.TextField -> orEmptySpace(itemView.textValue)
            is Field.TimeEstimateField -> orEmptySpace(itemView.estimateString)
            is Field.TimeOriginalEstimateField -> orEmptySpace(itemView.estimateString)
            is Field.TimeSpentField -> orEmptySpace(itemView.estimateString)
            is Field.UrlCustomField -> orEmptySpace(itemView.url)
            is Field.UserField -> itemView.userValue?.displayName?.run { orEmptySpace(this) }
            is Field.UserPickerCustomField -> itemView.selectedUser?.displayName?.run { orEmptySpace(this) } ?: " "
            is Field.VersionsField -> orEmptySpace(itemView.versions.joinToString())

            is Field.DateField -> orEmptySpace(itemView.date)
            is Field.DatePickerCustomField -> orEmptySpace(itemView.date.toString())
            is Field.DateTimeCustomField -> orEmptySpace(itemView.dateTimeScalar)
            is Field.FloatCustomField -> orEmptySpace(itemView.floatValue.toString())
            is Field.IssueKeyField -> orEmptySpace(itemView.stringValue)
            is Field.LabelsField -> orEmptySpace(itemView.labels.joinToString())
            is Field.MultiSelectCustomField -> orEmptySpace(itemView.selectedValues.joinToString())
            is Field.MultiUserPickerCustomField -> orEmptySpace(itemView.selectedUsers.joinToString())
            is Field.ColorField -> orEmptySpace(itemView.stringValue)
            else -> return
        }

        // For a UserField with no user or no display name, value is null here. A
        // UserPickerCustomField in the same case falls back to a single space.
        binding.cellTextView.text = value
    }

    /**
     * Replaces an empty string with a single space.
     */
    private fun orEmptySpace(value: String) = value.ifEmpty { " " }
}
