/*
 * Wires the device compliance object graph for Dagger: objects handed in by the host (application,
 * anonymous analytics tracking, product info, device policy APIs, experiments client) are exposed
 * as singletons, and the other compliance pieces are built from them. One
 * DeviceComplianceEventsCentral supplies both the EventChannel and the ComplianceState, so every
 * event owner, trigger and repo that takes these shares one channel and one state. The seven event
 * owners are gathered into a set, which is exposed again as the set of EvalTriggerListener that
 * the login, app and policy-change triggers notify. The integrity-update and shadow-mode triggers
 * get hand-picked subsets of owners instead. Every provider is @Singleton, so each object is
 * created at most once per component.
 */
package com.atlassian.mobilekit.devicecompliance.di

import android.app.Application
import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceLogoutLocator
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettings
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporter
import com.atlassian.mobilekit.devicecompliance.ShadowModeReporterImpl
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReporter
import com.atlassian.mobilekit.devicecompliance.events.BadStorageEventOwner
import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral
import com.atlassian.mobilekit.devicecompliance.events.DeviceEncryptionEventOwner
import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner
import com.atlassian.mobilekit.devicecompliance.events.InstantAppEventOwner
import com.atlassian.mobilekit.devicecompliance.events.LocalAuthEventOwner
import com.atlassian.mobilekit.devicecompliance.events.MinOSEventOwner
import com.atlassian.mobilekit.devicecompliance.events.StalePolicyEventOwner
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.framework.EvalTriggerListener
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.events.framework.EventOwner
import com.atlassian.mobilekit.devicecompliance.events.triggers.AppTrigger
import com.atlassian.mobilekit.devicecompliance.events.triggers.DeviceIntegrityUpdateTrigger
import com.atlassian.mobilekit.devicecompliance.events.triggers.DevicePolicyChangeTrigger
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeFeatureFlag
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeTrigger
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo
import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem
import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem
import com.atlassian.mobilekit.devicecompliance.utils.DeviceClipboardTracker
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceChecker
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceDialogFragmentTracker
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityConfig
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerImpl
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.MobileKitScheduler as MobileKitSchedulerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Constructor values come from whoever builds the component; the providers below return them as
 * they are rather than constructing new ones.
 */
