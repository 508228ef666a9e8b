/*
 * Describes a selectable option: a required id, plus nullable text and a disabled flag.
 */
package com.atlassian.android.jira.agql.graphql.fragment

data class JiraOptionFragment(
    val optionId: String,
    val value: String?,
    val isDisabled: Boolean?
)
