/*
 * Pairs a project name with a template key in one immutable value.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestProjectCreateRequest(
    val name: String,
    val templateKey: String
)
