/*
 * Declares a file-private constant with the same text as UserFieldEditor's tag prefix.
 */
@file:JvmName("UserFieldEditorKt")

package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

private const val USER_BOTTOM_SHEET = "USER_BOTTOM_SHEET"
