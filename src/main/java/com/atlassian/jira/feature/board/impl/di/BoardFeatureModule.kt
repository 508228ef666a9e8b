/*
 * Tells Dagger how to build the board feature's dependencies. The abstract @Binds functions map an
 * interface to the implementation Dagger constructs for it, so they need no body. The companion's
 * @Provides functions build objects from the shared Retrofit, and the
 * BoardFeatureModule_Companion_*Factory classes call them through BoardFeatureModule.Companion.
 * Two bindings carry @BoardSource(Type.REST), so only injection points with that same qualifier
 * receive them. None of the @Provides functions carries a scope annotation, so every injection
 * calls retrofit.create or the constructor again.
 */
package com.atlassian.jira.feature.board.impl.di

import com.atlassian.android.jira.core.base.di.qualifier.board.BoardSource
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness.DefaultRestMobileClient
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness.RestMobileClient
import com.atlassian.android.jira.core.base.di.qualifier.board.Type
import com.atlassian.android.jira.core.features.board.data.ColumnManagementDataSource
import com.atlassian.android.jira.core.features.board.data.DelegatingColumnManagementDataSource
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardDataSource
import com.atlassian.android.jira.core.features.board.data.remote.RemoteColumnManagementStore
import com.atlassian.android.jira.core.features.board.data.remote.RestBoardApi
import com.atlassian.android.jira.core.features.board.data.remote.RestBoardDataSource
import com.atlassian.jira.feature.releases.impl.ReleasesUIProviderImpl
import com.atlassian.android.jira.core.features.reports.charts.presentation.ReportsUIProviderImpl
import com.atlassian.android.jira.core.features.roadmap.presentation.TimelineFragmentUIProviderImpl
import com.atlassian.android.jira.core.features.sprints.data.DelegatingSprintStore
import com.atlassian.android.jira.core.features.sprints.data.SprintStore
import com.atlassian.android.jira.core.features.sprints.data.remote.RemoteSprintStore
import com.atlassian.jira.feature.board.BoardNavigation
import com.atlassian.jira.feature.board.cardcover.AddAttachmentCardCoverUseCase
import com.atlassian.jira.feature.board.cardcover.CardCoversUseCase
import com.atlassian.jira.feature.board.cardcover.RemoveCachedCardCoverUseCase
import com.atlassian.jira.feature.board.cardcover.RemoveCardCoverUseCase
import com.atlassian.jira.feature.issue.EditCardCoverFragmentUIProvider
import com.atlassian.jira.feature.issue.IssueCardCoverEnabledUseCase
import com.atlassian.jira.feature.board.domain.PrefetchBoardUseCaseAsync
import com.atlassian.jira.feature.board.impl.cardcovers.AddAttachmentCardCoverUseCaseImpl
import com.atlassian.jira.feature.board.impl.cardcovers.CardCoversUseCaseImpl
import com.atlassian.jira.feature.board.impl.cardcovers.EditCardCoverFragment
import com.atlassian.jira.feature.board.impl.cardcovers.EditCardCoverFragmentUIProviderImpl
import com.atlassian.jira.feature.board.impl.cardcovers.IssueCardCoverEnabledUseCaseImpl
import com.atlassian.jira.feature.board.impl.cardcovers.RemoveCachedCardCoverUseCaseImpl
import com.atlassian.jira.feature.board.impl.cardcovers.RemoveCardCoverUseCaseImpl
import com.atlassian.jira.feature.board.impl.domain.PrefetchBoardUseCaseAsyncImpl
import com.atlassian.jira.feature.releases.ReleasesUIProvider
import com.atlassian.jira.feature.reports.charts.ReportsUIProvider
import com.atlassian.jira.feature.timeline.TimelineFragmentUIProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import retrofit2.Retrofit

/**
 * The board's module APIs that other screens call (navigation, the project views' screens, card
 * covers, the board prefetch), the board's REST sources and sprint store, and the mobile REST client that the
 * backlog's REST source reads.
 */
@Module
internal abstract class BoardFeatureModule {

    @Binds
    abstract fun bindBoardNavigation(navigation: BoardNavigationImpl): BoardNavigation

    /**
     * Releases, reports and timeline screens are exposed through their provider interfaces; a
     * second binding for the same interface in this component would fail Dagger's
     * duplicate-binding check.
     */
    @Binds
    abstract fun bindReleasesUIProvider(provider: ReleasesUIProviderImpl): ReleasesUIProvider

    @Binds
    abstract fun bindReportsUIProvider(provider: ReportsUIProviderImpl): ReportsUIProvider

    @Binds
    abstract fun bindTimelineFragmentUIProvider(provider: TimelineFragmentUIProviderImpl): TimelineFragmentUIProvider

    @Binds
    abstract fun bindPrefetchBoardUseCaseAsync(useCase: PrefetchBoardUseCaseAsyncImpl): PrefetchBoardUseCaseAsync

    @Binds
    abstract fun bindAddAttachmentCardCoverUseCase(useCase: AddAttachmentCardCoverUseCaseImpl): AddAttachmentCardCoverUseCase

    @Binds
    abstract fun bindCardCoversUseCase(useCase: CardCoversUseCaseImpl): CardCoversUseCase

    @Binds
    abstract fun bindRemoveCachedCardCoverUseCase(useCase: RemoveCachedCardCoverUseCaseImpl): RemoveCachedCardCoverUseCase

    @Binds
    abstract fun bindRemoveCardCoverUseCase(useCase: RemoveCardCoverUseCaseImpl): RemoveCardCoverUseCase

    @Binds
    abstract fun bindIssueCardCoverEnabledUseCase(useCase: IssueCardCoverEnabledUseCaseImpl): IssueCardCoverEnabledUseCase

    @Binds
    abstract fun bindEditCardCoverFragmentUIProvider(
        provider: EditCardCoverFragmentUIProviderImpl
    ): EditCardCoverFragmentUIProvider

    @ContributesAndroidInjector
    abstract fun getEditCardCoverFragment(): EditCardCoverFragment

    @Binds
    @BoardSource(Type.REST)
    abstract fun bindRestRemoteBoardDataSource(source: RestBoardDataSource): RemoteBoardDataSource

    companion object {
        /**
         * Retrofit generates the implementation of the board's REST calls.
         */
        @Provides
        fun provideRestBoardApi(retrofit: Retrofit): RestBoardApi = retrofit.create(RestBoardApi::class.java)

        /**
         * Wraps the Retrofit-made RemoteColumnManagementStore in
         * DelegatingColumnManagementDataSource and publishes it under the same REST qualifier as
         * the board data source.
         */
        @Provides
        @BoardSource(Type.REST)
        fun provideRestColumnManagementDataSource(retrofit: Retrofit): ColumnManagementDataSource =
            DelegatingColumnManagementDataSource(retrofit.create(RemoteColumnManagementStore::class.java))

        /**
         * Unlike the two REST sources, SprintStore is bound without a qualifier.
         */
        @Provides
        fun provideSprintStore(retrofit: Retrofit): SprintStore =
            DelegatingSprintStore(retrofit.create(RemoteSprintStore::class.java))

        /**
         * DefaultRestMobileClient receives the Retrofit instance itself, not an interface that
         * Retrofit created from it.
         */
        @Provides
        fun provideRestMobileClient(retrofit: Retrofit): RestMobileClient = DefaultRestMobileClient(retrofit)
    }
}
