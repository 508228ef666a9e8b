/*
 * Fills the injected members of a TransitionScreenFragment from nine providers. injectMembers
 * first sets the message and error delegates through PresentableDialogFragment_MembersInjector's
 * helpers. It then assigns six of the fragment's own fields, and finally calls the fragment's
 * inject method with a JiraEditorComponent.Factory. Every provider is resolved once per
 * injectMembers call. Each static inject helper sets a single member and can be called on its own.
 */
package com.atlassian.android.jira.core.features.issue.transition;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.mvp.PresentableDialogFragment_MembersInjector;
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent;
import com.atlassian.android.jira.core.features.issue.common.IssueItemListAdapter;
import com.atlassian.jira.feature.issue.media.MediaBottomSheetFragment;
import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory;
import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TransitionScreenFragment_MembersInjector implements MembersInjector<TransitionScreenFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<IssueItemListAdapter> adapterProvider;

  /**
   * Supplies a presenter factory rather than a presenter, so the fragment receives the factory and
   * no ready-made presenter.
   */
  private final Provider<TransitionScreenPresenter.Factory> presenterFactoryProvider;

  /**
   * This is the same dispatching-injector type the activity receives. The fragment gets it in its
   * own field instead of reading it from elsewhere.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MediaViewFactory> mediaViewFactoryProvider;

  private final Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider;

  /**
   * This provider yields a MediaBottomSheetFragment object itself. It is resolved during
   * injection, so the fragment holds that instance from the moment injectMembers returns.
   */
  private final Provider<MediaBottomSheetFragment> mediaBottomSheetFragmentProvider;

  /**
   * Unlike the other providers, this value is never stored in a field of the fragment. It is
   * passed as an argument to the fragment's inject method.
   */
  private final Provider<JiraEditorComponent.Factory> factoryProvider;

  public TransitionScreenFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<IssueItemListAdapter> adapterProvider,
      Provider<TransitionScreenPresenter.Factory> presenterFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider,
      Provider<MediaBottomSheetFragment> mediaBottomSheetFragmentProvider,
      Provider<JiraEditorComponent.Factory> factoryProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.adapterProvider = adapterProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.mediaViewFactoryProvider = mediaViewFactoryProvider;
    this.screenRecordingClientFactoryProvider = screenRecordingClientFactoryProvider;
    this.mediaBottomSheetFragmentProvider = mediaBottomSheetFragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<TransitionScreenFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<IssueItemListAdapter> adapterProvider,
      Provider<TransitionScreenPresenter.Factory> presenterFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MediaViewFactory> mediaViewFactoryProvider,
      Provider<ScreenRecordingClient.Factory> screenRecordingClientFactoryProvider,
      Provider<MediaBottomSheetFragment> mediaBottomSheetFragmentProvider,
      Provider<JiraEditorComponent.Factory> factoryProvider) {
    return new TransitionScreenFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, adapterProvider, presenterFactoryProvider, androidInjectorProvider, mediaViewFactoryProvider, screenRecordingClientFactoryProvider, mediaBottomSheetFragmentProvider, factoryProvider);
  }

  @Override
  public void injectMembers(TransitionScreenFragment instance) {
    // Inherited members come first. The delegate fields are set by the dialog fragment injector's
    // own helpers, so their assignment code is not repeated here.
    PresentableDialogFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    PresentableDialogFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    // The fragment's own fields come next, each from a single provider.get(). Two injections of
    // the same fragment can therefore receive different objects if the providers return new ones
    // each time.
    injectAdapter(instance, adapterProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMediaViewFactory(instance, mediaViewFactoryProvider.get());
    injectScreenRecordingClientFactory(instance, screenRecordingClientFactoryProvider.get());
    injectMediaBottomSheetFragment(instance, mediaBottomSheetFragmentProvider.get());
    // Method injection runs last, after every field above is assigned. The fragment's inject
    // method can therefore rely on adapter, presenterFactory and the other injected fields already
    // being set.
    injectInject(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment.adapter")
  public static void injectAdapter(TransitionScreenFragment instance,
      IssueItemListAdapter adapter) {
    // This is a direct field write, so adapter must not be private on the fragment. The same holds
    // for every field set by the helpers below.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment.presenterFactory")
  public static void injectPresenterFactory(TransitionScreenFragment instance,
      TransitionScreenPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment.androidInjector")
  public static void injectAndroidInjector(TransitionScreenFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment.mediaViewFactory")
  public static void injectMediaViewFactory(TransitionScreenFragment instance,
      MediaViewFactory mediaViewFactory) {
    instance.mediaViewFactory = mediaViewFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment.screenRecordingClientFactory")
  public static void injectScreenRecordingClientFactory(TransitionScreenFragment instance,
      ScreenRecordingClient.Factory screenRecordingClientFactory) {
    instance.screenRecordingClientFactory = screenRecordingClientFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment.mediaBottomSheetFragment")
  public static void injectMediaBottomSheetFragment(TransitionScreenFragment instance,
      MediaBottomSheetFragment mediaBottomSheetFragment) {
    instance.mediaBottomSheetFragment = mediaBottomSheetFragment;
  }

  public static void injectInject(TransitionScreenFragment instance,
      JiraEditorComponent.Factory inject) {
    instance.inject(inject);
  }
}
