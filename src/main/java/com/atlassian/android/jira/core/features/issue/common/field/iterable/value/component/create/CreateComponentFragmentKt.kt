/*
 * Defines the argument key for the project given to the create-component screen and the tags of
 * its two pickers.
 */
@file:JvmName("CreateComponentFragmentKt")

package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

const val COMPONENT_PROJECT_EXTRA = "COMPONENT_PROJECT_EXTRA"

internal const val COMPONENT_LEAD_PICKER_TAG = "COMPONENT_LEAD_PICKER_TAG"

internal const val COMPONENT_DEFAULT_ASSIGNEE_PICKER_TAG = "COMPONENT_DEFAULT_ASSIGNEE_PICKER_TAG"
