package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data

/**
 * An epic's colour, named by its key (for example "color_4").
 */
data class EpicColor(val key: String)
