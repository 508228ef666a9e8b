/*
 * Maps remote epic responses onto the app's epic model, converting the nested colour object
 * through its own extension so the epic mapping stays a single expression.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.EpicColor
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote.RestEpic

/**
 * Arguments are passed by position, so their order must match the Epic constructor's parameter
 * order.
 */
internal fun RestEpic.toEpic(): Epic = Epic(key, id, name, summary, color.toModel(), isDone)

/**
 * Only the colour key is kept.
 */
internal fun RestEpic.RestEpicColor.toModel(): EpicColor = EpicColor(key)
