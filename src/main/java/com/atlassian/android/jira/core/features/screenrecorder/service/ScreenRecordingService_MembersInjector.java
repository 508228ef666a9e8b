/*
 * Fills the injectable members of a ScreenRecordingService that has already been constructed
 * elsewhere, instead of building the service itself. injectMembers() reads each of the five
 * providers once and applies the results in a fixed order: recording provider, task manager,
 * recorder, UI, then tracker. Four of the values are assigned straight into fields, so those
 * fields must be visible from this package. The tracker goes through a setter instead. Each static
 * inject method can also be called on its own to set a single member.
 */
package com.atlassian.android.jira.core.features.screenrecorder.service;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.screenrecorder.recorder.ScreenRecorder;
import com.atlassian.android.jira.core.features.screenrecorder.ui.ScreenRecordingUi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenRecordingService_MembersInjector implements MembersInjector<ScreenRecordingService> {
  private final Provider<RecordingProvider> providerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<ScreenRecorder> recorderProvider;

  private final Provider<ScreenRecordingUi> uiProvider;

  /**
   * The tracker is the only dependency that is not written to a field; it is handed to the
   * service's setter.
   */
  private final Provider<JiraUserEventTracker> trackerProvider;

  public ScreenRecordingService_MembersInjector(Provider<RecordingProvider> providerProvider,
      Provider<TaskManager> taskManagerProvider, Provider<ScreenRecorder> recorderProvider,
      Provider<ScreenRecordingUi> uiProvider, Provider<JiraUserEventTracker> trackerProvider) {
    this.providerProvider = providerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.recorderProvider = recorderProvider;
    this.uiProvider = uiProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ScreenRecordingService> create(
      Provider<RecordingProvider> providerProvider, Provider<TaskManager> taskManagerProvider,
      Provider<ScreenRecorder> recorderProvider, Provider<ScreenRecordingUi> uiProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    return new ScreenRecordingService_MembersInjector(providerProvider, taskManagerProvider, recorderProvider, uiProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ScreenRecordingService instance) {
    // Values are fetched at injection time, not when the injector is built. Calling
    // injectMembers() again fetches from every provider again and overwrites the members set
    // before.
    injectProvider(instance, providerProvider.get());
    injectTaskManager(instance, taskManagerProvider.get());
    injectRecorder(instance, recorderProvider.get());
    injectUi(instance, uiProvider.get());
    injectSetTracker$base_prodRelease(instance, trackerProvider.get());
  }

  /**
   * The annotation names the field of ScreenRecordingService that this method assigns, which ties
   * the field to its injection method.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService.provider")
  public static void injectProvider(ScreenRecordingService instance, RecordingProvider provider) {
    instance.provider = provider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService.taskManager")
  public static void injectTaskManager(ScreenRecordingService instance, TaskManager taskManager) {
    instance.taskManager = taskManager;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService.recorder")
  public static void injectRecorder(ScreenRecordingService instance, ScreenRecorder recorder) {
    instance.recorder = recorder;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService.ui")
  public static void injectUi(ScreenRecordingService instance, ScreenRecordingUi ui) {
    instance.ui = ui;
  }

  public static void injectSetTracker$base_prodRelease(ScreenRecordingService instance,
      JiraUserEventTracker tracker) {
    // Unlike the other members, the tracker is set by calling the service's own setter, so any
    // logic inside that setter runs during injection, after the four fields have been assigned.
    instance.setTracker$base_prodRelease(tracker);
  }
}
