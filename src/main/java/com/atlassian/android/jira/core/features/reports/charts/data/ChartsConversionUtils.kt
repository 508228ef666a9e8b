/*
 * Converts board view configuration between its Rest, Db and model forms using extension
 * functions. Rest values map either to the model or to Db, and Db values map to the model; nothing
 * maps back to Rest. Each level converts its nested config with a safe call, so a null stays null.
 */
package com.atlassian.android.jira.core.features.reports.charts.data

import com.atlassian.android.jira.core.features.reports.charts.data.local.DbBoardCurrentViewConfig
import com.atlassian.android.jira.core.features.reports.charts.data.local.DbBoardViewConfig
import com.atlassian.android.jira.core.features.reports.charts.data.local.DbEstimationStatistic
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RestBoardCurrentViewConfig
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RestBoardViewConfig
import com.atlassian.android.jira.core.features.reports.charts.data.remote.RestEstimationStatistic

fun RestBoardViewConfig.toModel() = BoardViewConfig(currentViewConfig?.toModel())
fun RestBoardCurrentViewConfig.toModel() = BoardCurrentViewConfig(estimationStatistic?.toModel())
fun RestEstimationStatistic.toModel() = EstimationStatistic(name, renderer)

/**
 * Copies name and renderer unchanged, so converting Rest to Db and then to the model gives the
 * same values as converting Rest directly.
 */
fun RestBoardViewConfig.toDb() = DbBoardViewConfig(currentViewConfig?.toDb())
fun RestBoardCurrentViewConfig.toDb() = DbBoardCurrentViewConfig(estimationStatistic?.toDb())
fun RestEstimationStatistic.toDb() = DbEstimationStatistic(name, renderer)

fun DbBoardViewConfig.toModel() = BoardViewConfig(currentViewConfig?.toModel())
fun DbBoardCurrentViewConfig.toModel() = BoardCurrentViewConfig(estimationStatistic?.toModel())
fun DbEstimationStatistic.toModel() = EstimationStatistic(name, renderer)
