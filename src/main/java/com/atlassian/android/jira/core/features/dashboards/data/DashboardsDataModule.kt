/*
 * Wires the dashboard feature's data layer for Dagger. Two providers build the SQLDelight query
 * objects on the authenticated driver, each with its column adapters. The remaining providers bind
 * each interface to its injected implementation, forming a chain from use cases through the
 * repository down to separate local and remote data sources. The class and every method are open,
 * so a subclass can override any single binding.
 */
package com.atlassian.android.jira.core.features.dashboards.data

import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedSqlDriver
import com.atlassian.android.jira.core.features.dashboard.DbGadget
import com.atlassian.android.jira.core.features.dashboard.DbParameter
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTable
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableNode
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableQueries
import com.atlassian.jira.feature.dashboards.DbDashboardQueries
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
import com.atlassian.android.jira.core.features.dashboards.local.dashboardGadgetFieldAdapter
import com.atlassian.android.jira.core.features.dashboards.local.dashboardInfoAdapter
import com.atlassian.android.jira.core.features.dashboards.local.dashboardIssueTableAdapter
import com.atlassian.android.jira.core.features.dashboards.local.dashboardIssueTableFieldAdapter
import com.atlassian.android.jira.core.features.dashboards.local.dashboardSortByAdapter
import dagger.Module
import dagger.Provides

@Module
open class DashboardsDataModule {
    /**
     * Both query sets are built on the signed-in account's database driver, which holds the
     * locally stored dashboards and issue tables; the adapters store their object columns as JSON.
     */
    @Provides
    open fun provideIssueTableQueries(@AuthenticatedSqlDriver driver: SqlDriver): DbDashboardIssueTableQueries =
        DbDashboardIssueTableQueries(
            driver,
            DbDashboardIssueTable.Adapter(dashboardIssueTableAdapter),
            DbDashboardIssueTableNode.Adapter(dashboardIssueTableFieldAdapter)
        )

    /**
     * DbParameter takes three column adapters in the order SQLDelight generated for its table. The
     * last, EnumColumnAdapter, stores an enum column by its constant name, so renaming an enum
     * constant stops rows already stored from being read back.
     */
    @Provides
    open fun provideDashboardQueries(@AuthenticatedSqlDriver driver: SqlDriver): DbDashboardQueries =
        DbDashboardQueries(
            driver,
            DbGadget.Adapter(dashboardInfoAdapter),
            DbParameter.Adapter(dashboardGadgetFieldAdapter, dashboardSortByAdapter, EnumColumnAdapter())
        )

    /**
     * Dagger supplies impl from its own binding for the implementation class, so the DAO's
     * dependencies are resolved there and not in this module.
     */
    @Provides
    open fun provideDashboardDao(impl: DashboardDaoImpl): DashboardDao =
        impl

    @Provides
    open fun provideDashboardIssueTableDao(impl: DashboardIssueTableDaoImpl): DashboardIssueTableDao =
        impl

    /**
     * DashboardRepositoryImpl needs the four data sources bound below plus a SiteProvider, which
     * this module does not provide and must come from another module in the graph.
     */
    @Provides
    open fun provideDashboardRepository(impl: DashboardRepositoryImpl): DashboardRepository =
        impl

    /**
     * GetDashboardUseCaseImpl only delegates to the repository bound above, fixing the page size
     * and cursor.
     */
    @Provides
    open fun provideGetDashboardUseCase(impl: GetDashboardUseCaseImpl): GetDashboardUseCase =
        impl

    @Provides
    open fun provideGetIssueTableUseCase(impl: GetIssueTableUseCaseImpl): GetIssueTableUseCase =
        impl

    /**
     * Local and remote sources are bound separately so the repository can read the cache and the
     * network on its own terms and decide when to emit and when to write.
     */
    @Provides
    open fun provideLocalDashboardsDataSource(impl: LocalDashboardsDataSourceImpl): LocalDashboardsDataSource =
        impl

    @Provides
    open fun provideLocalIssueTableDataSource(impl: LocalIssueTableDataSourceImpl): LocalIssueTableDataSource =
        impl

    @Provides
    open fun provideRemoteGetDashboardsDataSource(impl: RemoteGetDashboardsDataSourceImpl): RemoteGetDashboardsDataSource =
        impl

    @Provides
    open fun provideRemoteIssueTableDataSource(impl: RemoteIssueTableDataSourceImpl): RemoteIssueTableDataSource =
        impl
}
