/*
 * Maps the project-view domain interfaces to their Default implementations: view selection,
 * project info fetch and observation, and board fetch and update observation. Each binding is a
 * plain interface-to-class @Binds, so each Default class must be constructible by Dagger.
 * PvsModule installs this module only in the PvsFragment subcomponent, so these types resolve only
 * there.
 */
package com.atlassian.android.jira.core.features.pvs.di

import com.atlassian.android.jira.core.features.pvs.domain.DefaultFetchBoard
import com.atlassian.android.jira.core.features.pvs.domain.DefaultFetchProjectInfo
import com.atlassian.android.jira.core.features.pvs.domain.DefaultObserveProjectInfo
import com.atlassian.android.jira.core.features.pvs.domain.DefaultProjectViewSelection
import com.atlassian.android.jira.core.features.pvs.domain.DefaultSelectProjectView
import com.atlassian.android.jira.core.features.pvs.domain.FetchBoard
import com.atlassian.android.jira.core.features.pvs.domain.FetchProjectInfo
import com.atlassian.android.jira.core.features.pvs.domain.ObserveProjectInfo
import com.atlassian.android.jira.core.features.pvs.domain.ProjectViewSelection
import com.atlassian.android.jira.core.features.pvs.domain.SelectProjectView

import dagger.Binds
import dagger.Module
import com.atlassian.android.jira.core.features.pvs.domain.DefaultObserveBoardUpdates
import com.atlassian.android.jira.core.features.pvs.domain.ObserveBoardUpdates

/**
 * Dagger's generated code is the only caller of these members, so the unused warnings are
 * silenced.
 */
@Suppress("UNUSED")
@Module
abstract class PvsDomainModule {

    @Binds
    abstract fun bindSelectProjectView(instance: DefaultSelectProjectView): SelectProjectView

    @Binds
    abstract fun bindProjectViewSelection(instance: DefaultProjectViewSelection): ProjectViewSelection

    @Binds
    abstract fun bindFetchProjectInfo(instance: DefaultFetchProjectInfo): FetchProjectInfo

    @Binds
    abstract fun bindFetchBoard(instance: DefaultFetchBoard): FetchBoard

    /**
     * The method name says project updates, but the type it binds is ObserveProjectInfo.
     */
    @Binds
    abstract fun bindObserveProjectUpdates(instance: DefaultObserveProjectInfo): ObserveProjectInfo

    @Binds
    abstract fun bindObserveBoardUpdates(instance: DefaultObserveBoardUpdates): ObserveBoardUpdates
}
