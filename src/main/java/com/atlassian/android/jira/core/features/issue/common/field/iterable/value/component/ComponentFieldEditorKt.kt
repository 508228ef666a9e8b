/*
 * Holds the fragment tag that the component editor uses to show the create-component dialog.
 */
@file:JvmName("ComponentFieldEditorKt")

package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component

internal const val CREATE_COMPONENT_FRAGMENT_TAG = "CREATE_COMPONENT_FRAGMENT_TAG"
