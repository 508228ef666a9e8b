/*
 * Dagger module that wires the reports (charts) screen for a ReportsFragment. It puts
 * DefaultChartsViewModel into the ViewModel map, builds a ViewModelProvider tied to the fragment,
 * and fetches the charts view model from it. Each chart provider gets the ATLASSIAN-qualified
 * Apollo client and the KeyValueDao, and each use case combines one of them with the overview
 * provider and the site provider. The BoardInfo read from the fragment's arguments feeds the
 * tracker and the board repository, and that repository feeds the board-updates observer.
 */
package com.atlassian.android.jira.core.features.reports.di

import android.os.Parcelable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.apollographql.apollo3.ApolloClient
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.BoardRepositoryFactory
import com.atlassian.android.jira.core.features.board.data.getRepository
import com.atlassian.android.jira.core.features.board.data.local.DbBoardDataSource
import com.atlassian.android.jira.core.features.board.presentation.toProductFamily
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.reports.charts.burndown.DefaultFetchBurndownChartUseCase
import com.atlassian.android.jira.core.features.reports.charts.burndown.FetchBurndownChartUseCase
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownChartProvider
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.DefaultBurndownChartProvider
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDChartProvider
import com.atlassian.android.jira.core.features.reports.charts.cfd.DefaultCFDChartProvider
import com.atlassian.android.jira.core.features.reports.charts.cfd.DefaultFetchCfdChartUseCase
import com.atlassian.android.jira.core.features.reports.charts.cfd.FetchCfdChartUseCase
import com.atlassian.android.jira.core.features.reports.charts.data.ChartsStore
import com.atlassian.android.jira.core.features.reports.charts.data.DefaultFetchVelocityChartUseCase
import com.atlassian.android.jira.core.features.reports.charts.data.FetchVelocityChartUseCase
import com.atlassian.android.jira.core.features.reports.charts.overview.data.DefaultReportsOverviewProvider
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsTracker
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsViewModel
import com.atlassian.android.jira.core.features.reports.charts.presentation.DefaultChartsViewModel
import com.atlassian.android.jira.core.features.reports.charts.presentation.DefaultObserveReportsBoardUpdates
import com.atlassian.android.jira.core.features.reports.charts.presentation.ObserveReportsBoardUpdates
import com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class ReportsFragmentModule {

    /**
     * The map key is the same class that provideChartsViewModel later requests, so the injected
     * factory is given this binding to create the view model.
     */
    @Binds
    @IntoMap
    @ViewModelKey(type = DefaultChartsViewModel::class)
    abstract fun bindsChartsViewModel(chartsViewModel: DefaultChartsViewModel): ViewModel

    companion object {

        /**
         * Uses the fragment as the ViewModelStoreOwner, so view models obtained here live in the
         * fragment's store and survive configuration changes; a new provider object per injection
         * still reads the same store.
         */
        @Provides
        fun provideViewModelProvider(
            fragment: ReportsFragment,
            factory: ViewModelProvider.Factory
        ): ViewModelProvider = ViewModelProvider(fragment, factory)

        /**
         * get returns the instance already in the fragment's store, or has the factory create one,
         * then exposes it only as the ChartsViewModel interface.
         */
        @Provides
        fun provideChartsViewModel(viewModelProvider: ViewModelProvider): ChartsViewModel =
            viewModelProvider.get(DefaultChartsViewModel::class.java)

        /**
         * These providers carry no scope annotation, so Dagger creates a new provider instance for
         * each place that depends on it.
         */
        @Provides
        fun provideReportsOverviewProvider(
            @GraphQl(GraphQlType.ATLASSIAN) apolloClient: ApolloClient,
            keyValueDao: KeyValueDao
        ): ReportsOverviewProvider = DefaultReportsOverviewProvider(apolloClient, keyValueDao)

        @Provides
        fun provideCfdChartProvider(
            @GraphQl(GraphQlType.ATLASSIAN) apolloClient: ApolloClient,
            keyValueDao: KeyValueDao
        ): CFDChartProvider = DefaultCFDChartProvider(apolloClient, keyValueDao)

        @Provides
        fun provideBurndownChartsProvider(
            @GraphQl(GraphQlType.ATLASSIAN) apolloClient: ApolloClient,
            keyValueDao: KeyValueDao
        ): BurndownChartProvider = DefaultBurndownChartProvider(apolloClient, keyValueDao)

        /**
         * The product family comes from the board type in the BoardInfo read from the fragment
         * arguments below.
         */
        @Provides
        fun provideChartsTracker(
            boardInfo: BoardInfo,
            tracker: JiraUserEventTracker
        ): ChartsTracker = ChartsTracker(tracker, boardInfo.type.toProductFamily())

        @Provides
        fun provideFetchBurndownChartUseCase(
            reportsOverviewProvider: ReportsOverviewProvider,
            siteProvider: SiteProvider,
            burndownChartProvider: BurndownChartProvider
        ): FetchBurndownChartUseCase {
            return DefaultFetchBurndownChartUseCase(
                reportsOverviewProvider = reportsOverviewProvider,
                siteProvider = siteProvider,
                burndownChartProvider = burndownChartProvider
            )
        }

        @Provides
        fun provideFetchCfdChartUseCase(
            siteProvider: SiteProvider,
            cfdChartProvider: CFDChartProvider,
            reportsOverviewProvider: ReportsOverviewProvider
        ): FetchCfdChartUseCase = DefaultFetchCfdChartUseCase(
            siteProvider = siteProvider,
            cfdChartProvider = cfdChartProvider,
            reportsOverviewProvider = reportsOverviewProvider
        )

        /**
         * Unlike the burndown and CFD use cases, velocity takes ChartsStore instead of a chart
         * provider, and its arguments are passed by position.
         */
        @Provides
        fun provideFetchVelocityChartUseCase(
            reportsOverviewProvider: ReportsOverviewProvider,
            siteProvider: SiteProvider,
            chartStore: ChartsStore
        ): FetchVelocityChartUseCase =
            DefaultFetchVelocityChartUseCase(reportsOverviewProvider, siteProvider, chartStore)

        /**
         * requireArguments throws IllegalStateException when the fragment has no arguments bundle;
         * a missing "BOARD_INFO" entry, or one that is not a BoardInfo, becomes null through as?
         * and then requireNotNull throws IllegalArgumentException, so the fragment must be created
         * with this argument before injection.
         */
        @Provides
        fun provideBoardInfo(reportsFragment: ReportsFragment): BoardInfo =
            requireNotNull(reportsFragment.requireArguments().getParcelable<Parcelable>("BOARD_INFO") as? BoardInfo)

        /**
         * The factory's getRepository extension picks the repository for this specific board, and
         * provideBoardUpdates below uses it.
         */
        @Provides
        fun provideBoardProvider(factory: BoardRepositoryFactory, boardInfo: BoardInfo): BoardRepository =
            factory.getRepository(boardInfo)

        /**
         * Pairs the local DbBoardDataSource with the board-specific repository so the observer has
         * both sources for this board.
         */
        @Provides
        fun provideBoardUpdates(
            dataSource: DbBoardDataSource,
            boardRepository: BoardRepository
        ): ObserveReportsBoardUpdates = DefaultObserveReportsBoardUpdates(dataSource, boardRepository)

    }
}
