package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.app.LauncherActivity;
import com.atlassian.android.jira.core.app.LauncherActivity_MembersInjector;
import com.atlassian.android.jira.core.app.LauncherPresenter;
import com.atlassian.android.jira.core.app.LauncherPresenter_Factory;
import com.atlassian.android.jira.core.app.LauncherPresenter_Factory_Impl;
import com.atlassian.android.jira.core.base.di.ConcurrencyModule_ProvideProcessCoroutineScopeFactory;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetLauncherActivity;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetLoginActivity;
import com.atlassian.android.jira.core.di.BaseActivityModule_GetSendIntentHandlerActivity;
import com.atlassian.android.jira.core.features.login.LoginActivity;
import com.atlassian.android.jira.core.features.login.LoginActivity_MembersInjector;
import com.atlassian.android.jira.core.features.login.LoginPresenter;
import com.atlassian.android.jira.core.features.login.LoginPresenter_Factory;
import com.atlassian.android.jira.core.features.login.LoginPresenter_Factory_Impl;
import com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity;
import com.atlassian.android.jira.core.features.settings.theme.TrackThemeOnStartupUseCase;
import com.atlassian.android.jira.core.features.settings.theme.TrackThemeOnStartupUseCase_Factory;
import com.atlassian.jira.feature.push.notification.impl.channels.LocaleChangedReceiver;
import com.atlassian.jira.feature.push.notification.impl.channels.LocaleChangedReceiver_MembersInjector;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release;
import com.atlassian.jira.feature.push.notification.impl.di.PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release;
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService;
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService_MembersInjector;
import com.atlassian.jira.feature.push.notification.impl.registration.domain.PushReRegistrationPrefsImpl_Factory;
import com.atlassian.android.jira.core.peripheral.push.PushReceiverService;
import com.atlassian.android.jira.core.peripheral.push.PushReceiverService_MembersInjector;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.JNAWidgetAppLockMonitorActivity;
import com.atlassian.android.jira.core.widget.JNAWidgetAppLockMonitorActivity_MembersInjector;
import com.atlassian.android.jira.core.widget.JNAAppWidgetProvider;
import com.atlassian.android.jira.core.widget.JNAAppWidgetProvider_MembersInjector;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.di.JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release;
import com.atlassian.jira.feature.widget.issue.counter.widget.impl.di.JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Generated Dagger component for the unauthenticated graph. Its subcomponents inject
 * activities, services, receivers and home-screen widgets from that graph.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerUnauthenticatedComponent {
  // Subcomponent for SendIntentHandlerActivity. It injects only the two BaseActivity members, so
  // the activity receives nothing of its own from the graph.
  private static final class SendIntentHandlerActivitySubcomponentImpl implements BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    /**
     * The activity passed at creation is not stored; its members are set only when inject is
     * called with the instance.
     */
    private SendIntentHandlerActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        SendIntentHandlerActivity arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    /**
     * The helper's return value is dropped; the caller already holds the instance.
     */
    @Override
    public void inject(SendIntentHandlerActivity activity) {
      injectSendIntentHandlerActivity(activity);
    }

    /**
     * Each call asks the parent providers again, so injecting the same activity twice reassigns
     * both fields.
     */
    private SendIntentHandlerActivity injectSendIntentHandlerActivity(
        SendIntentHandlerActivity instance) {
      BaseActivity_MembersInjector.injectMessageDelegate(instance, unauthenticatedComponentImpl.provideMessageDelegateProvider.get());
      BaseActivity_MembersInjector.injectErrorDelegate(instance, unauthenticatedComponentImpl.provideErrorDelegateProvider.get());
      return instance;
    }
  }

  // Each factory holds only the parent component, and every create call returns a new subcomponent
  // bound to that parent.
  private static final class SendIntentHandlerActivitySubcomponentFactory implements BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private SendIntentHandlerActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public BaseActivityModule_GetSendIntentHandlerActivity.SendIntentHandlerActivitySubcomponent create(
        SendIntentHandlerActivity arg) {
      // A null activity throws NullPointerException here, before any subcomponent is built. This
      // is the only null check on the way to inject.
      Preconditions.checkNotNull(arg);
      return new SendIntentHandlerActivitySubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  // Subcomponent for PushReceiverService. It injects message handlers, an event delegate and the
  // push registration binding.
  private static final class PushReceiverServiceSubcomponentImpl implements PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final PushReceiverServiceSubcomponentImpl pushReceiverServiceSubcomponentImpl = this;

    private PushReceiverServiceSubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        PushReceiverService arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(PushReceiverService service) {
      injectPushReceiverService(service);
    }

    /**
     * All three members come from parent providers, read fresh on each inject. The handlers, event
     * delegate and push registrations are shared with whatever else in the parent graph uses those
     * bindings.
     */
    private PushReceiverService injectPushReceiverService(PushReceiverService instance) {
      PushReceiverService_MembersInjector.injectHandlers(instance, unauthenticatedComponentImpl.provideRemoteMessageHandlersProvider.get());
      PushReceiverService_MembersInjector.injectHandlerDelegate(instance, unauthenticatedComponentImpl.providePushReceiverServiceEventDelegateProvider.get());
      PushReceiverService_MembersInjector.injectPushRegistrations(instance, unauthenticatedComponentImpl.bindPushRegistration$impl_releaseProvider.get());
      return instance;
    }
  }

  private static final class PushReceiverServiceSubcomponentFactory implements PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private PushReceiverServiceSubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public PushNotificationUnauthenticatedModule_GetPushReceiverService$impl_release.PushReceiverServiceSubcomponent create(
        PushReceiverService arg) {
      Preconditions.checkNotNull(arg);
      return new PushReceiverServiceSubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  // Subcomponent for NotificationActionService. It injects the action handlers and their event
  // delegate.
  private static final class NotificationActionServiceSubcomponentImpl implements PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final NotificationActionServiceSubcomponentImpl notificationActionServiceSubcomponentImpl = this;

    private NotificationActionServiceSubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        NotificationActionService arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(NotificationActionService service) {
      injectNotificationActionService(service);
    }

    private NotificationActionService injectNotificationActionService(
        NotificationActionService instance) {
      // Both members come from parent providers and are read on each inject.
      NotificationActionService_MembersInjector.injectNotificationActionHandler(instance, unauthenticatedComponentImpl.provideNotificationActionHandlersProvider.get());
      NotificationActionService_MembersInjector.injectHandlerDelegate(instance, unauthenticatedComponentImpl.provideNotificationActionEventDelegateProvider.get());
      return instance;
    }
  }

  private static final class NotificationActionServiceSubcomponentFactory implements PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private NotificationActionServiceSubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public PushNotificationUnauthenticatedModule_GetNotificationActionService$impl_release.NotificationActionServiceSubcomponent create(
        NotificationActionService arg) {
      Preconditions.checkNotNull(arg);
      return new NotificationActionServiceSubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  // Subcomponent for LoginActivity. Besides the BaseActivity members, it injects a presenter
  // factory and an error event logger.
  private static final class LoginActivitySubcomponentImpl implements BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private Provider<LoginPresenter.Factory> factoryProvider;

    private LoginPresenter_Factory loginPresenterProvider;

    /**
     * The constructor builds the presenter factory chain once, so every inject through this
     * subcomponent shares the same provider objects.
     */
    private LoginActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl, LoginActivity arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


      initialize(arg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivity arg) {
      // Must run before the next line, because the assisted factory wraps loginPresenterProvider;
      // reversing them would wrap a null. The parent's five providers are passed as providers, not
      // values, so none of them is resolved until a presenter is built.
      this.loginPresenterProvider = LoginPresenter_Factory.create(unauthenticatedComponentImpl.provideAccountRepositoryProvider, unauthenticatedComponentImpl.provideJiraAnonymousEventTrackerProvider, unauthenticatedComponentImpl.provideAppPrefsProvider, unauthenticatedComponentImpl.provideAuthenticationDelegate$impl_releaseProvider, unauthenticatedComponentImpl.provideAuthApiProvider);
      // Dagger assisted injection: the activity gets a LoginPresenter.Factory, and a presenter is
      // created only when the activity calls that factory with its runtime arguments.
      this.factoryProvider = LoginPresenter_Factory_Impl.createFactoryProvider(loginPresenterProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // BaseActivity members are set before LoginActivity's own, following Dagger's
      // supertype-first order.
      BaseActivity_MembersInjector.injectMessageDelegate(instance, unauthenticatedComponentImpl.provideMessageDelegateProvider.get());
      BaseActivity_MembersInjector.injectErrorDelegate(instance, unauthenticatedComponentImpl.provideErrorDelegateProvider.get());
      // Injects the factory, not a presenter, so no LoginPresenter exists once injection finishes.
      LoginActivity_MembersInjector.injectPresenterFactory(instance, factoryProvider.get());
      LoginActivity_MembersInjector.injectErrorEventLogger(instance, unauthenticatedComponentImpl.provideErrorEventLoggerProvider.get());
      return instance;
    }
  }

  private static final class LoginActivitySubcomponentFactory implements BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private LoginActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public BaseActivityModule_GetLoginActivity.LoginActivitySubcomponent create(LoginActivity arg) {
      Preconditions.checkNotNull(arg);
      return new LoginActivitySubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  // Subcomponent for LocaleChangedReceiver; it sets only the channel use cases.
  private static final class LocaleChangedReceiverSubcomponentImpl implements PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final LocaleChangedReceiverSubcomponentImpl localeChangedReceiverSubcomponentImpl = this;

    private LocaleChangedReceiverSubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        LocaleChangedReceiver arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(LocaleChangedReceiver broadcastReceiver) {
      injectLocaleChangedReceiver(broadcastReceiver);
    }

    /**
     * The channel use cases are read from the parent provider on every inject.
     */
    private LocaleChangedReceiver injectLocaleChangedReceiver(LocaleChangedReceiver instance) {
      LocaleChangedReceiver_MembersInjector.injectChannelUseCases(instance, unauthenticatedComponentImpl.provideChannelUseCasesProvider.get());
      return instance;
    }
  }

  private static final class LocaleChangedReceiverSubcomponentFactory implements PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private LocaleChangedReceiverSubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public PushNotificationUnauthenticatedModule_GetLocaleChangedReceiver$impl_release.LocaleChangedReceiverSubcomponent create(
        LocaleChangedReceiver arg) {
      Preconditions.checkNotNull(arg);
      return new LocaleChangedReceiverSubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  // Subcomponent for LauncherActivity. It injects a presenter factory plus the analytics tracker
  // and app update manager that the activity uses directly.
  private static final class LauncherActivitySubcomponentImpl implements BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final LauncherActivitySubcomponentImpl launcherActivitySubcomponentImpl = this;

    private Provider<LauncherPresenter.Factory> factoryProvider;

    private Provider<TrackThemeOnStartupUseCase> trackThemeOnStartupUseCaseProvider;

    private LauncherPresenter_Factory launcherPresenterProvider;

    /**
     * Like the login subcomponent, the provider chain is built once in the constructor and reused
     * by every inject on this instance.
     */
    private LauncherActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl, LauncherActivity arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


      initialize(arg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LauncherActivity arg) {
      // Built first because the presenter factory on the next line takes this provider as an
      // argument. The raw javax.inject.Provider cast lets jiraThemeUseCaseImplProvider pass where
      // the factory's parameter type differs. The unchecked warning is suppressed on this method.
      this.trackThemeOnStartupUseCaseProvider = TrackThemeOnStartupUseCase_Factory.create(unauthenticatedComponentImpl.provideJiraAnonymousEventTrackerProvider, unauthenticatedComponentImpl.provideDefaultAppThemedContextProvider, (javax.inject.Provider) unauthenticatedComponentImpl.jiraThemeUseCaseImplProvider);
      // The eleven arguments must follow the parameter order of LauncherPresenter_Factory.create.
      // The raw cast means a swapped argument is not always caught at compile time.
      // PushReRegistrationPrefsImpl_Factory.create() builds a new factory here rather than reading
      // a provider held by the parent component.
      this.launcherPresenterProvider = LauncherPresenter_Factory.create(unauthenticatedComponentImpl.provideAccountRepositoryProvider, unauthenticatedComponentImpl.provideAuthApiProvider, unauthenticatedComponentImpl.provideJiraEventTrackerProvider, unauthenticatedComponentImpl.provideAuthenticationDelegate$impl_releaseProvider, unauthenticatedComponentImpl.provideLockDownMonitorProvider, unauthenticatedComponentImpl.provideDispatcherProvider, unauthenticatedComponentImpl.getAppUpdateUseCaseProvider, trackThemeOnStartupUseCaseProvider, unauthenticatedComponentImpl.bindPushRegistration$impl_releaseProvider, (javax.inject.Provider) PushReRegistrationPrefsImpl_Factory.create(), unauthenticatedComponentImpl.provideIoSchedulerProvider);
      // Wraps launcherPresenterProvider, so it must come after the line above; swapping them would
      // wrap a null.
      this.factoryProvider = LauncherPresenter_Factory_Impl.createFactoryProvider(launcherPresenterProvider);
    }

    @Override
    public void inject(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }

    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      // BaseActivity members first, then LauncherActivity's own.
      BaseActivity_MembersInjector.injectMessageDelegate(instance, unauthenticatedComponentImpl.provideMessageDelegateProvider.get());
      BaseActivity_MembersInjector.injectErrorDelegate(instance, unauthenticatedComponentImpl.provideErrorDelegateProvider.get());
      // As with the login screen, this injects the assisted factory and no presenter is built
      // during injection.
      LauncherActivity_MembersInjector.injectPresenterFactory(instance, factoryProvider.get());
      // The activity receives the anonymous event tracker, while the presenter above receives
      // provideJiraEventTrackerProvider; these are separate bindings.
      LauncherActivity_MembersInjector.injectAnalytics(instance, unauthenticatedComponentImpl.provideJiraAnonymousEventTrackerProvider.get());
      LauncherActivity_MembersInjector.injectAppUpdateManager(instance, unauthenticatedComponentImpl.appUpdateManagerProvider.get());
      return instance;
    }
  }

  private static final class LauncherActivitySubcomponentFactory implements BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private LauncherActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public BaseActivityModule_GetLauncherActivity.LauncherActivitySubcomponent create(
        LauncherActivity arg) {
      Preconditions.checkNotNull(arg);
      return new LauncherActivitySubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  // Subcomponent for JNAWidgetAppLockMonitorActivity. It injects a lock monitor and a filter tab
  // intent provider and does not go through the BaseActivity injector.
  private static final class JNAWidgetAppLockMonitorActivitySubcomponentImpl implements JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final JNAWidgetAppLockMonitorActivitySubcomponentImpl jNAWidgetAppLockMonitorActivitySubcomponentImpl = this;

    private JNAWidgetAppLockMonitorActivitySubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl,
        JNAWidgetAppLockMonitorActivity arg) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(JNAWidgetAppLockMonitorActivity activity) {
      injectJNAWidgetAppLockMonitorActivity(activity);
    }

    private JNAWidgetAppLockMonitorActivity injectJNAWidgetAppLockMonitorActivity(
        JNAWidgetAppLockMonitorActivity instance) {
      JNAWidgetAppLockMonitorActivity_MembersInjector.injectAppLockProvider(instance, unauthenticatedComponentImpl.provideLockDownMonitorProvider.get());
      // filterTabIntentProvider() is a parent method called on each inject, while the lock monitor
      // comes from a provider field.
      JNAWidgetAppLockMonitorActivity_MembersInjector.injectFilterTabIntentProvider(instance, unauthenticatedComponentImpl.filterTabIntentProvider());
      return instance;
    }
  }

  private static final class JNAWidgetAppLockMonitorActivitySubcomponentFactory implements JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private JNAWidgetAppLockMonitorActivitySubcomponentFactory(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;
    }

    @Override
    public JNAWidgetUnauthenticatedModule_GetJnaWidgetAppLockMonitorActivity$impl_release.JNAWidgetAppLockMonitorActivitySubcomponent create(
        JNAWidgetAppLockMonitorActivity arg) {
      Preconditions.checkNotNull(arg);
      return new JNAWidgetAppLockMonitorActivitySubcomponentImpl(unauthenticatedComponentImpl, arg);
    }
  }

  // Subcomponent for JNAAppWidgetProvider. All six members come from the parent component, three
  // of them through parent methods instead of provider fields.
  private static final class JNAAppWidgetProviderSubcomponentImpl implements JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

    private final JNAAppWidgetProviderSubcomponentImpl jNAAppWidgetProviderSubcomponentImpl = this;

    private JNAAppWidgetProviderSubcomponentImpl(
        UnauthenticatedComponentImpl unauthenticatedComponentImpl, JNAAppWidgetProvider provider) {
      this.unauthenticatedComponentImpl = unauthenticatedComponentImpl;


    }

    @Override
    public void inject(JNAAppWidgetProvider provider) {
      injectJNAAppWidgetProvider(provider);
    }

    private JNAAppWidgetProvider injectJNAAppWidgetProvider(JNAAppWidgetProvider instance) {
      JNAAppWidgetProvider_MembersInjector.injectAccountRepository(instance, unauthenticatedComponentImpl.provideAccountRepositoryProvider.get());
      JNAAppWidgetProvider_MembersInjector.injectWidgetTracker(instance, unauthenticatedComponentImpl.jnaWidgetTracker());
      // The coroutine scope is produced by calling the concurrency module's method on every inject
      // rather than through a held provider field. Each injected widget provider therefore gets
      // whatever that method returns at that moment.
      JNAAppWidgetProvider_MembersInjector.injectExternalScope(instance, ConcurrencyModule_ProvideProcessCoroutineScopeFactory.provideProcessCoroutineScope(unauthenticatedComponentImpl.concurrencyModule));
      // This and the next two values come from methods on the parent component, evaluated on each
      // inject, not from provider fields built once.
      JNAAppWidgetProvider_MembersInjector.injectSiteProviderRetriever(instance, unauthenticatedComponentImpl.provideSiteProviderRetriever());
      JNAAppWidgetProvider_MembersInjector.injectLauncherIntentProvider(instance, unauthenticatedComponentImpl.provideLaunchActivityIntent());
      JNAAppWidgetProvider_MembersInjector.injectLocaleUseCase(instance, unauthenticatedComponentImpl.appLocaleUseCaseImpl());
      return instance;
    }
  }

  // Keeps the parent component, so widget provider subcomponents resolve their members from the
  // same unauthenticated graph.
  private static final class JNAAppWidgetProviderSubcomponentFactory implements JNAWidgetUnauthenticatedModule_GetJnaWidgetProvider$impl_release.JNAAppWidgetProviderSubcomponent.Factory {
    private final UnauthenticatedComponentImpl unauthenticatedComponentImpl;

  }
}
