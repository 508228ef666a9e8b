/*
 * Builds a ShadowModeReporterImpl from seven providers, passed in the constructor's parameter
 * order. create only stores the providers. Each get then fetches the seven dependencies and
 * constructs a new reporter. Because this factory caches nothing, the component wraps its result
 * in a DoubleCheck provider one level up, so the module shares a single reporter.
 */
package com.atlassian.mobilekit.devicecompliance

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeFeatureFlag
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeTrigger
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory of [ShadowModeReporterImpl]'s injected constructor, in the form Dagger gives it.
 */
internal class ShadowModeReporterImpl_Factory(
    private val globalStateProvider: Provider<ComplianceState>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
    private val shadowModeFeatureFlagProvider: Provider<ShadowModeFeatureFlag>,
    private val shadowModeTriggerProvider: Provider<ShadowModeTrigger>,
    private val devicePolicyApiProvider: Provider<DevicePolicyApi>,
    private val mobileKitSchedulerProvider: Provider<MobileKitScheduler>,
    private val deviceComplianceAnalyticsProvider: Provider<DeviceComplianceAnalytics>
) : Factory<ShadowModeReporterImpl> {

    /**
     * Each call fetches the seven dependencies in constructor order and returns a new reporter.
     * Nothing is cached here.
     */
    override fun get(): ShadowModeReporterImpl = ShadowModeReporterImpl(
        globalStateProvider.get(),
        dispatcherProviderProvider.get(),
        shadowModeFeatureFlagProvider.get(),
        shadowModeTriggerProvider.get(),
        devicePolicyApiProvider.get(),
        mobileKitSchedulerProvider.get(),
        deviceComplianceAnalyticsProvider.get()
    )

    /**
     * No dependency is fetched at creation. The component calls create while wiring, before any
     * object in the graph exists, so only the provider references may be touched then.
     */
    companion object {
        @JvmStatic
        fun create(
            globalStateProvider: Provider<ComplianceState>,
            dispatcherProviderProvider: Provider<DispatcherProvider>,
            shadowModeFeatureFlagProvider: Provider<ShadowModeFeatureFlag>,
            shadowModeTriggerProvider: Provider<ShadowModeTrigger>,
            devicePolicyApiProvider: Provider<DevicePolicyApi>,
            mobileKitSchedulerProvider: Provider<MobileKitScheduler>,
            deviceComplianceAnalyticsProvider: Provider<DeviceComplianceAnalytics>
        ) = ShadowModeReporterImpl_Factory(
            globalStateProvider,
            dispatcherProviderProvider,
            shadowModeFeatureFlagProvider,
            shadowModeTriggerProvider,
            devicePolicyApiProvider,
            mobileKitSchedulerProvider,
            deviceComplianceAnalyticsProvider
        )
    }
}
