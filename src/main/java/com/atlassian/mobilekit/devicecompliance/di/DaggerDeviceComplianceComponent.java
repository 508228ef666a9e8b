/*
 * Wires the device compliance object graph and injects it into the compliance module and two
 * activities. A caller gives the builder a DeviceComplianceDaggerModule and calls build. The
 * component's constructor then creates every provider once, in dependency order, and each factory
 * asks the module for its binding. Nearly all providers are wrapped in DoubleCheck: the first get
 * creates the object, and every later get on that component returns the same one. The reporter
 * implementation and the two view model factories are left unwrapped, and ScreenshotBlocker is
 * created anew on each module injection. The inject methods read the providers and set fields on
 * their targets.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceLogoutLocator;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModule;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModule_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi;
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporter;
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporterImpl;
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporterImpl_Factory;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReporter;
import com.atlassian.mobilekit.devicecompliance.events.BadStorageEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral;
import com.atlassian.mobilekit.devicecompliance.events.DeviceEncryptionEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.InstantAppEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.LocalAuthEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.MinOSEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.StalePolicyEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState;
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventOwner;
import com.atlassian.mobilekit.devicecompliance.events.triggers.AppTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DeviceIntegrityUpdateTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.DevicePolicyChangeTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger;
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeFeatureFlag;
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeTrigger;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;
import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceClipboardTracker;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceChecker;
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceDialogFragmentTracker;
import com.atlassian.mobilekit.devicecompliance.utils.ScreenshotBlocker;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel_Factory;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel_Factory;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;
import java.util.Set;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The only way in is builder(). The private constructor below keeps this outer class from being
 * instantiated.
 */
public final class DaggerDeviceComplianceComponent {
  private DaggerDeviceComplianceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the one required module until build. Each call to build creates a separate component
   * whose cached objects are not shared with any other component.
   */
  public static final class Builder {
    private DeviceComplianceDaggerModule deviceComplianceDaggerModule;

    private Builder() {
    }

    public Builder deviceComplianceDaggerModule(
        DeviceComplianceDaggerModule deviceComplianceDaggerModule) {
      // checkNotNull throws NullPointerException here for a null module, so the failure appears at
      // the call site, not later inside a factory.
      this.deviceComplianceDaggerModule = Preconditions.checkNotNull(deviceComplianceDaggerModule);
      return this;
    }

    public DeviceComplianceComponent build() {
      // Throws IllegalStateException when the module was never set, because every factory in
      // initialize reads it.
      Preconditions.checkBuilderRequirement(deviceComplianceDaggerModule, DeviceComplianceDaggerModule.class);
      return new DeviceComplianceComponentImpl(deviceComplianceDaggerModule);
    }
  }

  /**
   * Keeps one provider per binding. The fields are assigned only in initialize, so they stay null
   * until the constructor finishes.
   */
  private static final class DeviceComplianceComponentImpl implements DeviceComplianceComponent {
    private final DeviceComplianceComponentImpl deviceComplianceComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<DispatcherProvider> provideDispatcherProviderProvider;

    private Provider<DevicePolicyApi> provideDevicePolicyProvider;

    private Provider<ActivityTrackerApi> provideActivityTrackerApiProvider;

    /**
     * The event store feeds both the compliance state and the event channel, so they work on one
     * store within a component.
     */
    private Provider<DeviceComplianceEventsCentral> provideEventStoreProvider;

    private Provider<ComplianceState> provideComplianceStateProvider;

    private Provider<DeviceComplianceAnalytics> provideDeviceComplianceAnalyticsProvider;

    private Provider<DeviceComplianceChecker> provideComplianceCheckerProvider;

    private Provider<DeviceComplianceDialogFragmentTracker> provideFragmentTrackerProvider;

    private Provider<DeviceComplianceProductInfo> provideDeviceComplianceProductInfoProvider;

    private Provider<BiometricSystem> provideBioMetricSystemProvider;

    private Provider<KeyGuardSystem> provideKeyguardSystemProvider;

    private Provider<DeviceComplianceLocalAuthSystem> provideDeviceComplianceLocalAuthSystemProvider;

    private Provider<DevicePolicyCoreModuleApi> provideDevicePolicyCoreModuleApiProvider;

