package com.atlassian.android.jira.core.features.project.data.remote

/**
 * The entity a favourite request names: its id and the type of entity it is ("projects",
 * "filters").
 */
data class Entity(
        val id: String,
        val entityType: String
)
