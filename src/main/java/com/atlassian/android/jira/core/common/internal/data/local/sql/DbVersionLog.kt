/*
 * Contract for recording database versions and reading them back as text.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

interface DbVersionLog {
    fun appendVersion(version: Int)

    fun getDbVersionsLog(): String
}
