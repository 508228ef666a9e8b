package com.atlassian.android.jira.core.features.reports.di

import com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment

/**
 * Exposes the ReportsFragment that the reports providers take as input.
 */
abstract class ReportsModule {

    abstract val reportsFragment: ReportsFragment

}
