/*
 * Sets the nine dependency fields of a DeviceComplianceModule. injectMembers takes one value from
 * each stored provider and passes it to the matching static setter. The component in
 * DaggerDeviceComplianceComponent does not create this class. It calls the static setters itself
 * and supplies its own values, so a change to a field has to be made in both places. The setters
 * assign the module's properties directly, so those properties must stay writable from this
 * package.
 */
package com.atlassian.mobilekit.devicecompliance

import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReporter
import com.atlassian.mobilekit.devicecompliance.utils.DeviceClipboardTracker
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceChecker
import com.atlassian.mobilekit.devicecompliance.utils.ScreenshotBlocker
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import dagger.MembersInjector
import javax.inject.Provider

/**
 * Members injector of [DeviceComplianceModule], in the form Dagger gives it: one static inject
 * method per field, which the component calls.
 */
internal class DeviceComplianceModule_MembersInjector(
    private val trackerProvider: Provider<ActivityTrackerApi>,
    private val complianceCheckerProvider: Provider<DeviceComplianceChecker>,
    private val clipboardTrackerProvider: Provider<DeviceClipboardTracker>,
    private val deviceComplianceLogoutLocatorProvider: Provider<DeviceComplianceLogoutLocator>,
    private val shadowModeReporterProvider: Provider<ShadowModeReporter>,
    private val screenshotBlockerProvider: Provider<ScreenshotBlocker>,
    private val allTriggersProvider: Provider<Set<@JvmSuppressWildcards Any>>,
    private val deviceComplianceSettingsProvider: Provider<DeviceComplianceSettingsApi>,
    private val devicePolicyReporterProvider: Provider<DevicePolicyReporter>
) : MembersInjector<DeviceComplianceModule> {

    /**
     * Reads the providers in field order, one get each. Whether a value is shared with other users
     * depends on how its provider caches, not on this class. An exception from any get stops the
     * injection, and the later fields stay unset.
     */
    override fun injectMembers(instance: DeviceComplianceModule) {
        injectTracker(instance, trackerProvider.get())
        injectComplianceChecker(instance, complianceCheckerProvider.get())
        injectClipboardTracker(instance, clipboardTrackerProvider.get())
        injectDeviceComplianceLogoutLocator(instance, deviceComplianceLogoutLocatorProvider.get())
        injectShadowModeReporter(instance, shadowModeReporterProvider.get())
        injectScreenshotBlocker(instance, screenshotBlockerProvider.get())
        injectAllTriggers(instance, allTriggersProvider.get())
        injectDeviceComplianceSettings(instance, deviceComplianceSettingsProvider.get())
        injectDevicePolicyReporter(instance, devicePolicyReporterProvider.get())
    }

    companion object {
        @JvmStatic
        fun injectTracker(instance: DeviceComplianceModule, tracker: ActivityTrackerApi) {
            instance.tracker = tracker
        }

        @JvmStatic
        fun injectComplianceChecker(instance: DeviceComplianceModule, complianceChecker: DeviceComplianceChecker) {
            instance.complianceChecker = complianceChecker
        }

        @JvmStatic
        fun injectClipboardTracker(instance: DeviceComplianceModule, clipboardTracker: DeviceClipboardTracker) {
            instance.clipboardTracker = clipboardTracker
        }

        @JvmStatic
        fun injectDeviceComplianceLogoutLocator(instance: DeviceComplianceModule, locator: DeviceComplianceLogoutLocator) {
            instance.deviceComplianceLogoutLocator = locator
        }

        @JvmStatic
        fun injectShadowModeReporter(instance: DeviceComplianceModule, shadowModeReporter: ShadowModeReporter) {
            instance.shadowModeReporter = shadowModeReporter
        }

        @JvmStatic
        fun injectScreenshotBlocker(instance: DeviceComplianceModule, screenshotBlocker: ScreenshotBlocker) {
            instance.screenshotBlocker = screenshotBlocker
        }

        @JvmStatic
        fun injectAllTriggers(instance: DeviceComplianceModule, allTriggers: Set<@JvmSuppressWildcards Any>) {
            // @JvmSuppressWildcards keeps the Java parameter a plain Set<Object>, the type the
            // component's trigger provider supplies.
            instance.allTriggers = allTriggers
        }

        @JvmStatic
        fun injectDeviceComplianceSettings(instance: DeviceComplianceModule, settings: DeviceComplianceSettingsApi) {
            instance.deviceComplianceSettings = settings
        }

        @JvmStatic
        fun injectDevicePolicyReporter(instance: DeviceComplianceModule, devicePolicyReporter: DevicePolicyReporter) {
            instance.devicePolicyReporter = devicePolicyReporter
        }
    }
}
