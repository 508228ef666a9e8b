/*
 * Data class holding one Long id, with value-based equality and copy.
 */
package com.atlassian.android.jira.core.data

internal data class DummyTable(val id: Long)
