/*
 * Exception reported, with a safe error string, when dropping the accounts table fails.
 */
package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.upgrade

internal class AccountRemoveTableMigrationFailed(override val message: String) : RuntimeException()
