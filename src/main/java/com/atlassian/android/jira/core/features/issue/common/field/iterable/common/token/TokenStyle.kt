package com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token

/**
 * The span that draws a token; a token's style is replaced, not changed, when its selection
 * changes.
 */
interface TokenStyle {

    val isSelected: Boolean
}
