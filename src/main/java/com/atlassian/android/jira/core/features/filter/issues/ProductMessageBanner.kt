package com.atlassian.android.jira.core.features.filter.issues

/**
 * A product message shown as a banner above a filter's issues, with its action.
 */
data class ProductMessageBanner(
    val message: String,
    val actionText: String,
    val onActionClicked: () -> Unit,
)
