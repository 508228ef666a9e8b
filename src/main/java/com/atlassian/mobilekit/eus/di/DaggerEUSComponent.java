/*
 * Wires the EUS object graph from seven values passed to the factory and injects it into EUSModule
 * and StepUpLoginActivity. factory().create checks every argument for null, then builds an
 * EUSComponentImpl with a new EUSDaggerModule; its constructor stores three values and calls
 * initialize to link the providers. Providers wrapped in DoubleCheck build their object on the
 * first get() and return that same object afterwards, so within one component the dispatcher
 * provider, event bus, status tracker, view manager and the other wrapped objects are shared by
 * everything that uses them. Unwrapped providers build a new object on every get().
 */
package com.atlassian.mobilekit.eus.di;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.eus.EUSModule;
import com.atlassian.mobilekit.eus.EUSModule_MembersInjector;
import com.atlassian.mobilekit.eus.EUSProductInfo;
import com.atlassian.mobilekit.eus.PendingDecisionsHolder;
import com.atlassian.mobilekit.eus.SitesRefresher;
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics;
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics_Factory;
import com.atlassian.mobilekit.eus.events.AccountUpdatesListenerApi;
import com.atlassian.mobilekit.eus.events.EUSAppLifecycleListener;
import com.atlassian.mobilekit.eus.events.EUSEventBus;
import com.atlassian.mobilekit.eus.events.EUSEventBusReadApi;
import com.atlassian.mobilekit.eus.events.EUSEventBusWriteApi;
import com.atlassian.mobilekit.eus.events.EUSEventProcessor;
import com.atlassian.mobilekit.eus.events.EUSUserContextListener;
import com.atlassian.mobilekit.eus.repo.StepUpRepository;
import com.atlassian.mobilekit.eus.stepuperror.EUSErrorParser_Factory;
import com.atlassian.mobilekit.eus.ui.StepUpLoginActivity;
import com.atlassian.mobilekit.eus.ui.StepUpLoginActivity_MembersInjector;
import com.atlassian.mobilekit.eus.ui.StepUpStatusTracker;
import com.atlassian.mobilekit.eus.ui.StepUpStatusTrackerApi;
import com.atlassian.mobilekit.eus.ui.StepUpStatusTracker_Factory;
import com.atlassian.mobilekit.eus.ui.StepUpViewManagerApi;
import com.atlassian.mobilekit.eus.viewmodel.StepUpViewModel;
import com.atlassian.mobilekit.eus.viewmodel.StepUpViewModel_Factory;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi;
import com.atlassian.mobilekit.module.user.LogoutDelegate;
import com.atlassian.mobilekit.module.user.UserContextProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerEUSComponent {
  public static EUSComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Each create call makes a new EUSDaggerModule and a new component, so two components share no
   * cached objects.
   */
  private static final class Factory implements EUSComponent.Factory {
    @Override
    public EUSComponent create(Application application,
        AtlassianAnonymousTracking atlassianAnonymousTracking, AuthApi authApi,
        EUSProductInfo productInfo, UserContextProvider userContextProvider,
        LogoutDelegate logoutDelegate, ExperimentsClient experimentsClient) {
      // A null argument throws NullPointerException here, before any provider is built.
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(atlassianAnonymousTracking);
      Preconditions.checkNotNull(authApi);
      Preconditions.checkNotNull(productInfo);
      Preconditions.checkNotNull(userContextProvider);
      Preconditions.checkNotNull(logoutDelegate);
      Preconditions.checkNotNull(experimentsClient);
      return new EUSComponentImpl(new EUSDaggerModule(), application, atlassianAnonymousTracking, authApi, productInfo, userContextProvider, logoutDelegate, experimentsClient);
    }
  }

  private static final class EUSComponentImpl implements EUSComponent {
    /**
     * These three values are kept as plain fields because the inject methods and
     * eUSStepUpAnalytics use them directly rather than through providers.
     */
    private final EUSProductInfo productInfo;

    private final AtlassianAnonymousTracking atlassianAnonymousTracking;

    private final EUSComponentImpl eUSComponentImpl = this;

    private final AuthApi authApi;

    /**
     * Each Provider field is assigned once in initialize and then read only through get() calls
     * made during injection.
     */
    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<StepUpStatusTracker> stepUpStatusTrackerProvider;

    private Provider<StepUpStatusTrackerApi> provideStepUpStatusTrackerProvider;

    private Provider<AuthApi> authApiProvider;

    private Provider<Application> applicationProvider;

    private Provider<ActivityTrackerApi> provideActivityTrackerProvider;

    private Provider<StepUpViewManagerApi> provideStepUpViewManagerProvider;

    private Provider<LifecycleOwner> provideProcessLifecycleOwnerProvider;

    private Provider<EUSEventBus> provideEventBusProvider;

    private Provider<EUSEventBusWriteApi> provideEUSEventBusWriteApiProvider;

    private Provider<EUSStepUpAnalytics> eUSStepUpAnalyticsProvider;

    private Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

    private Provider<EUSResponseInterceptorApi> provideResponseInterceptorProvider;

    private Provider<EUSAppLifecycleListener> provideAppLifecycleListenerProvider;

    private Provider<UserContextProvider> userContextProvider;

    private Provider<AccountUpdatesListenerApi> provideAccountUpdatesListenerProvider;

    private Provider<EUSUserContextListener> provideUserContextListenerProvider;

    private Provider<EUSEventBusReadApi> provideEUSEventBusReadApiProvider;

    private Provider<PendingDecisionsHolder> providePendingCompletionStoreProvider;

    private Provider<SitesRefresher> provideSitesRefresherProvider;

    private Provider<EUSEventProcessor> provideEventProcessorProvider;

    private Provider<LogoutDelegate> logoutDelegateProvider;

    private Provider<StepUpRepository> provideStepUpRepositoryProvider;

    private Provider<StepUpViewModel> stepUpViewModelProvider;

    private EUSComponentImpl(EUSDaggerModule eUSDaggerModuleParam,
        Application applicationParam,
        AtlassianAnonymousTracking atlassianAnonymousTrackingParam, AuthApi authApiParam,
        EUSProductInfo productInfoParam, UserContextProvider userContextProviderParam,
        LogoutDelegate logoutDelegateParam, ExperimentsClient experimentsClientParam) {
      this.atlassianAnonymousTracking = atlassianAnonymousTrackingParam;
      this.productInfo = productInfoParam;
      this.authApi = authApiParam;
      initialize(eUSDaggerModuleParam, applicationParam, atlassianAnonymousTrackingParam, authApiParam, productInfoParam, userContextProviderParam, logoutDelegateParam, experimentsClientParam);

    }

    /**
     * Builds a new EUSStepUpAnalytics on every call. injectEUSModule uses it, so EUSModule's
     * tracker is a different object from the analytics instances handed to the other
     * collaborators.
     */
    private EUSStepUpAnalytics eUSStepUpAnalytics() {
      return new EUSStepUpAnalytics(atlassianAnonymousTracking);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EUSDaggerModule eUSDaggerModuleParam,
        final Application applicationParam,
        final AtlassianAnonymousTracking atlassianAnonymousTrackingParam,
        final AuthApi authApiParam, final EUSProductInfo productInfoParam,
        final UserContextProvider userContextProviderParam,
        final LogoutDelegate logoutDelegateParam, final ExperimentsClient experimentsClientParam) {
      // Order matters throughout initialize. Each provider is passed by its current field value,
      // so it must be assigned before any line that passes it on; otherwise the consuming factory
      // would receive null in its place.
      this.provideDispatcherProvider = DoubleCheck.provider(EUSDaggerModule_ProvideDispatcherProviderFactory.create(eUSDaggerModuleParam));
      // Unwrapped, so every get() makes a new StepUpStatusTracker. Only the wrapped provider on
      // the next line is handed to consumers, and it caches what the module makes from this one.
      this.stepUpStatusTrackerProvider = StepUpStatusTracker_Factory.create(provideDispatcherProvider);
      this.provideStepUpStatusTrackerProvider = DoubleCheck.provider(EUSDaggerModule_ProvideStepUpStatusTrackerFactory.create(eUSDaggerModuleParam, stepUpStatusTrackerProvider));
      // InstanceFactory wraps a value already in hand so it can be passed where a Provider is
      // needed; every get() returns that same value.
      this.authApiProvider = InstanceFactory.create(authApiParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideActivityTrackerProvider = DoubleCheck.provider(EUSDaggerModule_ProvideActivityTrackerFactory.create(eUSDaggerModuleParam, applicationProvider));
      this.provideStepUpViewManagerProvider = DoubleCheck.provider(EUSDaggerModule_ProvideStepUpViewManagerFactory.create(eUSDaggerModuleParam, authApiProvider, provideActivityTrackerProvider, provideDispatcherProvider, provideStepUpStatusTrackerProvider));
      this.provideProcessLifecycleOwnerProvider = DoubleCheck.provider(EUSDaggerModule_ProvideProcessLifecycleOwnerFactory.create(eUSDaggerModuleParam));
      // One event bus is cached per component. The write API here and the read API further down
      // are unwrapped, so each of their get() calls asks the module again, always passing the same
      // cached bus.
      this.provideEventBusProvider = DoubleCheck.provider(EUSDaggerModule_ProvideEventBusFactory.create(eUSDaggerModuleParam, provideDispatcherProvider, provideProcessLifecycleOwnerProvider));
      this.provideEUSEventBusWriteApiProvider = EUSDaggerModule_ProvideEUSEventBusWriteApiFactory.create(eUSDaggerModuleParam, provideEventBusProvider);
      this.atlassianAnonymousTrackingProvider = InstanceFactory.create(atlassianAnonymousTrackingParam);
      // Unwrapped, so every object built with this provider gets its own EUSStepUpAnalytics, all
      // built around the same tracking value.
      this.eUSStepUpAnalyticsProvider = EUSStepUpAnalytics_Factory.create(atlassianAnonymousTrackingProvider);
      // EUSErrorParser_Factory.create() takes no arguments, so the parser depends on nothing else
      // in this graph.
      this.provideResponseInterceptorProvider = DoubleCheck.provider(EUSDaggerModule_ProvideResponseInterceptorFactory.create(eUSDaggerModuleParam, provideEUSEventBusWriteApiProvider, EUSErrorParser_Factory.create(), eUSStepUpAnalyticsProvider));
      this.provideAppLifecycleListenerProvider = DoubleCheck.provider(EUSDaggerModule_ProvideAppLifecycleListenerFactory.create(eUSDaggerModuleParam, provideDispatcherProvider, provideEUSEventBusWriteApiProvider, provideProcessLifecycleOwnerProvider, eUSStepUpAnalyticsProvider));
      this.userContextProvider = InstanceFactory.create(userContextProviderParam);
      this.provideAccountUpdatesListenerProvider = DoubleCheck.provider(EUSDaggerModule_ProvideAccountUpdatesListenerFactory.create(eUSDaggerModuleParam, authApiProvider, provideEUSEventBusWriteApiProvider, eUSStepUpAnalyticsProvider));
      // The user-context listener takes the account-updates listener built on the line above,
      // which is why that line must come first.
      this.provideUserContextListenerProvider = DoubleCheck.provider(EUSDaggerModule_ProvideUserContextListenerFactory.create(eUSDaggerModuleParam, userContextProvider, provideEUSEventBusWriteApiProvider, provideAccountUpdatesListenerProvider, provideDispatcherProvider, eUSStepUpAnalyticsProvider));
      this.provideEUSEventBusReadApiProvider = EUSDaggerModule_ProvideEUSEventBusReadApiFactory.create(eUSDaggerModuleParam, provideEventBusProvider);
      this.providePendingCompletionStoreProvider = DoubleCheck.provider(EUSDaggerModule_ProvidePendingCompletionStoreFactory.create(eUSDaggerModuleParam, provideDispatcherProvider, provideStepUpStatusTrackerProvider, eUSStepUpAnalyticsProvider));
      this.provideSitesRefresherProvider = DoubleCheck.provider(EUSDaggerModule_ProvideSitesRefresherFactory.create(eUSDaggerModuleParam, authApiProvider, provideDispatcherProvider));
      // The event processor takes the most inputs here. Every provider it takes must already be
      // set, including the pending-decisions holder and the sites refresher from the two lines
      // before.
      this.provideEventProcessorProvider = DoubleCheck.provider(EUSDaggerModule_ProvideEventProcessorFactory.create(eUSDaggerModuleParam, userContextProvider, provideEUSEventBusReadApiProvider, authApiProvider, provideStepUpViewManagerProvider, provideDispatcherProvider, eUSStepUpAnalyticsProvider, providePendingCompletionStoreProvider, provideSitesRefresherProvider));
      this.logoutDelegateProvider = InstanceFactory.create(logoutDelegateParam);
      this.provideStepUpRepositoryProvider = DoubleCheck.provider(EUSDaggerModule_ProvideStepUpRepositoryFactory.create(eUSDaggerModuleParam, provideStepUpStatusTrackerProvider, logoutDelegateProvider, eUSStepUpAnalyticsProvider));
      // Unwrapped, so each get() makes a new StepUpViewModel, while all of them share the one
      // cached StepUpRepository.
      this.stepUpViewModelProvider = StepUpViewModel_Factory.create(provideStepUpRepositoryProvider);
    }

    @Override
    public void inject(EUSModule eUSModule) {
      injectEUSModule(eUSModule);
    }

    @Override
    public void inject(StepUpLoginActivity stepUpLoginActivity) {
      injectStepUpLoginActivity(stepUpLoginActivity);
    }

    /**
     * Fields are filled in the same order as EUSModule_MembersInjector.injectMembers, but the
     * values come straight from this component's providers. Because those providers are cached,
     * repeated injection hands over the same objects, except for the tracker, which is new each
     * time.
     */
    private EUSModule injectEUSModule(EUSModule instance) {
      EUSModule_MembersInjector.injectStepUpStatusTracker(instance, provideStepUpStatusTrackerProvider.get());
      EUSModule_MembersInjector.injectStepUpViewManager(instance, provideStepUpViewManagerProvider.get());
      EUSModule_MembersInjector.injectResponseInterceptor(instance, provideResponseInterceptorProvider.get());
      EUSModule_MembersInjector.injectAppLifecycleListener(instance, provideAppLifecycleListenerProvider.get());
      EUSModule_MembersInjector.injectUserContextListener(instance, provideUserContextListenerProvider.get());
      EUSModule_MembersInjector.injectEventProcessor(instance, provideEventProcessorProvider.get());
      EUSModule_MembersInjector.injectTracker(instance, eUSStepUpAnalytics());
      return instance;
    }

    /**
     * The activity receives stepUpViewModelProvider itself rather than a view model, so it can
     * call get() when it needs one. Each such call gives a new view model.
     */
    private StepUpLoginActivity injectStepUpLoginActivity(StepUpLoginActivity instance) {
      StepUpLoginActivity_MembersInjector.injectEusProductInfo(instance, productInfo);
      StepUpLoginActivity_MembersInjector.injectAuthApi(instance, authApi);
      StepUpLoginActivity_MembersInjector.injectInject$external_user_security_release(instance, stepUpViewModelProvider);
      return instance;
    }
  }
}
