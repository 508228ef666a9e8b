@file:JvmName("TaskKt")

package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The [Type] of a [List] of [Task].
 */
val TASK_LIST_TYPE: Type = object : TypeToken<List<Task>>() {}.type
