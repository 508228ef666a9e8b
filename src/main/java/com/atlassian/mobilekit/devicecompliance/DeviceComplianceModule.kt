/*
 * Builds the device compliance Dagger graph from the supplied collaborators, stores it in a shared
 * container, and fills this object's injected fields from that graph. Construction also invokes
 * the shadow mode reporter. A compliance check starts by launching the verification activity for
 * result with the account data. Logout delegates are passed on to the shared logout locator.
 */
package com.atlassian.mobilekit.devicecompliance

import android.app.Application

import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReporter
import com.atlassian.mobilekit.devicecompliance.di.DaggerDeviceComplianceComponent
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceDaggerModule
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity
import com.atlassian.mobilekit.devicecompliance.utils.DeviceClipboardTracker
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceChecker
import com.atlassian.mobilekit.devicecompliance.utils.ScreenshotBlocker
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.LogoutDelegate

import javax.inject.Inject

internal class DeviceComplianceModule(
    application: Application,
    atlassianAnonymousTracking: AtlassianAnonymousTracking,
    productInfo: DeviceComplianceProductInfo,
    devicePolicyApi: DevicePolicyApi,
    devicePolicyCoreApi: DevicePolicyCoreModuleApi,
    experimentsClient: ExperimentsClient
) : DeviceComplianceModuleApi {

    @Inject
    internal lateinit var tracker: ActivityTrackerApi

    @Inject
    lateinit var complianceChecker: DeviceComplianceChecker

    @Inject
    lateinit var clipboardTracker: DeviceClipboardTracker

    @Inject
    internal lateinit var deviceComplianceLogoutLocator: DeviceComplianceLogoutLocator

    @Inject
    internal lateinit var shadowModeReporter: ShadowModeReporter

    @Inject
    lateinit var screenshotBlocker: ScreenshotBlocker

    /**
     * Injecting this set makes Dagger construct every member bound into it while this module is
     * injected.
     */
    @Inject
    @SuppressWarnings("UnusedPrivateMember")
    internal lateinit var allTriggers: Set<@JvmSuppressWildcards Any>

    @Inject
    lateinit var deviceComplianceSettings: DeviceComplianceSettingsApi

    @Inject
    lateinit var devicePolicyReporter: DevicePolicyReporter

    /**
     * The component must be assigned before inject(this), and inject must finish before
     * shadowModeReporter is used, because reading a lateinit field before it is set throws.
     */
    init {
        // Assigning the component replaces any graph that an earlier module instance stored in the
        // shared container.
        DeviceComplianceContainer.component = DaggerDeviceComplianceComponent.builder()
            .deviceComplianceDaggerModule(
                DeviceComplianceDaggerModule(
                    application,
                    atlassianAnonymousTracking,
                    productInfo,
                    devicePolicyApi,
                    devicePolicyCoreApi,
                    experimentsClient
                )
            ).build()
        DeviceComplianceContainer.component.inject(this)
        // Calls the reporter's invoke operator, and any exception it throws propagates out of the
        // constructor.
        shadowModeReporter.invoke()
    }

    override fun verifyCompliance(
        launcher: Launcher,
        accountId: String,
        requestCode: Int,
        environment: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>
    ): Boolean {
        // When the launcher has no context, nothing is launched and false is returned. Otherwise
        // the activity is started for result with requestCode, and true is returned.
        return launcher.context?.let {
            launcher.launch(
                DeviceComplianceVerificationActivity.createNewIntent(
                    it, DeviceComplianceAccountData(accountId, environment, authHeaders)
                ), requestCode
            )
            // This return exits verifyCompliance itself, so the elvis fallback to false applies
            // only when context is null.
            return true
        } ?: false
    }

    /**
     * The locator keeps one delegate, so a new registration replaces any earlier one.
     */
    override fun registerDeviceComplianceLogoutListener(listener: LogoutDelegate) {
        deviceComplianceLogoutLocator.registerLogoutListener(listener)
    }
}
