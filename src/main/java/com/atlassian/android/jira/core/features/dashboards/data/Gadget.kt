/*
 * Holds one dashboard gadget: its ids, title, info and optional parameters.
 */
package com.atlassian.android.jira.core.features.dashboards.data

data class Gadget(
    val id: String,
    val nodeId: String,
    val title: String,
    val info: Info,
    val parameters: Parameters?,
)
