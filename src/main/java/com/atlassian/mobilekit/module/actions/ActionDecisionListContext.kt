/*
 * Carries a list's local id, one item's index in it and the list's size.
 */
package com.atlassian.mobilekit.module.actions

data class ActionDecisionListContext(
    val listLocalId: String,
    val itemPosition: Int,
    val listSize: Int,
)
