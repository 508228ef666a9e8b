package com.atlassian.android.jira.core.features.dashboards.data

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase
import com.atlassian.android.jira.core.features.dashboard.DbDashboardIssueTableQueries
import com.atlassian.android.jira.core.features.dashboard.DbDashboardQueries
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.local.DashboardIssueTableDao
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.local.DashboardIssueTableDaoImpl
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.local.LocalIssueTableDataSource
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.local.LocalIssueTableDataSourceImpl
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote.RemoteIssueTableDataSource
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote.RemoteIssueTableDataSourceImpl
import com.atlassian.android.jira.core.features.dashboards.data.local.DashboardDao
import com.atlassian.android.jira.core.features.dashboards.data.local.DashboardDaoImpl
import com.atlassian.android.jira.core.features.dashboards.data.local.LocalDashboardsDataSource
import com.atlassian.android.jira.core.features.dashboards.data.local.LocalDashboardsDataSourceImpl
import com.atlassian.android.jira.core.features.dashboards.data.remote.RemoteGetDashboardsDataSource
import com.atlassian.android.jira.core.features.dashboards.data.remote.RemoteGetDashboardsDataSourceImpl

/**
 * Each provider maps an interface to the implementation it receives. The methods are open so that
 * a subclass can replace any single binding.
 */
open class DashboardsDataModule {
    /**
     * Both query sets come from the same database instance passed in, which holds the locally
     * stored dashboards and issue tables.
     */
    open fun provideIssueTableQueries(db: AuthenticatedDelightDatabase): DbDashboardIssueTableQueries =
        db.dbDashboardIssueTableQueries

    open fun provideDashboardQueries(db: AuthenticatedDelightDatabase): DbDashboardQueries =
        db.dbDashboardQueries

    open fun provideDashboardDao(impl: DashboardDaoImpl): DashboardDao =
        impl

    open fun provideDashboardIssueTableDao(impl: DashboardIssueTableDaoImpl): DashboardIssueTableDao =
        impl

    /**
     * Callers of DashboardRepository get the implementation that reads local data first and then
     * remote data.
     */
    open fun provideDashboardRepository(impl: DashboardRepositoryImpl): DashboardRepository =
        impl

    /**
     * Both use cases are exposed only through their interfaces.
     */
    open fun provideGetDashboardUseCase(impl: GetDashboardUseCaseImpl): GetDashboardUseCase =
        impl

    open fun provideGetIssueTableUseCase(impl: GetIssueTableUseCaseImpl): GetIssueTableUseCase =
        impl

    open fun provideLocalDashboardsDataSource(impl: LocalDashboardsDataSourceImpl): LocalDashboardsDataSource =
        impl

    open fun provideLocalIssueTableDataSource(impl: LocalIssueTableDataSourceImpl): LocalIssueTableDataSource =
        impl

    open fun provideRemoteGetDashboardsDataSource(impl: RemoteGetDashboardsDataSourceImpl): RemoteGetDashboardsDataSource =
        impl

    open fun provideRemoteIssueTableDataSource(impl: RemoteIssueTableDataSourceImpl): RemoteIssueTableDataSource =
        impl
}