    /**
     * One channel instance is shared by every event owner, the login trigger and the shadow mode
     * trigger.
     */
    private Provider<EventChannel> provideEventsChannelProvider;

    private Provider<BadStorageEventOwner> provideBadStorageEventOwnerProvider;

    private Provider<DeviceIntegrityModuleApi> provideDeviceIntegrityProvider;

    /**
     * The same integrity event owner goes into the owner set, the integrity update trigger and the
     * shadow mode trigger.
     */
    private Provider<DeviceIntegrityEventOwner> provideDeviceIntegrityEventOwnerProvider;

    private Provider<DeviceEncryptionEventOwner> provideEncryptionStatusEventOwnerProvider;

    private Provider<DeviceComplianceSettingsApi> provideDeviceComplianceSettingsProvider;

    private Provider<InstantAppEventOwner> provideInstantAppEventOwnerProvider;

    private Provider<LocalAuthEventOwner> provideLocalAuthEventOwnerProvider;

    private Provider<MinOSEventOwner> provideMinOSEventOwnerProvider;

    private Provider<StalePolicyEventOwner> provideStalePolicyEventOwnerProvider;

    /**
     * Built from the seven event owner providers. The evaluation listener set is derived from it.
     */
    private Provider<Set<EventOwner>> providesAllEventOwnersProvider;

    private Provider<Set<EvalTriggerListener>> provideAllEvalTriggerListenersProvider;

    private Provider<LoginEvalTrigger> provideLoginTriggerProvider;

    private Provider<DeviceComplianceVerificationRepo> provideDeviceComplianceVerificationRepoProvider;

    private Provider<DeviceComplianceLogoutLocator> provideDeviceComplianceLogoutLocatorProvider;

    private Provider<DeviceComplianceTrackerRepo> provideDeviceComplianceTrackerRepoProvider;

    private Provider<DeviceClipboardTracker> provideDeviceClipboardTrackerProvider;

    private Provider<DevicePolicyReporter> provideDevicePolicyReporterProvider;

    private Provider<AppTrigger> provideAppTriggerProvider;

    private Provider<DevicePolicyChangeTrigger> provideDevicePolicyChangeTriggerProvider;

    private Provider<DeviceIntegrityUpdateTrigger> provideDeviceIntegrityUpdateTriggerProvider;

    /**
     * Typed as Set<Object> to match the module's allTriggers field.
     */
    private Provider<Set<Object>> provideAllTriggersProvider;

    private Provider<ShadowModeFeatureFlag> provideShadowModeFeatureFlagProvider;

    private Provider<ShadowModeTrigger> provideShadowModeTriggerProvider;

    private Provider<MobileKitScheduler> provideMobileKitSchedulerProvider;

    /**
     * Left uncached: each get builds a new implementation. Caching happens in the wrapper field
     * below.
     */
    private Provider<ShadowModeReporterImpl> shadowModeReporterImplProvider;

    private Provider<ShadowModeReporter> provideShadowModeReporterProvider;

    /**
     * Not wrapped in DoubleCheck. The activity receives this provider itself, and each get goes to
     * the factory.
     */
    private Provider<DeviceComplianceTrackerViewModel> deviceComplianceTrackerViewModelProvider;

    private Provider<DeviceComplianceVerificationViewModel> deviceComplianceVerificationViewModelProvider;

    /**
     * All wiring runs here once, when build is called. DoubleCheck providers create nothing until
     * their first get, so building the component creates no compliance objects.
     */
    private DeviceComplianceComponentImpl(
        DeviceComplianceDaggerModule deviceComplianceDaggerModuleParam) {

      initialize(deviceComplianceDaggerModuleParam);

    }

