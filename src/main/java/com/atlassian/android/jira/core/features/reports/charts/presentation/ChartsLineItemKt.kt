/*
 * Extension lookups that read chart selections and filter options straight from a list of row
 * items. Each takes the first item of the relevant subtype and ignores any later ones. Callers can
 * rebuild CFD and burndown UI state from the current item list instead of storing it separately.
 */
@file:JvmName("ChartsLineItemKt")

package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter

/**
 * Throws IllegalArgumentException when the list has no CfdChartItem, for example a list holding
 * only WantMoreItem. hiddenColumns below behaves the same way.
 */
fun List<ChartsLineItem>.selectedDateRange(): CFDDateFilter =
    requireNotNull(
        (firstOrNull { it is ChartsLineItem.CfdChartItem } as? ChartsLineItem.CfdChartItem)
            ?.selectedDateRange
    )

fun List<ChartsLineItem>.hiddenColumns(): List<Int> =
    requireNotNull(
        (firstOrNull { it is ChartsLineItem.CfdChartItem } as? ChartsLineItem.CfdChartItem)
            ?.hiddenColumns
    )

/**
 * The burndown lookups return null instead of throwing when no BurndownChartItem exists.
 */
fun List<ChartsLineItem>.selectedBurndownFilter(): SprintReportsEstimationStatisticType? =
    (firstOrNull { it is ChartsLineItem.BurndownChartItem } as? ChartsLineItem.BurndownChartItem)?.let {
        it.selectedFilter
    }

fun List<ChartsLineItem>.selectedSprint(): BurndownSprint? =
    (firstOrNull { it is ChartsLineItem.BurndownChartItem } as? ChartsLineItem.BurndownChartItem)?.let {
        it.selectedSprint
    }

/**
 * Also returns null when the item exists but its data or filters are null.
 */
fun List<ChartsLineItem>.availableBurndownFilters(): List<SprintReportsEstimationStatisticType>? =
    (firstOrNull { it is ChartsLineItem.BurndownChartItem } as? ChartsLineItem.BurndownChartItem)?.let {
        it.data?.filters?.estimationStatistic
    }

fun List<ChartsLineItem>.availableSprints(): List<BurndownSprint>? =
    (firstOrNull { it is ChartsLineItem.BurndownChartItem } as? ChartsLineItem.BurndownChartItem)?.let {
        it.data?.filters?.sprints
    }
