/*
 * Holds an approval user's account id, avatar URL and display name, each of which may be null.
 */
package com.atlassian.android.jira.core.gira.fragment

data class AllActivityApprovalUserFragment(
    val accountId: String?,
    val avatarUrl: String?,
    val displayName: String?
)