    /**
     * The suppression covers unchecked generic warnings from assigning factory results to the
     * typed provider fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DeviceComplianceDaggerModule deviceComplianceDaggerModuleParam) {
      // Context, dispatchers, device policy and the activity tracker come straight from the
      // module. They are assigned first because later factories take these fields as arguments.
      this.provideContextProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideContextFactory.create(deviceComplianceDaggerModuleParam));
      this.provideDispatcherProviderProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDispatcherProviderFactory.create(deviceComplianceDaggerModuleParam));
      this.provideDevicePolicyProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDevicePolicyFactory.create(deviceComplianceDaggerModuleParam));
      this.provideActivityTrackerApiProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideActivityTrackerApiFactory.create(deviceComplianceDaggerModuleParam));
      // Order matters throughout this method. create captures a field's value at the moment it
      // runs, so a dependency assigned further down would be passed in as null. Here the
      // dispatcher provider is already set.
      this.provideEventStoreProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideEventStoreFactory.create(deviceComplianceDaggerModuleParam, provideDispatcherProviderProvider));
      // Compliance state reads from the event store assigned on the line above.
      this.provideComplianceStateProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideComplianceStateFactory.create(deviceComplianceDaggerModuleParam, provideEventStoreProvider));
      this.provideDeviceComplianceAnalyticsProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalyticsFactory.create(deviceComplianceDaggerModuleParam));
      // The checker needs the tracker, state, analytics and dispatchers, all of which are assigned
      // above.
      this.provideComplianceCheckerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideComplianceCheckerFactory.create(deviceComplianceDaggerModuleParam, provideActivityTrackerApiProvider, provideComplianceStateProvider, provideDeviceComplianceAnalyticsProvider, provideDispatcherProviderProvider));
      this.provideFragmentTrackerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideFragmentTrackerFactory.create(deviceComplianceDaggerModuleParam, provideDevicePolicyProvider));
      this.provideDeviceComplianceProductInfoProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfoFactory.create(deviceComplianceDaggerModuleParam));
      this.provideBioMetricSystemProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideBioMetricSystemFactory.create(deviceComplianceDaggerModuleParam));
      this.provideKeyguardSystemProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideKeyguardSystemFactory.create(deviceComplianceDaggerModuleParam));
      // The local auth system combines the biometric and keyguard systems, which are assigned on
      // the two lines above.
      this.provideDeviceComplianceLocalAuthSystemProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystemFactory.create(deviceComplianceDaggerModuleParam, provideBioMetricSystemProvider, provideKeyguardSystemProvider));
      this.provideDevicePolicyCoreModuleApiProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApiFactory.create(deviceComplianceDaggerModuleParam));
      // The channel is built on the same cached event store as the compliance state.
      this.provideEventsChannelProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideEventsChannelFactory.create(deviceComplianceDaggerModuleParam, provideEventStoreProvider));
      // Each event owner receives the dispatchers, the channel and analytics, and some also
      // receive the context or a system object. Every owner is cached, so triggers and sets that
      // name the same owner share it.
      this.provideBadStorageEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideBadStorageEventOwnerFactory.create(deviceComplianceDaggerModuleParam, provideDispatcherProviderProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      // The integrity module depends on device policy, and the integrity event owner on the next
      // line depends on this module.
      this.provideDeviceIntegrityProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceIntegrityFactory.create(deviceComplianceDaggerModuleParam, provideDevicePolicyProvider));
      this.provideDeviceIntegrityEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceIntegrityEventOwnerFactory.create(deviceComplianceDaggerModuleParam, provideContextProvider, provideDispatcherProviderProvider, provideDeviceIntegrityProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideEncryptionStatusEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideEncryptionStatusEventOwnerFactory.create(deviceComplianceDaggerModuleParam, provideContextProvider, provideDispatcherProviderProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideDeviceComplianceSettingsProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceSettingsFactory.create(deviceComplianceDaggerModuleParam));
      // The instant app owner also reads the settings, which are assigned on the line above.
      this.provideInstantAppEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideInstantAppEventOwnerFactory.create(deviceComplianceDaggerModuleParam, provideContextProvider, provideDispatcherProviderProvider, provideDeviceComplianceSettingsProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideLocalAuthEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideLocalAuthEventOwnerFactory.create(deviceComplianceDaggerModuleParam, provideDispatcherProviderProvider, provideDeviceComplianceLocalAuthSystemProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideMinOSEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideMinOSEventOwnerFactory.create(deviceComplianceDaggerModuleParam, provideDispatcherProviderProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideStalePolicyEventOwnerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideStalePolicyEventOwnerFactory.create(deviceComplianceDaggerModuleParam, provideDispatcherProviderProvider, provideEventsChannelProvider, provideDeviceComplianceAnalyticsProvider));
      // The set needs all seven owner providers, so it must come after the last of them.
      this.providesAllEventOwnersProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvidesAllEventOwnersFactory.create(deviceComplianceDaggerModuleParam, provideBadStorageEventOwnerProvider, provideDeviceIntegrityEventOwnerProvider, provideEncryptionStatusEventOwnerProvider, provideInstantAppEventOwnerProvider, provideLocalAuthEventOwnerProvider, provideMinOSEventOwnerProvider, provideStalePolicyEventOwnerProvider));
      // The listener set is derived from the owner set and then given to the login, app and policy
      // change triggers.
      this.provideAllEvalTriggerListenersProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideAllEvalTriggerListenersFactory.create(deviceComplianceDaggerModuleParam, providesAllEventOwnersProvider));
      this.provideLoginTriggerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideLoginTriggerFactory.create(deviceComplianceDaggerModuleParam, provideDevicePolicyProvider, provideEventsChannelProvider, provideAllEvalTriggerListenersProvider));
      // The verification repo depends on the login trigger, so the login trigger must be assigned
      // first.
      this.provideDeviceComplianceVerificationRepoProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepoFactory.create(deviceComplianceDaggerModuleParam, provideDevicePolicyCoreModuleApiProvider, provideComplianceStateProvider, provideLoginTriggerProvider, provideDeviceComplianceAnalyticsProvider, provideDispatcherProviderProvider));
      this.provideDeviceComplianceLogoutLocatorProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceLogoutLocatorFactory.create(deviceComplianceDaggerModuleParam));
      // The tracker repo takes the logout locator, which is assigned on the line above.
      this.provideDeviceComplianceTrackerRepoProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepoFactory.create(deviceComplianceDaggerModuleParam, provideDevicePolicyCoreModuleApiProvider, provideDeviceComplianceAnalyticsProvider, provideDispatcherProviderProvider, provideDeviceComplianceLogoutLocatorProvider));
      this.provideDeviceClipboardTrackerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceClipboardTrackerFactory.create(deviceComplianceDaggerModuleParam, provideContextProvider, provideDevicePolicyProvider, provideActivityTrackerApiProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideDevicePolicyReporterProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDevicePolicyReporterFactory.create(deviceComplianceDaggerModuleParam, provideDispatcherProviderProvider, provideDevicePolicyProvider, provideDeviceComplianceAnalyticsProvider));
      this.provideAppTriggerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideAppTriggerFactory.create(deviceComplianceDaggerModuleParam, provideActivityTrackerApiProvider, provideDevicePolicyProvider, provideDispatcherProviderProvider, provideAllEvalTriggerListenersProvider));
      this.provideDevicePolicyChangeTriggerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDevicePolicyChangeTriggerFactory.create(deviceComplianceDaggerModuleParam, provideDevicePolicyProvider, provideAllEvalTriggerListenersProvider));
      this.provideDeviceIntegrityUpdateTriggerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceIntegrityUpdateTriggerFactory.create(deviceComplianceDaggerModuleParam, provideDeviceIntegrityProvider, provideDevicePolicyProvider, provideDeviceIntegrityEventOwnerProvider));
      // Collects the login, app, policy change and integrity update triggers into the one set that
      // the module receives.
      this.provideAllTriggersProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideAllTriggersFactory.create(deviceComplianceDaggerModuleParam, provideLoginTriggerProvider, provideAppTriggerProvider, provideDevicePolicyChangeTriggerProvider, provideDeviceIntegrityUpdateTriggerProvider));
      this.provideShadowModeFeatureFlagProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideShadowModeFeatureFlagFactory.create(deviceComplianceDaggerModuleParam));
      // The shadow mode trigger takes the channel, device policy, and the integrity, encryption
      // and local auth owners. Those are the same cached owners found in the owner set.
      this.provideShadowModeTriggerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideShadowModeTriggerFactory.create(deviceComplianceDaggerModuleParam, provideEventsChannelProvider, provideDevicePolicyProvider, provideDeviceIntegrityEventOwnerProvider, provideEncryptionStatusEventOwnerProvider, provideLocalAuthEventOwnerProvider));
      this.provideMobileKitSchedulerProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideMobileKitSchedulerFactory.create(deviceComplianceDaggerModuleParam, provideContextProvider));
      // A raw factory with no DoubleCheck. Each get would build a new reporter.
      this.shadowModeReporterImplProvider = ShadowModeReporterImpl_Factory.create(provideComplianceStateProvider, provideDispatcherProviderProvider, provideShadowModeFeatureFlagProvider, provideShadowModeTriggerProvider, provideDevicePolicyProvider, provideMobileKitSchedulerProvider, provideDeviceComplianceAnalyticsProvider);
      // Wrapping here means that the module, and any later get of the reporter interface, receive
      // one shared reporter.
      this.provideShadowModeReporterProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideShadowModeReporterFactory.create(deviceComplianceDaggerModuleParam, shadowModeReporterImplProvider));
      // The view model factories come last because they need the repos. Both are left uncached.
      this.deviceComplianceTrackerViewModelProvider = DeviceComplianceTrackerViewModel_Factory.create(provideDeviceComplianceTrackerRepoProvider);
      this.deviceComplianceVerificationViewModelProvider = DeviceComplianceVerificationViewModel_Factory.create(provideDeviceComplianceVerificationRepoProvider);
    }

    /**
     * Each public inject delegates to a private method and ignores the instance it returns.
     */
    @Override
    public void inject(DeviceComplianceModule target) {
      injectDeviceComplianceModule(target);
    }

