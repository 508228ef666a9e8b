/*
 * Supplies the keys the issue view adds to the authenticated settings layer: one set of
 * feature-flag keys and one set of experiment and gate keys, each under its own qualifier.
 */
package com.atlassian.android.jira.core.features.issue.view.di

import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.AddRemoveWebLinksFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.editor.NativeEditorConfig
import com.atlassian.jira.feature.board.impl.cardcovers.IssueCardCoverEnabledUseCaseImpl
import com.atlassian.jira.feature.settings.AuthenticatedExperimentKeys
import com.atlassian.jira.feature.settings.AuthenticatedFeatureFlags
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
internal object IssueFeatureFlagsModule {

    /**
     * Without IntoSet, this provides the whole set as the single Set<FeatureFlagKey<*>> binding
     * for the AuthenticatedFeatureFlags qualifier. Currently it holds only the sprint key.
     */
    @AuthenticatedFeatureFlags
    @Provides
    fun provideFeatureFlagKeys(): Set<FeatureFlagKey<*>> = setOf(
        SprintFeatureFlagConfig.SPRINT_NEW_EXPERIENCE
    )

    /**
     * IntoSet on a Set return adds the entire set as one element, so the multibound type is a set
     * of sets merged with other modules' contributions. JvmName fixes the JVM-level name of this
     * internal function.
     */
    @AuthenticatedExperimentKeys
    @Provides
    @IntoSet
    @JvmName("provideExperimentAndGateKeys\$base_release")
    internal fun provideExperimentAndGateKeys(): Set<ExperimentKey> = setOf(
        AddRemoveWebLinksFeatureFlagConfig.REMOTE_LINK_ADD_REMOVE,
        NativeEditorConfig.NATIVE_COMPACT_EDITOR_EXPAND_ENABLED,
        ViewIssueFeatureFlagConfig.HIERARCHY_BREADCRUMBS,
        ViewIssueFeatureFlagConfig.AGG_EDIT_META_FETCH,
        ViewIssueFeatureFlagConfig.HIDE_TIME_TRACKING_WITH_THIRD_PARTY,
        ViewIssueFeatureFlagConfig.OPEN_SEARCH_ON_500_CHILD_ISSUES,
        ViewIssueFeatureFlagConfig.GIRA_PERMISSIONS_REQUEST,
        IssueCardCoverEnabledUseCaseImpl.ISSUE_CARD_COVER
    )
}
