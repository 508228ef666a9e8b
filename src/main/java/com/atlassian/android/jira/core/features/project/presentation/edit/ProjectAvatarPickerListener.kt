/*
 * Callback that receives the avatar chosen in the picker, once per tap.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import com.atlassian.android.jira.core.features.project.data.ProjectAvatar

interface ProjectAvatarPickerListener {
    fun onProjectAvatarSelected(projectAvatar: ProjectAvatar)
}
