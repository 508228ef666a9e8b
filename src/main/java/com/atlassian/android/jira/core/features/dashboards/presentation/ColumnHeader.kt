package com.atlassian.android.jira.core.features.dashboards.presentation

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.CellType
import com.evrencoskun.tableview.sort.SortState

/**
 * @param value string value of column header
 * @param sortState current sorting state of column
 * @param cellType a suggested [CellType] to use with this header
 */
data class ColumnHeader(val value: String, val sortState: SortState, val cellType: CellType)
