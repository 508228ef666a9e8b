/*
 * Unchecked exception for a missing entry; defaultIfNoEntry recovers from it by its type.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

class EntryNotFound: RuntimeException()
