/*
 * Builds ViewIssueViewModel objects for dependency injection from six javax.inject.Provider
 * fields, one per constructor argument. The providers are only stored at first and are resolved
 * when get() is called. get() asks each provider for a value in constructor order and hands the
 * values to newInstance(), which calls the ViewModel constructor directly. Each get() therefore
 * produces a separate ViewModel built from whatever each provider returns at that moment.
 */
package com.atlassian.android.jira.core.features.issue.view;

import com.atlassian.jira.feature.board.cardcover.CardCoversUseCase;
import com.atlassian.jira.feature.board.cardcover.RemoveCachedCardCoverUseCase;
import com.atlassian.jira.feature.board.cardcover.RemoveCardCoverUseCase;
import com.atlassian.jira.feature.issue.IssueCardCoverEnabledUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.jira.jwm.theme.GetJwmColourMappingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields are final and set once; building the factory calls no provider, so no use case or
 * tracker is created until get() runs.
 */
public final class ViewIssueViewModel_Factory implements Factory<ViewIssueViewModel> {
  private final Provider<CardCoversUseCase> cardCoversUseCaseProvider;

  private final Provider<RemoveCachedCardCoverUseCase> removeCachedCardCoverUseCaseProvider;

  private final Provider<RemoveCardCoverUseCase> removeCardCoverUseCaseProvider;

  private final Provider<JiraUserEventTracker> jiraUserEventTrackerProvider;

  private final Provider<IssueCardCoverEnabledUseCase> issueCardCoverEnabledUseCaseProvider;

  private final Provider<GetJwmColourMappingUseCase> getJwmColourMappingUseCaseProvider;

  /**
   * The arguments are positional and must line up with the ViewModel constructor's parameter
   * order, which get() relies on when it passes the resolved values along.
   */
  public ViewIssueViewModel_Factory(Provider<CardCoversUseCase> cardCoversUseCaseProvider,
      Provider<RemoveCachedCardCoverUseCase> removeCachedCardCoverUseCaseProvider,
      Provider<RemoveCardCoverUseCase> removeCardCoverUseCaseProvider,
      Provider<JiraUserEventTracker> jiraUserEventTrackerProvider,
      Provider<IssueCardCoverEnabledUseCase> issueCardCoverEnabledUseCaseProvider,
      Provider<GetJwmColourMappingUseCase> getJwmColourMappingUseCaseProvider) {
    this.cardCoversUseCaseProvider = cardCoversUseCaseProvider;
    this.removeCachedCardCoverUseCaseProvider = removeCachedCardCoverUseCaseProvider;
    this.removeCardCoverUseCaseProvider = removeCardCoverUseCaseProvider;
    this.jiraUserEventTrackerProvider = jiraUserEventTrackerProvider;
    this.issueCardCoverEnabledUseCaseProvider = issueCardCoverEnabledUseCaseProvider;
    this.getJwmColourMappingUseCaseProvider = getJwmColourMappingUseCaseProvider;
  }

  @Override
  public ViewIssueViewModel get() {
    return newInstance(cardCoversUseCaseProvider.get(), removeCachedCardCoverUseCaseProvider.get(), removeCardCoverUseCaseProvider.get(), jiraUserEventTrackerProvider.get(), issueCardCoverEnabledUseCaseProvider.get(), getJwmColourMappingUseCaseProvider.get());
  }

  /**
   * Same as the constructor, but reachable statically; it returns a new factory on every call
   * rather than a shared one.
   */
  public static ViewIssueViewModel_Factory create(Provider<CardCoversUseCase> cardCoversUseCaseProvider,
      Provider<RemoveCachedCardCoverUseCase> removeCachedCardCoverUseCaseProvider,
      Provider<RemoveCardCoverUseCase> removeCardCoverUseCaseProvider,
      Provider<JiraUserEventTracker> jiraUserEventTrackerProvider,
      Provider<IssueCardCoverEnabledUseCase> issueCardCoverEnabledUseCaseProvider,
      Provider<GetJwmColourMappingUseCase> getJwmColourMappingUseCaseProvider) {
    return new ViewIssueViewModel_Factory(cardCoversUseCaseProvider, removeCachedCardCoverUseCaseProvider, removeCardCoverUseCaseProvider, jiraUserEventTrackerProvider, issueCardCoverEnabledUseCaseProvider, getJwmColourMappingUseCaseProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the ViewModel without providers;
   * arguments go straight to the constructor in the same order.
   */
  public static ViewIssueViewModel newInstance(CardCoversUseCase cardCoversUseCase,
      RemoveCachedCardCoverUseCase removeCachedCardCoverUseCase,
      RemoveCardCoverUseCase removeCardCoverUseCase, JiraUserEventTracker jiraUserEventTracker,
      IssueCardCoverEnabledUseCase issueCardCoverEnabledUseCase,
      GetJwmColourMappingUseCase getJwmColourMappingUseCase) {
    return new ViewIssueViewModel(cardCoversUseCase, removeCachedCardCoverUseCase, removeCardCoverUseCase, jiraUserEventTracker, issueCardCoverEnabledUseCase, getJwmColourMappingUseCase);
  }
}
