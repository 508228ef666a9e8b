/*
 * Declares an unchecked exception with no message or cause of its own.
 */
package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.upgrade

internal class MobileKitAuthMigrationFailure : RuntimeException()
