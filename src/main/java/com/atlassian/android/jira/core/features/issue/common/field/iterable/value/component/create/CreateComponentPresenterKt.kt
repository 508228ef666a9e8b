@file:JvmName("CreateComponentPresenterKt")

package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create

/**
 * Its text equals the name of AssigneeType.PROJECT_LEAD, kept as a string constant.
 */
internal const val PROJECT_LEAD_STR = "PROJECT_LEAD"
