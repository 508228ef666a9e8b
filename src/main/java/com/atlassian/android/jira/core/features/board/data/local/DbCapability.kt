/*
 * Records a named capability, whether it is on, and whether it is toggleable.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbCapability(
    val name: String,
    val enabled: Boolean,
    val toggleable: Boolean
)
