/*
 * Serializable board snapshot for the report charts; its isNextGen flag decides whether the
 * burndown use case fetches any data at all.
 */
package com.atlassian.android.jira.core.features.reports.charts

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import java.io.Serializable

data class ReportsBoardMeta(
    val boardId: Long,
    val isNextGen: Boolean,
    val productFamily: ProductFamily,
    val boardColumns: List<ReportsBoardColumn>
) : Serializable
