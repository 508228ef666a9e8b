/*
 * Events the project settings screen can raise.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

enum class ProjectSettingsEvent {
    SAVE, EDITING, RETRY, CANCEL
}
