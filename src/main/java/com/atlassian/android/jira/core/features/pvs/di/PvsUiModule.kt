/*
 * Supplies the PvsFragment subcomponent with values read from the fragment and its navigation
 * arguments. It also exposes the fragment as PvsNavController and binds the loader and backlog
 * navigation implementations. It includes the board, backlog, project settings, summary tab and
 * approvals modules. The board repository depends on the arguments: boardInfo reads BoardInfo from
 * them, and provideBoardProvider picks a repository by its isNextGen flag.
 */
package com.atlassian.android.jira.core.features.pvs.di

import com.atlassian.android.jira.core.features.pvs.ui.PvsFragment
import com.atlassian.android.jira.core.features.pvs.ui.PvsFragmentArgs
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.BoardRepositoryFactory
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.pvs.ui.PvsNavController
import com.atlassian.jira.feature.project.impl.pvs.ui.ParallelSprintsConfig
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.jira.feature.backlog.BacklogNavigation
import com.atlassian.jira.feature.backlog.impl.di.BacklogNavigationImpl
import com.atlassian.jira.jwm.theme.backgroundview.DefaultJwmLoader
import com.atlassian.jira.jwm.theme.backgroundview.JwmLoader
import com.atlassian.android.jira.core.features.backlog.di.BacklogModule
import com.atlassian.android.jira.core.features.board.di.BoardModule

import dagger.Module
import dagger.Provides
import com.atlassian.android.jira.core.features.project.di.ProjectSettingsModule
import com.atlassian.jira.feature.approvals.impl.di.ApprovalsTabModule
import com.atlassian.jira.jwm.summarytab.impl.di.SummaryTabFragmentModule

@Suppress("UNUSED")
@Module(includes = [BoardModule::class, BacklogModule::class, ProjectSettingsModule::class, SummaryTabFragmentModule::class, ApprovalsTabModule::class])
object PvsUiModule {
    /**
     * The parent key is read from the fragment property on each injection.
     */
    @Provides
    fun parentKey(pvsFragment: PvsFragment): Int = pvsFragment.parentKey

    @Provides
    fun boardInfo(pvsFragment: PvsFragment): BoardInfo {
        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // injection fails for a PvsFragment created without them.
        return PvsFragmentArgs.fromBundle(pvsFragment.requireArguments()).BOARDINFO
    }

    @Provides
    fun provideBoardProvider(
        factory: BoardRepositoryFactory,
        boardInfo: BoardInfo
    ): BoardRepository {
        // boardInfo comes from the provider above, so the repository kind follows the fragment's
        // arguments.
        return factory.getRepository(boardInfo.isNextGen)
    }

    @Provides
    fun provideParallelSprintsConfig(mobileFeatures: MobileFeatures): ParallelSprintsConfig {
        // The provider is unscoped, so the feature flag is read again each time a
        // ParallelSprintsConfig is injected.
        return ParallelSprintsConfig(mobileFeatures.isTmpParallelSprintsEnabled)
    }

    /**
     * The fragment itself acts as the nav controller for its children.
     */
    @Provides
    fun providePvsNavController(pvsFragment: PvsFragment): PvsNavController {
        return pvsFragment
    }

    @Provides
    fun provideJwmLoader(loader: DefaultJwmLoader): JwmLoader = loader

    @Provides
    fun provideBacklogNavigation(navigation: BacklogNavigationImpl): BacklogNavigation = navigation
}
