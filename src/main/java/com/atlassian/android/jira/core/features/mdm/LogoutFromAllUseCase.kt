/*
 * Declares one operation that logs out from all, given an email to exclude.
 */
package com.atlassian.android.jira.core.features.mdm

interface LogoutFromAllUseCase {
    fun logoutFromAll(exceptEmail: String)
}
