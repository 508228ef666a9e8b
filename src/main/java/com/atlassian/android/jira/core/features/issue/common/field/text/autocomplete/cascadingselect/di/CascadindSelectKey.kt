package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di

/**
 * The key of the cascading select field whose options are asked for, as the field's
 * [CascadingSelectKey] string carries it.
 */
typealias CascadindSelectKey = String
