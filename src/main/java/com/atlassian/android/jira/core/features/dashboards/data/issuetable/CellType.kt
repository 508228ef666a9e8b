/*
 * Enumerates four cell kinds: icon, text, status and flag.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable

enum class CellType {
    ICON, TEXT, STATUS, FLAG
}
