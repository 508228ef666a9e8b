/*
 * Dagger module that gives TransitionDialogFragment an Android injector and declares the
 * IssueUpdatedWorker multibinding set.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.view.transition.TransitionDialogFragment
import com.atlassian.jira.feature.issue.common.data.IssueUpdatedWorker
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.Multibinds

@Module
internal abstract class IssueAndroidModule {

    @ContributesAndroidInjector
    abstract fun getTransitionDialogFragment(): TransitionDialogFragment

    @Multibinds
    abstract fun provideIssueUpdatedWorkerSet(): Set<IssueUpdatedWorker>
}
