/*
 * Holds the upper bound on summary length, set to 255.
 */
@file:JvmName("SubHeaderFieldEditorKt")

package com.atlassian.android.jira.core.features.issue.common.field.subheader

const val SUMMARY_MAX_LENGTH = 255
