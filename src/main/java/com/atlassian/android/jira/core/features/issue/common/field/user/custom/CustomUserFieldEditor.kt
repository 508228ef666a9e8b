/*
 * Gives custom user fields the shared user field editor by delegating every FieldEditor member to
 * a UserFieldEditor built from the injected fragment manager, the custom-field delegate and
 * CUSTOM_USER picker mode.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.custom

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import javax.inject.Inject

class CustomUserFieldEditor @Inject constructor(val fragmentManager: FragmentManager) : FieldEditor by UserFieldEditor(fragmentManager,
    CustomUserFieldEditorDelegate,
    UserPickerMode.CUSTOM_USER
)
