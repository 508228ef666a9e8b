/*
 * Defines the row models for the reports chart list as a sealed hierarchy: one case per chart plus
 * a standalone want-more item, each exposing a fixed id. Chart cases carry nullable loaded data
 * next to nullable error and disabled details, so one type covers every state a chart row can be
 * in.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.features.reports.charts.ReportsBoardMeta
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownChartData
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter
import com.atlassian.android.jira.core.features.reports.charts.cfd.data.CfdDataModel
import com.atlassian.android.jira.core.features.reports.charts.data.VelocityConfig

sealed class ChartsLineItem {

    /**
     * Each subclass fixes its id as a constant, not per instance, so two items of the same kind in
     * one list share an id.
     */
    abstract val id: String

    /**
     * Display text explaining why a chart is disabled, attached to chart items through their
     * disabledMeta field.
     */
    data class DisabledMeta(
        val disabledReason: String,
        val disabledDescription: String
    )

    object WantMoreItem : ChartsLineItem() {
        override val id: String = "want_more"
    }

    /**
     * data, error and disabledMeta are independent nullable fields, and nothing here stops more
     * than one being set at once.
     */
    data class VelocityChartItem(
        val velocityConfig: VelocityConfig?,
        val error: Throwable?,
        val disabledMeta: DisabledMeta?
    ) : ChartsLineItem() {
        override val id: String = "velocity"
    }

    data class BurndownChartItem(
        val data: BurndownChartData?,
        val selectedFilter: SprintReportsEstimationStatisticType?,
        val selectedSprint: BurndownSprint?,
        val error: Throwable?,
        val disabledMeta: DisabledMeta?
    ) : ChartsLineItem() {
        override val id: String = "burndown"
    }

    /**
     * hiddenColumns and selectedDateRange are non-null, so the CFD helpers in ChartsLineItemKt can
     * read them even while data is null.
     */
    data class CfdChartItem(
        val data: CfdDataModel?,
        val boardMeta: ReportsBoardMeta?,
        val error: Throwable?,
        val disabledMeta: DisabledMeta?,
        val hiddenColumns: List<Int>,
        val selectedDateRange: CFDDateFilter
    ) : ChartsLineItem() {
        override val id: String = "cfd"
    }
}
