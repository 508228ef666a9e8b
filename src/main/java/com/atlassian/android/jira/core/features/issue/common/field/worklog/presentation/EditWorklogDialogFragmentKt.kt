/*
 * Bundle keys the worklog dialog uses for its arguments and saved state: submit label, comment,
 * start date, estimate, clear-button visibility and item.
 */
@file:JvmName("EditWorklogDialogFragmentKt")

package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation

const val ARG_SUBMIT_TEXT = "submitText"
const val ARG_COMMENT = "comment"
const val ARG_DATE = "date"
const val ARG_ESITMATE = "estimate"
const val ARG_CLEAR_VISIBLE = "clearVisible"
const val ARG_ITEM = "item"
