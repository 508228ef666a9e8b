/*
 * Models one cell of a dashboard issue table, holding a typed value for one issue plus the strings
 * the table needs to show and sort it. Each subclass passes the parent constructor a column title,
 * its fieldKey as order key, a display string and a cell type. The parent implements the table
 * library's ISortableModel: getId returns the order key and content returns the display string.
 * Subclasses differ mainly in how content is built: lists are joined with ", ", numbers and Date
 * use toString, missing users become "" and flags always give "". cellType picks TEXT, ICON,
 * STATUS or FLAG rendering.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable

import com.evrencoskun.tableview.sort.ISortableModel
import java.util.Date

/**
 * Sealed, so a when over Field must cover every subclass below. The constructor fixes columnTitle,
 * orderKey, content and cellType once, from values each subclass derives from its own properties.
 */
sealed class Field(
    val columnTitle: String,
    val orderKey: String,
    override val content: String,
    val cellType: CellType
) : ISortableModel {
    /**
     * Every subclass passes fieldKey as orderKey, so all cells in one column share the same id,
     * whatever their issue.
     */
    override fun getId() = orderKey
    /**
     * Abstract so each subclass declares it as a constructor property; it links the cell back to
     * the issue row it belongs to.
     */
    abstract val issueId: Long

    /**
     * Only textValue becomes content; adf and renderer are carried along but play no part in what
     * the table shows or sorts.
     */
    data class TextField(
        val fieldKey: String,
        val textValue: String,
        val adf: String?,
        val renderer: String?,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, textValue, CellType.TEXT)

    data class ProjectField(
        val fieldKey: String,
        val name: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, name, CellType.TEXT)

    data class IssueKeyField(
        val fieldKey: String,
        val stringValue: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, stringValue, CellType.TEXT)

    /**
     * A null userValue yields empty content rather than failing, so an unassigned issue still gets
     * a cell.
     */
    data class UserField(
        val fieldKey: String,
        val userValue: UserValue?,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, userValue?.displayName ?: "", CellType.TEXT)

    /**
     * Only displayName feeds any cell's content; the other properties are carried for whatever
     * consumes the Field.
     */
    data class UserValue(
        val id: String,
        val accountId: String,
        val emailAddress: String,
        val avatarUrl: String,
        val displayName: String,
        val active: Boolean
    )

    /**
     * Uses ICON rendering, where iconUrl supplies the picture and name is the text content.
     */
    data class PriorityField(
        val fieldKey: String,
        val iconUrl: String,
        val name: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, name, CellType.ICON)

    /**
     * estimateString is shown and sorted as text, with no parsing of the duration it describes.
     */
    data class TimeOriginalEstimateField(
        val fieldKey: String,
        val estimateString: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, estimateString, CellType.TEXT)

    data class TimeEstimateField(
        val fieldKey: String,
        val estimateString: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, estimateString, CellType.TEXT)

    data class TimeSpentField(
        val fieldKey: String,
        val estimateString: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, estimateString, CellType.TEXT)

    /**
     * ICON rendering like PriorityField; description and isSubtask do not affect content.
     */
    data class IssueTypeField(
        val fieldKey: String,
        val iconUrl: String,
        val name: String,
        val description: String,
        val isSubtask: Boolean,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, name, CellType.ICON)

    /**
     * STATUS rendering; the status name is the content, while category carries data such as
     * colorName for the cell's look.
     */
    data class StatusField(
        val fieldKey: String,
        val statusId: String,
        val name: String,
        val category: Category,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, name, CellType.STATUS)

    /**
     * Nested data only; it is not a Field and has no cell of its own.
     */
    data class Category(
        val id: String,
        val statusCategoryId: Long,
        val key: String,
        val name: String,
        val colorName: String
    )

    data class DateField(
        val fieldKey: String,
        val date: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, date, CellType.TEXT)

    /**
     * Double.toString always shows a decimal part, so 5 points becomes "5.0" and 2.5 becomes
     * "2.5".
     */
    data class StoryPointsField(
        val fieldKey: String,
        val floatValue: Double,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, floatValue.toString(), CellType.TEXT)

    /**
     * joinToString uses ", " by default, so ["Backend", "API"] gives "Backend, API" and an empty
     * list gives "".
     */
    data class ProjectComponentsField(
        val fieldKey: String,
        val componentValues: List<String>,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, componentValues.joinToString(), CellType.TEXT)

    data class LabelsField(
        val fieldKey: String,
        val labels: List<String>,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, labels.joinToString(), CellType.TEXT)

    data class VersionsField(
        val fieldKey: String,
        val versions: List<String>,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, versions.joinToString(), CellType.TEXT)

    data class EpicNameField(
        val fieldKey: String,
        val stringValue: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, stringValue, CellType.TEXT)

    data class MultiUserPickerCustomField(
        val fieldKey: String,
        val selectedUsers: List<String>,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, selectedUsers.joinToString(), CellType.TEXT)

    data class MultiSelectCustomField(
        val fieldKey: String,
        val selectedValues: List<String>,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, selectedValues.joinToString(), CellType.TEXT)

    /**
     * Same null handling as UserField: no selected user gives "".
     */
    data class UserPickerCustomField(
        val fieldKey: String,
        val selectedUser: UserValue?,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, selectedUser?.displayName ?: "", CellType.TEXT)

    data class AffectedServicesField(
        val fieldKey: String,
        val services: List<String>,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, services.joinToString(), CellType.TEXT)

    /**
     * content is always "", so isFlagged is the only place the flag state lives and FLAG rendering
     * must read it directly.
     */
    data class FlaggedCustomField(
        val fieldKey: String,
        val isFlagged: Boolean,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, "", CellType.FLAG)

    data class UrlCustomField(
        val fieldKey: String,
        val url: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, url, CellType.TEXT)

    /**
     * java.util.Date.toString formats in the JVM's default time zone and fixed pattern, so the
     * text depends on device settings.
     */
    data class DatePickerCustomField(
        val fieldKey: String,
        val date: Date,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, date.toString(), CellType.TEXT)

    /**
     * Unlike DatePickerCustomField, the value is already a string and is shown exactly as
     * received.
     */
    data class DateTimeCustomField(
        val fieldKey: String,
        val dateTimeScalar: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, dateTimeScalar, CellType.TEXT)

    /**
     * Same conversion as StoryPointsField, so whole numbers show a trailing ".0".
     */
    data class FloatCustomField(
        val fieldKey: String,
        val floatValue: Double,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, floatValue.toString(), CellType.TEXT)

    data class SprintCustomField(
        val fieldKey: String,
        val name: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, name, CellType.TEXT)

    /**
     * Selected values are joined the same way as labels and components, so no selection shows as
     * "".
     */
    data class CheckBoxesCustomField(
        val fieldKey: String,
        val selectedValues: List<String>,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, selectedValues.joinToString(), CellType.TEXT)

    data class SelectCustomField(
        val fieldKey: String,
        val selectedValue: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, selectedValue, CellType.TEXT)

    data class ResolutionField(
        val fieldKey: String,
        val name: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, name, CellType.TEXT)

    data class ColorField(
        val fieldKey: String,
        val stringValue: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, stringValue, CellType.TEXT)

    /**
     * The single selected option is used as content unchanged.
     */
    data class RadioButtonsCustomField(
        val fieldKey: String,
        val selectedValue: String,
        val title: String,
        override val issueId: Long
    ) : Field(title, fieldKey, selectedValue, CellType.TEXT)
}
