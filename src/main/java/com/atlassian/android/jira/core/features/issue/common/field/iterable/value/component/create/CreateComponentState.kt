/*
 * Models the create-component screen as loading, lacking permission, failed to fetch, or an
 * editable form. The form starts with an empty name and description, no lead, the lead picker
 * hidden and no create in progress. The project lead name, the default assignee and its picker
 * have no defaults and must be given.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

import com.atlassian.android.jira.core.common.external.jiraplatform.user.PickerUser

sealed class CreateComponentState {
    object Loading : CreateComponentState()

    object NoPermission : CreateComponentState()

    object FetchFailed : CreateComponentState()

    data class ComponentMeta(
        val name: String = "",
        val description: String = "",
        val lead: PickerUser? = null,
        val projectLeadName: String,
        val defaultAssignee: DefaultAssignee,
        val defaultAssigneePicker: DefaultAssigneePicker,
        val leadPicker: ComponentLeadPicker = ComponentLeadPicker.Hidden,
        val creating: Boolean = false
    ) : CreateComponentState() {
        /**
         * Set once when the instance is built, so each copy() with a new name or creating flag
         * computes it again; e.g. a name of only spaces gives false.
         */
        val canSubmit = name.isNotBlank() && !creating
    }
}
