/*
 * Builds TransitionScreenPresenter objects by combining eleven injected dependency providers with
 * four values given at creation time: issue id, project id, rank and mutable screen state. The
 * constructor or create only stores the providers. Each call to get then resolves every provider
 * and passes the results, mixed with the runtime values, to newInstance, which calls the presenter
 * constructor. Argument order matters throughout because issueId and projectId are both long, so
 * swapping them would still compile but give the presenter the wrong ids.
 */
package com.atlassian.android.jira.core.features.issue.transition;

import com.atlassian.android.jira.core.features.issue.common.data.OnIssueChanged;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote.RestTaskTransformer;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SetIssueId;
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState;
import com.atlassian.android.jira.core.features.issue.common.usecase.TransitionIssue;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank;
import com.atlassian.android.jira.core.features.issue.common.domain.RankIssueUseCase;
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory;
import com.atlassian.jira.feature.issue.remotedatasource.adf.FetchTransitionFieldAdfContentsUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory;
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;

import javax.inject.Provider;

public final class TransitionScreenPresenter_Factory {
  /**
   * Every field holds a Provider rather than a ready object, so each dependency is looked up only
   * when get runs, not when this factory is built.
   */
  private final Provider<MentionServiceFactory> mentionServiceFactoryProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * The value this Provider returns is the IssueProvider dependency itself, not an issue.
   */
  private final Provider<IssueProvider> issueProvider;

  private final Provider<OnIssueChanged> onIssueChangedProvider;

  private final Provider<TransitionIssue> transitionIssueProvider;

  private final Provider<RankIssueUseCase> rankIssueUseCaseProvider;

  private final Provider<FetchTransitionFieldAdfContentsUseCase> fetchTransitionFieldAdfContentsUseCaseProvider;

  private final Provider<RestTaskTransformer> restTaskTransformerProvider;

  private final Provider<MediaViewFactory> mediaViewFactoryProvider;

  private final Provider<MobileConfigProvider> mobileConfigProvider;

  private final Provider<SetIssueId> setIssueIdProvider;

  /**
   * Providers are stored as given, with no null check, so a null provider only fails later, when
   * get dereferences it.
   */
  public TransitionScreenPresenter_Factory(
      Provider<MentionServiceFactory> mentionServiceFactoryProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IssueProvider> issueProvider,
      Provider<OnIssueChanged> onIssueChangedProvider,
      Provider<TransitionIssue> transitionIssueProvider,
      Provider<RankIssueUseCase> rankIssueUseCaseProvider,
      Provider<FetchTransitionFieldAdfContentsUseCase> fetchTransitionFieldAdfContentsUseCaseProvider,
      Provider<RestTaskTransformer> restTaskTransformerProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<SetIssueId> setIssueIdProvider) {
    this.mentionServiceFactoryProvider = mentionServiceFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.issueProvider = issueProvider;
    this.onIssueChangedProvider = onIssueChangedProvider;
    this.transitionIssueProvider = transitionIssueProvider;
    this.rankIssueUseCaseProvider = rankIssueUseCaseProvider;
    this.fetchTransitionFieldAdfContentsUseCaseProvider = fetchTransitionFieldAdfContentsUseCaseProvider;
    this.restTaskTransformerProvider = restTaskTransformerProvider;
    this.mediaViewFactoryProvider = mediaViewFactoryProvider;
    this.mobileConfigProvider = mobileConfigProvider;
    this.setIssueIdProvider = setIssueIdProvider;
  }

  /**
   * Each call invokes get on all eleven providers. Whether two presenters share a dependency
   * object therefore depends on how each provider is scoped, not on this class. For example,
   * get(42L, 7L, rank, state) yields a presenter built with issueId 42 and projectId 7.
   */
  public TransitionScreenPresenter get(long issueId, long projectId, Rank rank,
      MutableIssueScreenState mutableIssueScreenState) {
    // The arguments follow newInstance's parameter order: seven resolved dependencies, then the
    // four runtime values, then the last four dependencies.
    return newInstance(mentionServiceFactoryProvider.get(), analyticsProvider.get(), issueProvider.get(), onIssueChangedProvider.get(), transitionIssueProvider.get(), rankIssueUseCaseProvider.get(), fetchTransitionFieldAdfContentsUseCaseProvider.get(), issueId, projectId, rank, mutableIssueScreenState, restTaskTransformerProvider.get(), mediaViewFactoryProvider.get(), mobileConfigProvider.get(), setIssueIdProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the same eleven providers in the same order.
   */
  public static TransitionScreenPresenter_Factory create(
      Provider<MentionServiceFactory> mentionServiceFactoryProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<IssueProvider> issueProvider,
      Provider<OnIssueChanged> onIssueChangedProvider,
      Provider<TransitionIssue> transitionIssueProvider,
      Provider<RankIssueUseCase> rankIssueUseCaseProvider,
      Provider<FetchTransitionFieldAdfContentsUseCase> fetchTransitionFieldAdfContentsUseCaseProvider,
      Provider<RestTaskTransformer> restTaskTransformerProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<SetIssueId> setIssueIdProvider) {
    return new TransitionScreenPresenter_Factory(mentionServiceFactoryProvider, analyticsProvider, issueProvider, onIssueChangedProvider, transitionIssueProvider, rankIssueUseCaseProvider, fetchTransitionFieldAdfContentsUseCaseProvider, restTaskTransformerProvider, mediaViewFactoryProvider, mobileConfigProvider, setIssueIdProvider);
  }

  /**
   * Builds a presenter straight from concrete objects, skipping the providers, so it can be called
   * without any Provider wiring. The rank passed to get arrives here as maxRank.
   */
  public static TransitionScreenPresenter newInstance(MentionServiceFactory mentionServiceFactory,
      JiraUserEventTracker analytics, IssueProvider issueProvider,
      OnIssueChanged onIssueChangedProvider, TransitionIssue transitionIssue,
      RankIssueUseCase rankIssueUseCase,
      FetchTransitionFieldAdfContentsUseCase fetchTransitionFieldAdfContentsUseCase, long issueId,
      long projectId, Rank maxRank, MutableIssueScreenState mutableIssueScreenState,
      RestTaskTransformer restTaskTransformer, MediaViewFactory mediaViewFactory,
      MobileConfigProvider mobileConfigProvider, SetIssueId setIssueId) {
    // The order must match the TransitionScreenPresenter constructor parameter for parameter. Both
    // ids are long and several slots are plain dependencies, so a reordering may not be caught at
    // compile time.
    return new TransitionScreenPresenter(mentionServiceFactory, analytics, issueProvider, onIssueChangedProvider, transitionIssue, rankIssueUseCase, fetchTransitionFieldAdfContentsUseCase, issueId, projectId, maxRank, mutableIssueScreenState, restTaskTransformer, mediaViewFactory, mobileConfigProvider, setIssueId);
  }
}
