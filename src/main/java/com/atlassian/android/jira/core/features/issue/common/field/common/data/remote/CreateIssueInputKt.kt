/*
 * Builds a REST body with "fields", adding "transition": {"id": ...} only when a transition is
 * set.
 */
@file:JvmName("CreateIssueInputKt")

package com.atlassian.android.jira.core.features.issue.common.field.common.data.remote

fun CreateIssueInput.toRest(): Map<String, Any?> = buildMap {
    put("fields", this@toRest.fields)
    if (transitionId != null) {
        put("transition", mapOf("id" to transitionId))
    }
}
