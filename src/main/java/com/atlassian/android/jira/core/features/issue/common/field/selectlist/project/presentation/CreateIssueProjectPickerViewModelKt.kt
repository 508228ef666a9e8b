/*
 * Checks membership by id only, so other differing fields are ignored; an empty list yields false.
 */
@file:JvmName("CreateIssueProjectPickerViewModelKt")

package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

internal fun List<BasicProject>.containsById(project: BasicProject): Boolean = any { it.id == project.id }