    @Override
    public void inject(DeviceComplianceTrackerActivity target) {
      injectDeviceComplianceTrackerActivity(target);
    }

    @Override
    public void inject(DeviceComplianceVerificationActivity target) {
      injectDeviceComplianceVerificationActivity(target);
    }

    /**
     * Fills the module's nine fields through the injector's static setters, reading each provider
     * at call time. A second inject reuses the cached objects, except for ScreenshotBlocker.
     */
    private DeviceComplianceModule injectDeviceComplianceModule(DeviceComplianceModule instance) {
      DeviceComplianceModule_MembersInjector.injectTracker(instance, provideActivityTrackerApiProvider.get());
      DeviceComplianceModule_MembersInjector.injectComplianceChecker(instance, provideComplianceCheckerProvider.get());
      DeviceComplianceModule_MembersInjector.injectClipboardTracker(instance, provideDeviceClipboardTrackerProvider.get());
      DeviceComplianceModule_MembersInjector.injectDeviceComplianceLogoutLocator(instance, provideDeviceComplianceLogoutLocatorProvider.get());
      DeviceComplianceModule_MembersInjector.injectShadowModeReporter(instance, provideShadowModeReporterProvider.get());
      // ScreenshotBlocker has no provider field. A new one is built here on every call from the
      // cached tracker, device policy and fragment tracker.
      DeviceComplianceModule_MembersInjector.injectScreenshotBlocker(instance, new ScreenshotBlocker(provideActivityTrackerApiProvider.get(), provideDevicePolicyProvider.get(), provideFragmentTrackerProvider.get()));
      DeviceComplianceModule_MembersInjector.injectAllTriggers(instance, provideAllTriggersProvider.get());
      DeviceComplianceModule_MembersInjector.injectDeviceComplianceSettings(instance, provideDeviceComplianceSettingsProvider.get());
      DeviceComplianceModule_MembersInjector.injectDevicePolicyReporter(instance, provideDevicePolicyReporterProvider.get());
      return instance;
    }

    private DeviceComplianceTrackerActivity injectDeviceComplianceTrackerActivity(
        DeviceComplianceTrackerActivity instance) {
      // Product info is passed as a cached instance. The second call passes the view model
      // provider itself, so each later get by the activity goes to the factory, with the same
      // cached tracker repo.
      DeviceComplianceTrackerActivity_MembersInjector.injectDeviceComplianceProductInfo(instance, provideDeviceComplianceProductInfoProvider.get());
      DeviceComplianceTrackerActivity_MembersInjector.injectInject$libraries(instance, deviceComplianceTrackerViewModelProvider);
      return instance;
    }

    private DeviceComplianceVerificationActivity injectDeviceComplianceVerificationActivity(
        DeviceComplianceVerificationActivity instance) {
      // Same pattern as for the tracker activity, but using the verification view model provider,
      // which is backed by the cached verification repo.
      DeviceComplianceVerificationActivity_MembersInjector.injectDeviceComplianceProductInfo(instance, provideDeviceComplianceProductInfoProvider.get());
      DeviceComplianceVerificationActivity_MembersInjector.injectInject$libraries(instance, deviceComplianceVerificationViewModelProvider);
      return instance;
    }
  }
}
