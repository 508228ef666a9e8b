/*
 * Represents either a chosen user or no user, both read through one shared nullable property.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

import com.atlassian.android.jira.core.common.external.jiraplatform.user.PickerUser

sealed class PickerUserState {
    abstract val user: PickerUser?

    data class User(override val user: PickerUser) : PickerUserState()
    /**
     * Unassigned always reports a null user.
     */
    object Unassigned : PickerUserState() {
        override val user: PickerUser? = null
    }
}
