/*
 * Describes one queue by its name, numeric id, full JQL and column names, none of them nullable.
 */
package com.atlassian.android.jira.core.features.project.data.remote

data class RestQueue(
    val name: String,
    val id: Long,
    val completeJql: String,
    val columns: List<String>
)
