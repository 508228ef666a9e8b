/*
 * Registers the create-issue gate key with the authenticated experiment keys that Dagger collects
 * from all contributing modules.
 */
package com.atlassian.android.jira.core.features.issue.create.di

import com.atlassian.android.jira.core.features.issue.create.config.CreateIssueFeatureFlagConfig
import com.atlassian.jira.feature.settings.AuthenticatedExperimentKeys
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
object CreateIssueFeatureFlagsModule {
    @Provides
    @IntoSet
    @AuthenticatedExperimentKeys
    @JvmName("provideExperimentAndGateKeys\$base_release")
    internal fun provideExperimentAndGateKeys(): Set<ExperimentKey> {
        return setOf(
            CreateIssueFeatureFlagConfig.NULLIFY_EMPTY_OPTIONAL_FIELD_ON_CANCEL_EDIT
        )
    }
}
