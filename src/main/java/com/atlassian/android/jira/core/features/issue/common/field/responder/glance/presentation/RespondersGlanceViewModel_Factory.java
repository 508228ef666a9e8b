package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.ResponderInfo;
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.analytics.ResponderEventTracker;
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.AckRespondersAlertUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.GetAckRespondersAlertStatusUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.GetIncidentProvisionUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.GetRespondersAlertUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.UpdateRespondersUseCase;
import com.atlassian.android.jira.core.features.issue.common.utils.CoroutinePoller;

import javax.inject.Provider;

/**
 * Not a dagger Factory. The view model needs responderInfo and issueId at creation time, which the
 * graph cannot supply. get() therefore takes them as arguments and fills the remaining
 * dependencies from providers.
 */
public final class RespondersGlanceViewModel_Factory {
  private final Provider<UpdateRespondersUseCase> updateRespondersUseCaseProvider;

  private final Provider<GetRespondersAlertUseCase> getRespondersAlertUseCaseProvider;

  private final Provider<AckRespondersAlertUseCase> ackRespondersAlertUseCaseProvider;

  private final Provider<GetIncidentProvisionUseCase> getIncidentProvisionUseCaseProvider;

  private final Provider<GetAckRespondersAlertStatusUseCase> getAckRespondersAlertStatusUseCaseProvider;

  private final Provider<CoroutinePoller> coroutinePollerProvider;

  private final Provider<ResponderEventTracker> responderEventTrackerProvider;

  public RespondersGlanceViewModel_Factory(
      Provider<UpdateRespondersUseCase> updateRespondersUseCaseProvider,
      Provider<GetRespondersAlertUseCase> getRespondersAlertUseCaseProvider,
      Provider<AckRespondersAlertUseCase> ackRespondersAlertUseCaseProvider,
      Provider<GetIncidentProvisionUseCase> getIncidentProvisionUseCaseProvider,
      Provider<GetAckRespondersAlertStatusUseCase> getAckRespondersAlertStatusUseCaseProvider,
      Provider<CoroutinePoller> coroutinePollerProvider,
      Provider<ResponderEventTracker> responderEventTrackerProvider) {
    this.updateRespondersUseCaseProvider = updateRespondersUseCaseProvider;
    this.getRespondersAlertUseCaseProvider = getRespondersAlertUseCaseProvider;
    this.ackRespondersAlertUseCaseProvider = ackRespondersAlertUseCaseProvider;
    this.getIncidentProvisionUseCaseProvider = getIncidentProvisionUseCaseProvider;
    this.getAckRespondersAlertStatusUseCaseProvider = getAckRespondersAlertStatusUseCaseProvider;
    this.coroutinePollerProvider = coroutinePollerProvider;
    this.responderEventTrackerProvider = responderEventTrackerProvider;
  }

  /**
   * Every call builds a new view model and pulls all seven dependencies from their providers
   * again. This class shares nothing between calls.
   */
  public RespondersGlanceViewModel get(ResponderInfo responderInfo, long issueId) {
    return newInstance(responderInfo, issueId, updateRespondersUseCaseProvider.get(), getRespondersAlertUseCaseProvider.get(), ackRespondersAlertUseCaseProvider.get(), getIncidentProvisionUseCaseProvider.get(), getAckRespondersAlertStatusUseCaseProvider.get(), coroutinePollerProvider.get(), responderEventTrackerProvider.get());
  }

  public static RespondersGlanceViewModel_Factory create(
      Provider<UpdateRespondersUseCase> updateRespondersUseCaseProvider,
      Provider<GetRespondersAlertUseCase> getRespondersAlertUseCaseProvider,
      Provider<AckRespondersAlertUseCase> ackRespondersAlertUseCaseProvider,
      Provider<GetIncidentProvisionUseCase> getIncidentProvisionUseCaseProvider,
      Provider<GetAckRespondersAlertStatusUseCase> getAckRespondersAlertStatusUseCaseProvider,
      Provider<CoroutinePoller> coroutinePollerProvider,
      Provider<ResponderEventTracker> responderEventTrackerProvider) {
    return new RespondersGlanceViewModel_Factory(updateRespondersUseCaseProvider, getRespondersAlertUseCaseProvider, ackRespondersAlertUseCaseProvider, getIncidentProvisionUseCaseProvider, getAckRespondersAlertStatusUseCaseProvider, coroutinePollerProvider, responderEventTrackerProvider);
  }

  /**
   * Runtime values come first, followed by the injected dependencies in constructor order. The use
   * cases, poller and tracker all have distinct types, so a reordering among them fails to
   * compile. issueId is a primitive long, so a null cannot reach it.
   */
  public static RespondersGlanceViewModel newInstance(ResponderInfo responderInfo, long issueId,
      UpdateRespondersUseCase updateRespondersUseCase,
      GetRespondersAlertUseCase getRespondersAlertUseCase,
      AckRespondersAlertUseCase ackRespondersAlertUseCase,
      GetIncidentProvisionUseCase getIncidentProvisionUseCase,
      GetAckRespondersAlertStatusUseCase getAckRespondersAlertStatusUseCase,
      CoroutinePoller coroutinePoller, ResponderEventTracker responderEventTracker) {
    return new RespondersGlanceViewModel(responderInfo, issueId, updateRespondersUseCase, getRespondersAlertUseCase, ackRespondersAlertUseCase, getIncidentProvisionUseCase, getAckRespondersAlertStatusUseCase, coroutinePoller, responderEventTracker);
  }
}
