/*
 * Editable project settings fields, each tied to its string field name.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

enum class ProjectSettingsField(val fieldName: String) {
    KEY("key"),
    NAME("name"),
    AVATAR("avatar");
}
