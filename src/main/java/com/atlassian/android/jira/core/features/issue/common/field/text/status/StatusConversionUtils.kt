/*
 * Maps REST status payloads onto the Status and StatusCategory models, one model per item, keeping
 * list order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status

import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.text.status.StatusCategory
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatusCategory

fun List<RestStatus>.toModel(): List<Status> = this.map { it.toModel() }
/**
 * The id becomes a string, and a null description becomes empty text. iconUrl stays null when
 * absent and is its string form otherwise.
 */
fun RestStatus.toModel() = Status(
    id = id.toString(),
    name = name,
    description = description.orEmpty(),
    category = statusCategory.toModel(),
    iconUrl = iconUrl?.toString()
)

fun RestStatusCategory.toModel() =
    StatusCategory(
        key = key,
        colorName = colorName,
        name = name
    )
