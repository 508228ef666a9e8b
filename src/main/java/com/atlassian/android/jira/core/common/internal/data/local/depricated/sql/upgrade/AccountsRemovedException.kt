/*
 * Messageless exception passed to Sawyer when unmatched accounts are deleted.
 */
package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.upgrade

internal class AccountsRemovedException : RuntimeException()
