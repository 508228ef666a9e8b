/*
 * Builds the dependency graph for the auth token library from six objects supplied by the caller.
 * It exposes the token module API and injects view model providers into the OAuth and
 * browser-session activities. factory().create null-checks every argument and constructs
 * LibAuthTokenDiComponentImpl, whose initialize links all providers once, in dependency order,
 * before any of them is read. Caller objects become constant providers, and bindings wrapped in
 * DoubleCheck are built once per component, while the rest go through their factory on each get().
 * Instances of the bound types are obtained only when getAuthTokenModuleApi or an inject method
 * calls get().
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.authentication.openid.BrowserFinder;
import com.atlassian.mobilekit.module.authentication.ExpandScope;
import com.atlassian.mobilekit.module.authentication.ExpandScopesImpl;
import com.atlassian.mobilekit.module.authentication.ExpandScopesImpl_Factory;
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.config.DynamicConfig_Factory;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsers;
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsersImpl;
import com.atlassian.mobilekit.module.authentication.openid.GetDeviceBrowsersImpl_Factory;
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity;
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity_MembersInjector;
import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository;
import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository_Factory;
import com.atlassian.mobilekit.module.authentication.openid.OAuthViewModel;
import com.atlassian.mobilekit.module.authentication.openid.OAuthViewModel_Factory;
import com.atlassian.mobilekit.module.authentication.provider.OAuthMetaDataProvider;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase_Factory;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient_Factory;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl_Factory;
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule_Factory;
import com.atlassian.mobilekit.module.authentication.tokens.NetworkRequestTrackerImpl;
import com.atlassian.mobilekit.module.authentication.tokens.NetworkRequestTrackerImpl_Factory;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo_Factory;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo;
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo_Factory;
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity;
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity_MembersInjector;
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel;
import com.atlassian.mobilekit.module.managebrowser.viewmodel.ManageBrowserSessionViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rx.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLibAuthTokenDiComponent {
  // The private constructor means the class is reached only through the static factory().
  private DaggerLibAuthTokenDiComponent() {
  }

  // Each call returns a new builder. Every component it creates gets its own providers and its own
  // DoubleCheck caches, so two components never share a cached AuthTokenModuleApi, NetworkManager
  // or scheduler.
  public static LibAuthTokenDiComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LibAuthTokenDiComponent.Factory {
    @Override
    public LibAuthTokenDiComponent create(Context context, AuthTokenConfig config,
        AtlassianAnonymousTracking anonymousTracking, DevicePolicyApi devicePolicyApi,
        DeviceComplianceModuleApi deviceComplianceModuleApi, ExperimentsClient experimentsClient) {
      // A null argument throws here before any wiring happens. That lets initialize wrap each
      // argument in a constant provider without further checks.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(anonymousTracking);
      Preconditions.checkNotNull(devicePolicyApi);
      Preconditions.checkNotNull(deviceComplianceModuleApi);
      Preconditions.checkNotNull(experimentsClient);
      return new LibAuthTokenDiComponentImpl(context, config, anonymousTracking, devicePolicyApi, deviceComplianceModuleApi, experimentsClient);
    }
  }

  private static final class LibAuthTokenDiComponentImpl implements LibAuthTokenDiComponent {
    private final LibAuthTokenDiComponentImpl libAuthTokenDiComponentImpl = this;

    /**
     * Each of these 33 provider fields is assigned exactly once in initialize. A field read before
     * its assignment would still be null.
     */
    private Provider<Context> contextProvider;

    private Provider<AuthTokenConfig> authTokenConfigProvider;

    private Provider<ExperimentsClient> experimentsClientProvider;

    private Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

    /**
     * The analytics binding is not wrapped in DoubleCheck, so every consumer's get() goes through
     * its module factory again.
     */
    private Provider<AuthAnalytics> providesAuthAnalyticsProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<IsConnectedToVpnImpl> isConnectedToVpnImplProvider;

    private Provider<DynamicConfig> dynamicConfigProvider;

    private Provider<NetworkRequestTrackerImpl> networkRequestTrackerImplProvider;

    /**
     * This interface binding is backed by networkRequestTrackerImplProvider. Consumers depend on
     * the interface, and the implementation factory supplies the object.
     */
    private Provider<NetworkRequestTracker> networkRequestTrackerProvider;

    /**
     * This interface binding is backed by isConnectedToVpnImplProvider in the same way.
     */
    private Provider<IsConnectedToVpn> provideIsConnectedToVpnProvider;

    private Provider<AuthTokenRestClient> authTokenRestClientProvider;

    private Provider<NetworkManager> provideNetworkManagerProvider;

    private Provider<OAuthMetaDataProvider> provideOAuthDataProvider;

    private Provider<OAuthUseCase> oAuthUseCaseProvider;

    private Provider<Scheduler> provideIoSchedulerProvider;

    private Provider<Scheduler> provideMainSchedulerProvider;

    private Provider<DevicePolicyApi> devicePolicyApiProvider;

    private Provider<AppTrustModuleApi> provideAppTrustApiProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<OAuthRepository> oAuthRepositoryProvider;

    private Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

    private Provider<MDMInfo> mDMInfoProvider;

    private Provider<BrowserFinder> providesBrowserFinderProvider;

    private Provider<GetDeviceBrowsersImpl> getDeviceBrowsersImplProvider;

    private Provider<GetDeviceBrowsers> providesGetDeviceBrowsersProvider;

    private Provider<OAuthViewModel> oAuthViewModelProvider;

    private Provider<ManageBrowserSessionRepo> manageBrowserSessionRepoProvider;

    private Provider<ManageBrowserSessionViewModel> manageBrowserSessionViewModelProvider;

    private Provider<ExpandScopesImpl> expandScopesImplProvider;

    private Provider<ExpandScope> provideExpandScopeProvider;

    private Provider<AuthTokenModule> authTokenModuleProvider;

    private Provider<AuthTokenModuleApi> provideAuthTokenModuleApiProvider;

    private LibAuthTokenDiComponentImpl(Context contextParam,
        AuthTokenConfig authTokenConfigParam, AtlassianAnonymousTracking anonymousTrackingParam,
        DevicePolicyApi devicePolicyApiParam, DeviceComplianceModuleApi deviceComplianceModuleApiParam,
        ExperimentsClient experimentsClientParam) {

      // initialize runs inside the constructor, so a component is fully wired by the time create
      // returns it.
      initialize(contextParam, authTokenConfigParam, anonymousTrackingParam, devicePolicyApiParam, deviceComplianceModuleApiParam, experimentsClientParam);
    }

    @Override
    public AuthTokenModuleApi getAuthTokenModuleApi() {
      // The DoubleCheck provider builds the API on the first call, including the AuthTokenModule
      // behind it. Every later call, from any thread, returns that same instance.
      return provideAuthTokenModuleApiProvider.get();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam, final AuthTokenConfig authTokenConfigParam,
        final AtlassianAnonymousTracking anonymousTrackingParam,
        final DevicePolicyApi devicePolicyApiParam,
        final DeviceComplianceModuleApi deviceComplianceModuleApiParam,
        final ExperimentsClient experimentsClientParam) {
      // Each caller object is wrapped so that get() returns the same reference every time. These
      // four come first because nearly every factory below takes one of them.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.authTokenConfigProvider = InstanceFactory.create(authTokenConfigParam);
      this.experimentsClientProvider = InstanceFactory.create(experimentsClientParam);
      this.atlassianAnonymousTrackingProvider = InstanceFactory.create(anonymousTrackingParam);
      // Dynamic config is not cached, so each get() builds it again from the experiments client.
      // The timeouts input comes from a module factory that takes no providers.
      this.dynamicConfigProvider = DynamicConfig_Factory.create(experimentsClientProvider, LibAuthTokenModule_ProvideTimeoutsFactory.create());
      // The order of these assignments matters. Each create call stores the field's current value,
      // so dynamicConfigProvider must already be set here, or the analytics factory would hold
      // null and fail on first use.
      this.providesAuthAnalyticsProvider = LibAuthTokenModule_ProvidesAuthAnalyticsFactory.create(atlassianAnonymousTrackingProvider, dynamicConfigProvider);
      this.provideConnectivityManagerProvider = LibAuthTokenModule_ProvideConnectivityManagerFactory.create(contextProvider);
      this.isConnectedToVpnImplProvider = IsConnectedToVpnImpl_Factory.create(provideConnectivityManagerProvider);
      this.networkRequestTrackerImplProvider = NetworkRequestTrackerImpl_Factory.create(providesAuthAnalyticsProvider);
      // The tracker implementation, built from analytics, is exposed as the NetworkRequestTracker
      // interface that the REST client depends on.
      this.networkRequestTrackerProvider = LibAuthTokenModule_NetworkRequestTrackerFactory.create(networkRequestTrackerImplProvider);
      this.provideIsConnectedToVpnProvider = LibAuthTokenModule_ProvideIsConnectedToVpnFactory.create(isConnectedToVpnImplProvider);
      // The REST client is unscoped. It takes the tracker, dynamic config and VPN check, and all
      // three are assigned above.
      this.authTokenRestClientProvider = AuthTokenRestClient_Factory.create(networkRequestTrackerProvider, dynamicConfigProvider, provideIsConnectedToVpnProvider);
      // DoubleCheck keeps a single NetworkManager per component, shared by every OAuthUseCase.
      this.provideNetworkManagerProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideNetworkManagerFactory.create(contextProvider));
      // The OAuth metadata is cached the same way. Its analytics identifiers come from a module
      // factory that takes no providers.
      this.provideOAuthDataProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideOAuthDataProviderFactory.create(contextProvider, LibAuthTokenModule_ProvideAnalyticsIdentifiersFactory.create()));
      // The use case is not cached. Each get() builds it with a new REST client but with the
      // shared NetworkManager and metadata.
      this.oAuthUseCaseProvider = OAuthUseCase_Factory.create(authTokenRestClientProvider, provideNetworkManagerProvider, provideOAuthDataProvider, providesAuthAnalyticsProvider);
      // This line and the next keep one IO scheduler and one main scheduler per component, which
      // every OAuthRepository built from this graph receives.
      this.provideIoSchedulerProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideIoSchedulerFactory.create());
      this.provideMainSchedulerProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideMainSchedulerFactory.create());
      this.devicePolicyApiProvider = InstanceFactory.create(devicePolicyApiParam);
      // App trust is cached and shared by the repository, ExpandScopesImpl and AuthTokenModule. It
      // needs the context and anonymous tracking, both assigned above.
      this.provideAppTrustApiProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideAppTrustApiFactory.create(contextProvider, atlassianAnonymousTrackingProvider));
      this.provideDispatcherProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideDispatcherProviderFactory.create());
      // The repository takes nine inputs. The email comparator and timeouts factories are created
      // inline, so this call site holds its own factory objects, separate from those at the other
      // sites.
      this.oAuthRepositoryProvider = OAuthRepository_Factory.create(oAuthUseCaseProvider, providesAuthAnalyticsProvider, provideIoSchedulerProvider, provideMainSchedulerProvider, devicePolicyApiProvider, LibAuthTokenModule_ProvideEmailAddressComparatorFactory.create(), provideAppTrustApiProvider, provideDispatcherProvider, LibAuthTokenModule_ProvideTimeoutsFactory.create());
      this.deviceComplianceModuleApiProvider = InstanceFactory.create(deviceComplianceModuleApiParam);
      this.mDMInfoProvider = MDMInfo_Factory.create(contextProvider);
      this.providesBrowserFinderProvider = LibAuthTokenModule_ProvidesBrowserFinderFactory.create(contextProvider);
      this.getDeviceBrowsersImplProvider = GetDeviceBrowsersImpl_Factory.create(providesBrowserFinderProvider);
      this.providesGetDeviceBrowsersProvider = LibAuthTokenModule_ProvidesGetDeviceBrowsersFactory.create(getDeviceBrowsersImplProvider);
      // Each OAuthViewModel get() builds a new repository and use case, because neither is cached.
      // It shares the schedulers, dispatcher, app trust and the caller's constant objects.
      this.oAuthViewModelProvider = OAuthViewModel_Factory.create(authTokenConfigProvider, oAuthRepositoryProvider, providesAuthAnalyticsProvider, devicePolicyApiProvider, deviceComplianceModuleApiProvider, mDMInfoProvider, contextProvider, providesGetDeviceBrowsersProvider);
      this.manageBrowserSessionRepoProvider = ManageBrowserSessionRepo_Factory.create(providesAuthAnalyticsProvider);
      // The browser-session view model takes analytics, configuration, MDM info and its own
      // repository, but not the OAuth use case or repository.
      this.manageBrowserSessionViewModelProvider = ManageBrowserSessionViewModel_Factory.create(contextProvider, manageBrowserSessionRepoProvider, authTokenConfigProvider, mDMInfoProvider, providesAuthAnalyticsProvider);
      // Scope expansion depends on cached app trust and on the unscoped use case, so each
      // ExpandScopesImpl gets a fresh use case.
      this.expandScopesImplProvider = ExpandScopesImpl_Factory.create(provideAppTrustApiProvider, authTokenConfigProvider, oAuthUseCaseProvider, providesAuthAnalyticsProvider);
      this.provideExpandScopeProvider = LibAuthTokenModule_ProvideExpandScopeFactory.create(expandScopesImplProvider);
      // This binding is assigned almost last because it depends on most of the graph, including
      // scope expansion from the line above. The email comparator factory is created inline again
      // here.
      this.authTokenModuleProvider = AuthTokenModule_Factory.create(contextProvider, authTokenConfigProvider, devicePolicyApiProvider, oAuthUseCaseProvider, providesAuthAnalyticsProvider, provideAppTrustApiProvider, LibAuthTokenModule_ProvideEmailAddressComparatorFactory.create(), provideExpandScopeProvider);
      // This cached provider is the only reader of authTokenModuleProvider in this component. As a
      // result, at most one AuthTokenModule is built per component.
      this.provideAuthTokenModuleApiProvider = DoubleCheck.provider(LibAuthTokenModule_ProvideAuthTokenModuleApiFactory.create(authTokenModuleProvider));
    }

    @Override
    public void inject(OAuthActivity activity) {
      // The instance returned by the helper is discarded, because the injection has already
      // happened on the passed activity.
      injectOAuthActivity(activity);
    }

    private OAuthActivity injectOAuthActivity(OAuthActivity instance) {
      // The activity receives the provider rather than a view model, so it decides when to call
      // get(). Each get() builds a new OAuthViewModel, because that binding is not cached.
      OAuthActivity_MembersInjector.injectInject$auth_android_release(instance, oAuthViewModelProvider);
      return instance;
    }

    @Override
    public void inject(ManageBrowserSessionActivity activity) {
      injectManageBrowserSessionActivity(activity);
    }

    private ManageBrowserSessionActivity injectManageBrowserSessionActivity(
        ManageBrowserSessionActivity instance) {
      // The same applies here: the activity gets the uncached provider and obtains a new
      // ManageBrowserSessionViewModel on each get().
      ManageBrowserSessionActivity_MembersInjector.injectInject$auth_android_release(instance, manageBrowserSessionViewModelProvider);
      return instance;
    }
  }
}