@Module
internal class DeviceComplianceDaggerModule(
    private val application: Application,
    private val analyticsTracking: AtlassianAnonymousTracking,
    private val productInfo: DeviceComplianceProductInfo,
    private val devicePolicyApi: DevicePolicyApi,
    private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    private val experimentsClient: ExperimentsClient
) {

    /**
     * The application context, not an Activity, so singletons that hold this Context are not bound
     * to any single screen's lifetime.
     */
    @Provides
    @Singleton
    public fun provideContext(): Context =
        application.applicationContext

    /**
     * A single DispatcherProvider is shared by the checker, both repos, the policy reporter, the
     * event store, AppTrigger and every event owner.
     */
    @Provides
    @Singleton
    public fun provideDispatcherProvider(): DispatcherProvider =
        DispatcherProvider()

    /**
     * Every provider below that declares a DevicePolicyApi parameter receives this same
     * constructor-supplied instance.
     */
    @Provides
    @Singleton
    public fun provideDevicePolicy(): DevicePolicyApi = devicePolicyApi

    /**
     * The checker needs the shared ComplianceState, which comes from the event store, so building
     * the checker also forces DeviceComplianceEventsCentral into existence.
     */
    @Provides
    @Singleton
    public fun provideComplianceChecker(
        trackerApi: ActivityTrackerApi,
        globalState: ComplianceState,
        complianceAnalytics: DeviceComplianceAnalytics,
        dispatcherProvider: DispatcherProvider
    ): DeviceComplianceChecker =
        DeviceComplianceChecker(trackerApi, globalState, complianceAnalytics, dispatcherProvider)

    /**
     * Built from the Application; as a singleton, the checker, the clipboard tracker and
     * AppTrigger all share this one tracker.
     */
    @Provides
    @Singleton
    public fun provideActivityTrackerApi(): ActivityTrackerApi =
        ActivityTrackerImpl(application)

    /**
     * The devicePolicyApi parameter shadows the constructor field, but it resolves through
     * provideDevicePolicy to the same object.
     */
    @Provides
    @Singleton
    public fun provideFragmentTracker(devicePolicyApi: DevicePolicyApi): DeviceComplianceDialogFragmentTracker = DeviceComplianceDialogFragmentTracker(devicePolicyApi)

    /**
     * The event owner providers below read the productInfo field directly, which is the same
     * object this binding returns.
     */
    @Provides
    @Singleton
    public fun provideDeviceComplianceProductInfo(): DeviceComplianceProductInfo = productInfo

    /**
     * Built from the Application and later combined with the keyguard system into
     * DeviceComplianceLocalAuthSystem.
     */
    @Provides
    @Singleton
    public fun provideBioMetricSystem(): BiometricSystem = BiometricSystem(application)

    @Provides
    @Singleton
    public fun provideKeyguardSystem(): KeyGuardSystem = KeyGuardSystem(application)

    /**
     * LocalAuthEventOwner reaches biometrics and the keyguard only through this combined object.
     */
    @Provides
    @Singleton
    public fun provideDeviceComplianceLocalAuthSystem(
        biometricSystem: BiometricSystem,
        keyGuardSystem: KeyGuardSystem
    ): DeviceComplianceLocalAuthSystem = DeviceComplianceLocalAuthSystem(biometricSystem, keyGuardSystem)

    /**
     * Exposes the constructor value so both repos can receive it by injection.
     */
    @Provides
    @Singleton
    public fun provideDevicePolicyCoreModuleApi(): DevicePolicyCoreModuleApi = devicePolicyCoreModuleApi

    /**
     * Depends on LoginEvalTrigger, which needs the full listener set, so building this repo also
     * instantiates all seven event owners.
     */
    @Provides
    @Singleton
    public fun provideDeviceComplianceVerificationRepo(
        devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
        globalState: ComplianceState,
        loginEvalTrigger: LoginEvalTrigger,
        complianceAnalytics: DeviceComplianceAnalytics,
        dispatcherProvider: DispatcherProvider
    ): DeviceComplianceVerificationRepo = DeviceComplianceVerificationRepo(devicePolicyCoreModuleApi, globalState, loginEvalTrigger, complianceAnalytics, dispatcherProvider)

    /**
     * Unlike the verification repo, this takes no ComplianceState or trigger: only the policy core
     * API, analytics, dispatchers and the logout locator singleton.
     */
    @Provides
    @Singleton
    public fun provideDeviceComplianceTrackerRepo(
        devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
        complianceAnalytics: DeviceComplianceAnalytics,
        dispatcherProvider: DispatcherProvider,
        deviceComplianceLogoutLocator: DeviceComplianceLogoutLocator,

    ): DeviceComplianceTrackerRepo = DeviceComplianceTrackerRepo(devicePolicyCoreModuleApi, complianceAnalytics, dispatcherProvider, deviceComplianceLogoutLocator)

    /**
     * Wraps the host-supplied anonymous tracking; the checker, repos, reporter, clipboard tracker
     * and every event owner report through this one instance.
     */
    @Provides
    @Singleton
    public fun provideDeviceComplianceAnalytics(): DeviceComplianceAnalytics = DeviceComplianceAnalytics(analyticsTracking)

    /**
     * Bound under the DeviceComplianceSettingsApi interface, so InstantAppEventOwner receives only
     * the interface type.
     */
    @Provides
    @Singleton
    public fun provideDeviceComplianceSettings(): DeviceComplianceSettingsApi = DeviceComplianceSettings()

    /**
     * The arguments are reordered for the constructor, which takes the tracker and analytics
     * before the policy API; keep them in step with the constructor's order when editing.
     */
    @Provides
    @Singleton
    public fun provideDeviceClipboardTracker(context: Context, devicePolicyApi: DevicePolicyApi, trackerApi: ActivityTrackerApi, complianceAnalytics: DeviceComplianceAnalytics): DeviceClipboardTracker =
        DeviceClipboardTracker(context, trackerApi, complianceAnalytics, devicePolicyApi)

    /**
     * Shares the dispatchers, policy API and analytics singletons with the rest of the graph.
     */
    @Provides
    @Singleton
    public fun provideDevicePolicyReporter(dispatcherProvider: DispatcherProvider, devicePolicyApi: DevicePolicyApi, complianceAnalytics: DeviceComplianceAnalytics): DevicePolicyReporter =
        DevicePolicyReporter(dispatcherProvider, devicePolicyApi, complianceAnalytics)

    /**
     * The config pairs the package name with the installed versionCode as text; for example,
     * versionCode 412 becomes "412". getPackageInfo with flags 0 looks up the app's own package
     * and throws PackageManager.NameNotFoundException if that name is not found. The singleton
     * scope means this lookup runs once.
     */
    @Provides
    @Singleton
    public fun provideDeviceIntegrity(devicePolicyApi: DevicePolicyApi): DeviceIntegrityModuleApi =
        DeviceIntegrityModuleApi.createModule(application, analyticsTracking, DeviceIntegrityConfig(application.packageName, application.packageManager.getPackageInfo(application.packageName, 0).versionCode.toString()), devicePolicyApi)

    /**
     * The only source of the default event channel and the global compliance state; the next two
     * providers just read them from it.
     */
    @Provides
    @Singleton
    public fun provideEventStore(dispatcherProvider: DispatcherProvider): DeviceComplianceEventsCentral =
        DeviceComplianceEventsCentral(dispatcherProvider)

    /**
     * Every event owner and trigger that takes an EventChannel gets this one channel, so all
     * events travel through the same central.
     */
    @Provides
    @Singleton
    public fun provideEventsChannel(eventStore: DeviceComplianceEventsCentral): EventChannel =
        eventStore.defaultEventChannel

    /**
     * The checker and the verification repo read the same state object that the event central
     * maintains.
     */
    @Provides
    @Singleton
    public fun provideComplianceState(eventStore: DeviceComplianceEventsCentral): ComplianceState =
        eventStore.globalState

    /**
     * Needs neither Context nor product info, only the shared channel, dispatchers and analytics.
     */
    @Provides
    @Singleton
    public fun provideBadStorageEventOwner(
        dispatcherProvider: DispatcherProvider,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): BadStorageEventOwner =
        BadStorageEventOwner(
            eventChannel,
            dispatcherProvider,
            complianceAnalytics
        )

    /**
     * This singleton is also handed to DeviceIntegrityUpdateTrigger and ShadowModeTrigger, so
     * those triggers and the full listener set all hold the same owner.
     */
    @Provides
    @Singleton
    public fun provideDeviceIntegrityEventOwner(
        context: Context,
        dispatcherProvider: DispatcherProvider,
        deviceIntegrityApi: DeviceIntegrityModuleApi,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): DeviceIntegrityEventOwner =
        DeviceIntegrityEventOwner(
            context,
            deviceIntegrityApi,
            productInfo,
            eventChannel,
            dispatcherProvider,
            complianceAnalytics
        )

    /**
     * Although the method name says encryption status, it yields the DeviceEncryptionEventOwner
     * singleton, which ShadowModeTrigger also receives.
     */
    @Provides
    @Singleton
    public fun provideEncryptionStatusEventOwner(
        context: Context,
        dispatcherProvider: DispatcherProvider,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): DeviceEncryptionEventOwner =
        DeviceEncryptionEventOwner(
            context,
            productInfo,
            eventChannel,
            dispatcherProvider,
            complianceAnalytics
        )

    /**
     * The only event owner that receives the settings API.
     */
    @Provides
    @Singleton
    public fun provideInstantAppEventOwner(
        context: Context,
        dispatcherProvider: DispatcherProvider,
        settingsApi: DeviceComplianceSettingsApi,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): InstantAppEventOwner =
        InstantAppEventOwner(
            context,
            settingsApi,
            productInfo,
            eventChannel,
            dispatcherProvider,
            complianceAnalytics
        )

    /**
     * Reads local auth state only through the combined biometric and keyguard system; it is one of
     * the three owners also given to ShadowModeTrigger.
     */
    @Provides
    @Singleton
    public fun provideLocalAuthEventOwner(
        dispatcherProvider: DispatcherProvider,
        localAuthSystem: DeviceComplianceLocalAuthSystem,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): LocalAuthEventOwner =
        LocalAuthEventOwner(
            localAuthSystem,
            productInfo,
            eventChannel,
            dispatcherProvider,
            complianceAnalytics
        )

    /**
     * Receives product info but no Context or system service.
     */
    @Provides
    @Singleton
    public fun provideMinOSEventOwner(
        dispatcherProvider: DispatcherProvider,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): MinOSEventOwner =
        MinOSEventOwner(
            productInfo,
            eventChannel,
            dispatcherProvider,
            complianceAnalytics
        )

    /**
     * Like the bad-storage owner, it takes only the channel, dispatchers and analytics, with no
     * product info.
     */
    @Provides
    @Singleton
    public fun provideStalePolicyEventOwner(
        dispatcherProvider: DispatcherProvider,
        eventChannel: EventChannel,
        complianceAnalytics: DeviceComplianceAnalytics
    ): StalePolicyEventOwner =
        StalePolicyEventOwner(
            eventChannel,
            dispatcherProvider,
            complianceAnalytics
        )

    // Provides a Set of all EventOwners
    @Provides
    @Singleton
    public fun providesAllEventOwners(
        badStorageEventOwner: BadStorageEventOwner,
        deviceIntegrityEventOwner: DeviceIntegrityEventOwner,
        deviceEncryptionEventOwner: DeviceEncryptionEventOwner,
        instantAppEventOwner: InstantAppEventOwner,
        localAuthEventOwner: LocalAuthEventOwner,
        minOSEventOwner: MinOSEventOwner,
        stalePolicyEventOwner: StalePolicyEventOwner
    ): Set<EventOwner> =
        setOf(
            badStorageEventOwner,
            deviceIntegrityEventOwner,
            deviceEncryptionEventOwner,
            instantAppEventOwner,
            localAuthEventOwner,
            minOSEventOwner,
            stalePolicyEventOwner
        )

    @Provides
    @Singleton
    public fun provideLoginTrigger(
        devicePolicyApi: DevicePolicyApi,
        eventChannel: EventChannel,
        allTriggerListeners: @JvmSuppressWildcards Set<EvalTriggerListener>
    ): LoginEvalTrigger =
        LoginEvalTrigger(
            eventChannel,
            devicePolicyApi,
            allTriggerListeners
        )

    /**
     * Gets the same full listener set as the login trigger, plus the activity tracker and
     * dispatchers.
     */
    @Provides
    @Singleton
    public fun provideAppTrigger(
        trackerApi: ActivityTrackerApi,
        devicePolicyApi: DevicePolicyApi,
        dispatcherProvider: DispatcherProvider,
        allTriggerListeners: @JvmSuppressWildcards Set<EvalTriggerListener>
    ): AppTrigger =
        AppTrigger(
            trackerApi,
            devicePolicyApi,
            dispatcherProvider,
            allTriggerListeners
        )

    /**
     * Notifies the full listener set and needs only the policy API besides it.
     */
    @Provides
    @Singleton
    public fun provideDevicePolicyChangeTrigger(
        devicePolicyApi: DevicePolicyApi,
        allTriggerListeners: @JvmSuppressWildcards Set<EvalTriggerListener>
    ): DevicePolicyChangeTrigger =
        DevicePolicyChangeTrigger(
            devicePolicyApi,
            allTriggerListeners
        )

    /**
     * Unlike the triggers above, this one gets a one-element set holding only the integrity owner,
     * so integrity updates reach no other owner through it.
     */
    @Provides
    @Singleton
    public fun provideDeviceIntegrityUpdateTrigger(
        deviceIntegrityApi: DeviceIntegrityModuleApi,
        devicePolicyApi: DevicePolicyApi,
        deviceIntegrityEventOwner: DeviceIntegrityEventOwner
    ): DeviceIntegrityUpdateTrigger =
        DeviceIntegrityUpdateTrigger(
            deviceIntegrityApi,
            devicePolicyApi,
            setOf(deviceIntegrityEventOwner)
        )

    /**
     * Bound under the key Set<Any>, so only a request for exactly Set<Any> reaches it, and that
     * request instantiates these four triggers. ShadowModeTrigger is not in this set.
     */
    @Provides
    @Singleton
    public fun provideAllTriggers(
        loginEvalTrigger: LoginEvalTrigger,
        appTrigger: AppTrigger,
        devicePolicyChangeTrigger: DevicePolicyChangeTrigger,
        deviceIntegrityUpdateTrigger: DeviceIntegrityUpdateTrigger
    ): Set<Any> =
        setOf(
            loginEvalTrigger,
            appTrigger,
            devicePolicyChangeTrigger,
            deviceIntegrityUpdateTrigger
        )

    /**
     * The same instance is injected into DeviceComplianceTrackerRepo.
     */
    @Provides
    @Singleton
    public fun provideDeviceComplianceLogoutLocator(): DeviceComplianceLogoutLocator = DeviceComplianceLogoutLocator()

    /**
     * Wraps the host-supplied experiments client.
     */
    @Provides
    @Singleton
    public fun provideShadowModeFeatureFlag(): ShadowModeFeatureFlag = ShadowModeFeatureFlag(experimentsClient)

    /**
     * Gets the shared channel and a three-owner set made of the integrity, encryption and local
     * auth owners.
     */
    @Provides
    @Singleton
    public fun provideShadowModeTrigger(
        eventChannel: EventChannel,
        devicePolicyApi: DevicePolicyApi,
        deviceIntegrityEventOwner: DeviceIntegrityEventOwner,
        deviceEncryptionEventOwner: DeviceEncryptionEventOwner,
        localAuthEventOwner: LocalAuthEventOwner,
    ): ShadowModeTrigger =
        ShadowModeTrigger(
            eventChannel,
            devicePolicyApi,
            setOf(deviceIntegrityEventOwner, deviceEncryptionEventOwner, localAuthEventOwner)
        )

    /**
     * MobileKitSchedulerFactory is an import alias for MobileKitScheduler, so this calls that same
     * symbol with the application Context.
     */
    @Provides
    @Singleton
    public fun provideMobileKitScheduler(context: Context): MobileKitScheduler = MobileKitSchedulerFactory(context)

    /**
     * Returns the owner set unchanged, which compiles only because EventOwner is a subtype of
     * EvalTriggerListener; the triggers therefore notify exactly the seven owners. The wildcard
     * suppression on both type arguments keeps the keys matching the injection sites above.
     */
    @Provides
    @Singleton
    public fun provideAllEvalTriggerListeners(
        eventOwners: Set<@JvmSuppressWildcards EventOwner>
    ): Set<@JvmSuppressWildcards EvalTriggerListener> =
        eventOwners

    /**
     * Exposes whatever Dagger builds for ShadowModeReporterImpl under the ShadowModeReporter type;
     * how the impl is constructed is set by its own binding.
     */
    @Provides
    @Singleton
    public fun provideShadowModeReporter(impl: ShadowModeReporterImpl): ShadowModeReporter = impl
}
