/*
 * Sets the nine injected fields of CreateIssueFragment. The two delegates the fragment inherits
 * are set through PresentableDialogFragment_MembersInjector. The remaining seven are assigned by
 * this class's static inject methods, which can also be called one at a time. Every injectMembers
 * call pulls a value from each provider, so whether fragments share a screen state, adapter or
 * media bottom sheet depends on how those providers are bound.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment_MembersInjector;
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState;
import com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter;
import com.atlassian.jira.feature.issue.media.MediaBottomSheetFragment;
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory;
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CreateIssueFragment_MembersInjector implements MembersInjector<CreateIssueFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * CreateIssuePresenter.Factory takes a MutableIssueScreenState as a call-time argument rather
   * than from the graph. The fragment therefore holds an injected instance it can pass along.
   */
  private final Provider<MutableIssueScreenState> issueScreenStateProvider;

  /**
   * Only a factory is injected, not the presenter, because the presenter needs a context id,
   * parameters, analytics metadata and a screen state that newInstance receives at call time.
   */
  private final Provider<CreateIssuePresenter.Factory> presenterFactoryProvider;

  private final Provider<IssueItemListAdapter> adapterProvider;

  private final Provider<MediaViewFactory> mediaViewFactoryProvider;

  private final Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider;

  /**
   * The bottom sheet is itself a fragment obtained from the graph and stored on this fragment;
   * whether each injection gets a new one depends on the binding behind this provider.
   */
  private final Provider<MediaBottomSheetFragment> mediaBottomSheetFragmentProvider;

  public CreateIssueFragment_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MutableIssueScreenState> issueScreenStateProvider,
      Provider<CreateIssuePresenter.Factory> presenterFactoryProvider,
      Provider<IssueItemListAdapter> adapterProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider,
      Provider<MediaBottomSheetFragment> mediaBottomSheetFragmentProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.issueScreenStateProvider = issueScreenStateProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.mediaViewFactoryProvider = mediaViewFactoryProvider;
    this.screenRecordingClientFactoryProvider = screenRecordingClientFactoryProvider;
    this.mediaBottomSheetFragmentProvider = mediaBottomSheetFragmentProvider;
  }

  /**
   * Returns a new injector that only holds the nine providers; none is called until injectMembers.
   */
  public static MembersInjector<CreateIssueFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MutableIssueScreenState> issueScreenStateProvider,
      Provider<CreateIssuePresenter.Factory> presenterFactoryProvider,
      Provider<IssueItemListAdapter> adapterProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider,
      Provider<MediaBottomSheetFragment> mediaBottomSheetFragmentProvider) {
    return new CreateIssueFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, androidInjectorProvider, issueScreenStateProvider, presenterFactoryProvider, adapterProvider, mediaViewFactoryProvider, screenRecordingClientFactoryProvider, mediaBottomSheetFragmentProvider);
  }

  @Override
  public void injectMembers(CreateIssueFragment instance) {
    // The inherited delegate fields are set first, through the parent class's injector, before any
    // field declared on CreateIssueFragment.
    PresentableDialogFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    PresentableDialogFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each remaining step is a plain assignment that reads no other field, so the order of these
    // lines has no effect on the values stored.
    injectIssueScreenState(instance, issueScreenStateProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectMediaViewFactory(instance, mediaViewFactoryProvider.get());
    injectScreenRecordingClientFactory(instance, screenRecordingClientFactoryProvider.get());
    injectMediaBottomSheetFragment(instance, mediaBottomSheetFragmentProvider.get());
  }

  /**
   * Like the other inject methods, this writes the field directly, so androidInjector must be
   * visible from this package.
   */
  public static void injectAndroidInjector(CreateIssueFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * The annotation names, as a fully qualified string, the field this method writes; it should
   * match the real field in CreateIssueFragment.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment.issueScreenState")
  public static void injectIssueScreenState(CreateIssueFragment instance,
      MutableIssueScreenState issueScreenState) {
    instance.issueScreenState = issueScreenState;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment.presenterFactory")
  public static void injectPresenterFactory(CreateIssueFragment instance,
      CreateIssuePresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment.adapter")
  public static void injectAdapter(CreateIssueFragment instance, IssueItemListAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment.mediaViewFactory")
  public static void injectMediaViewFactory(CreateIssueFragment instance,
      MediaViewFactory mediaViewFactory) {
    instance.mediaViewFactory = mediaViewFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment.screenRecordingClientFactory")
  public static void injectScreenRecordingClientFactory(CreateIssueFragment instance,
      ScreenRecordingClient.Factory screenRecordingClientFactory) {
    instance.screenRecordingClientFactory = screenRecordingClientFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment.mediaBottomSheetFragment")
  public static void injectMediaBottomSheetFragment(CreateIssueFragment instance,
      MediaBottomSheetFragment mediaBottomSheetFragment) {
    instance.mediaBottomSheetFragment = mediaBottomSheetFragment;
  }
}
