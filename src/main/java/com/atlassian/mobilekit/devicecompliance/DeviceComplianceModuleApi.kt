package com.atlassian.mobilekit.devicecompliance

import android.app.Application

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.LogoutDelegate

/**
 * Entry point for device compliance. Get an instance through createModule.
 */
interface DeviceComplianceModuleApi {

    /**
     * Verify compliance using the given parameters, launcher and activity for result request code.
     *
     * @param launcher launcher to be used to start the activity for result.
     * @param accountId the account id to verify compliance.
     * @param requestCode a request code from an activity.
     * @param environment one of the available environment from [DeviceComplianceEnvironment].
     * @param authHeaders auth headers for the current environment. Your product should include the
     * necessary headers which is usually used for authentication and authorization.
     *
     * @return true, if the verification was properly started. False otherwise.
     */
    fun verifyCompliance(
        launcher: Launcher,
        accountId: String,
        requestCode: Int,
        environment: DeviceComplianceEnvironment,
        authHeaders: Map<String, String>
    ): Boolean

    /**
     * Registers a delegate to perform logout if device compliance is invalidated
     */
    fun registerDeviceComplianceLogoutListener(listener: LogoutDelegate)


    /**
     * Each call builds a new module. That rebuilds the shared Dagger component in
     * DeviceComplianceContainer, replacing the one an earlier module set, and runs the shadow mode
     * report again.
     */
    companion object {
        /**
         * Create device compliance module
         */
        fun createModule(
            application: Application,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            productInfo: DeviceComplianceProductInfo,
            devicePolicyApi: DevicePolicyApi,
            devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
            experimentsClient: ExperimentsClient
        ): DeviceComplianceModuleApi {
            // Construction runs Dagger setup and the shadow mode report on the calling thread
            // before returning.
            return DeviceComplianceModule(
                application, atlassianAnonymousTracking, productInfo, devicePolicyApi,
                devicePolicyCoreModuleApi, experimentsClient
            )
        }
    }
}
