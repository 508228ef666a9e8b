/*
 * Supplies a CreateIssueFromMediaBottomSheet with its six collaborators by calling its inject
 * method rather than by setting fields. The six providers are stored at construction. Each
 * injectMembers call asks every provider for a value and passes all six to the static
 * injectInject. injectInject is the only place that touches the bottom sheet, and it can also be
 * called directly with values that are already resolved.
 */
package com.atlassian.android.jira.core.features.issue.media;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.issue.common.CreateIssueIntentApi;
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class CreateIssueFromMediaBottomSheet_MembersInjector implements MembersInjector<CreateIssueFromMediaBottomSheet> {
  /**
   * Each provider is kept instead of its value, so every injection asks again; whether that yields
   * a shared or a new object depends on how the provider was bound.
   */
  private final Provider<CreateIssueIntentApi> issueApiProvider;

  private final Provider<CreateMediaPicker> pickerProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AppInteractionRepository> interactionRepositoryProvider;

  public CreateIssueFromMediaBottomSheet_MembersInjector(
      Provider<CreateIssueIntentApi> issueApiProvider,
      Provider<CreateMediaPicker> pickerProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AppInteractionRepository> interactionRepositoryProvider) {
    this.issueApiProvider = issueApiProvider;
    this.pickerProvider = pickerProvider;
    this.trackerProvider = trackerProvider;
    this.screenRecordingClientFactoryProvider = screenRecordingClientFactoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.interactionRepositoryProvider = interactionRepositoryProvider;
  }

  /**
   * Static entry point that only wraps the six providers in a new injector; no provider is asked
   * for a value until injectMembers runs.
   */
  public static MembersInjector<CreateIssueFromMediaBottomSheet> create(
      Provider<CreateIssueIntentApi> issueApiProvider,
      Provider<CreateMediaPicker> pickerProvider,
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AppInteractionRepository> interactionRepositoryProvider) {
    return new CreateIssueFromMediaBottomSheet_MembersInjector(issueApiProvider, pickerProvider, trackerProvider, screenRecordingClientFactoryProvider, ioSchedulerProvider, interactionRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateIssueFromMediaBottomSheet instance) {
    // The six get() calls run left to right before inject is reached, so if any provider throws,
    // the bottom sheet receives none of the values; a null instance fails only when injectInject
    // calls inject on it.
    injectInject(instance, issueApiProvider.get(), pickerProvider.get(), trackerProvider.get(), screenRecordingClientFactoryProvider.get(), ioSchedulerProvider.get(), interactionRepositoryProvider.get());
  }

  public static void injectInject(CreateIssueFromMediaBottomSheet instance,
      CreateIssueIntentApi issueApi, CreateMediaPicker picker, JiraUserEventTracker tracker,
      ScreenRecordingClient.Factory screenRecordingClientFactory, Scheduler ioScheduler,
      AppInteractionRepository interactionRepository) {
    // Values are passed in the order of the inject signature, and nothing here checks them for
    // null before the call.
    instance.inject(issueApi, picker, tracker, screenRecordingClientFactory, ioScheduler, interactionRepository);
  }
}
